/*
 * Spring service that answers every event query and write by passing the same arguments straight
 * to the injected event DAO and returning its result unchanged. It adds no checks, caching or
 * transaction handling of its own. Reads come back as EventDTO objects or lists of them, and
 * saves, updates and deletes return the DAO's int as is.
 */
package com.vallario.event.service.impl;

import com.vallario.event.dao.IEventDao;
import com.vallario.event.service.IEventService;
import com.vallario.event.web.dto.EventDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EventServiceImpl implements IEventService {

	@Autowired
	private IEventDao eventDao;

	@Override
	public List<EventDTO> getEvent() {
		return eventDao.getEvent();
	}

	@Override
	public int saveEvent(EventDTO eventDTO) {
		return eventDao.saveEvent(eventDTO);
	}

	@Override
	public int updateEvent(EventDTO eventDTO) {
		return eventDao.updateEvent(eventDTO);
	}

	@Override
	public int deleteEvent(EventDTO eventDTO) {
		return eventDao.deleteEvent(eventDTO);
	}

	@Override
	public EventDTO getEventById(int id) {
		return eventDao.getEventById(id);
	}

	@Override
	public List<EventDTO> getEventByCategory(String eventCategory) {
		return eventDao.getEventByCategory(eventCategory);
	}
	
	/**
	 * The source id is passed through unchanged, so which events count as manual is decided by the
	 * DAO and not here.
	 */
	@Override
	public List<EventDTO> getManualEventBySource(int eventSourceId) {
		return eventDao.getManualEventBySource(eventSourceId);
	}

	@Override
	public List<EventDTO> getEventByEventSource(int eventSourceId) {
		return eventDao.getEventByEventSource(eventSourceId);
	}

	@Override
	public List<EventDTO> getCommonEventSource() {
		return eventDao.getCommonEventSource();
	}

	@Override
	public EventDTO getEventByName(String eventName) {
		return eventDao.getEventByName(eventName);
	}
	
}
