/*
 * Spring service for event types that passes each list, lookup, save, update and delete call
 * unchanged to the injected event type DAO and returns whatever it returns.
 */
package com.vallario.event.service.impl;

import com.vallario.event.dao.IEventTypeDao;
import com.vallario.event.service.IEventTypeService;
import com.vallario.event.web.dto.EventTypeDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EventTypeServiceImpl implements IEventTypeService {

	/**
	 * This DAO is the only field, so the service keeps no state of its own between calls.
	 */
	@Autowired
	private IEventTypeDao eventTypeDao;
	

	
	@Override
	public List<EventTypeDTO> getEventType() {
		return eventTypeDao.getEventType();
	}

	@Override
	public int saveEventType(EventTypeDTO eventTypeDTO) {
		return eventTypeDao.saveEventType(eventTypeDTO);
	}

	@Override
	public int updateEventType(EventTypeDTO eventTypeDTO) {
		return eventTypeDao.updateEventType(eventTypeDTO);
	}

	@Override
	public int deleteEventType(EventTypeDTO eventTypeDTO) {
		return eventTypeDao.deleteEventType(eventTypeDTO);
	}

	@Override
	public EventTypeDTO getEventTypeById(int id) {
		return eventTypeDao.getEventTypeById(id);
	}
}
