package com.vallario.event.service.impl;

import com.vallario.event.dao.IEventHandlerDao;
import com.vallario.event.service.IEventHandlerService;
import com.vallario.event.web.dto.EventHandlerDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * This class for have all EventHandler service functions.
 * </p>
 * 
 */
@Service
public class EventHandlerServiceImpl implements IEventHandlerService {

	/**
	 * Every method delegates to this DAO unchanged. No check for existence or duplicates is made
	 * before save, update or delete.
	 */
	@Autowired
	private IEventHandlerDao eventHandlerDao;

	/**
	 * This Method used to get complete EventHandler List.
	 * 
	 * @return List
	 */
	@Override
	public List<EventHandlerDTO> getEventHandler() {
		return eventHandlerDao.getEventHandler();
	}

	/**
	 * This Method used to save EventHandler details.
	 * 
	 * @param eventHandlerDTO
	 *            EventHandlerDTO
	 * @return int
	 */
	@Override
	public int saveEventHandler(EventHandlerDTO eventHandlerDTO) {
		return eventHandlerDao.saveEventHandler(eventHandlerDTO);
	}

	/**
	 * This Method used to update EventHandler details.
	 * 
	 * @param eventHandlerDTO
	 *            EventHandlerDTO
	 * @return int
	 */
	@Override
	public int updateEventHandler(EventHandlerDTO eventHandlerDTO) {
		// The returned int is the DAO's result, passed through without interpretation.
		return eventHandlerDao.updateEventHandler(eventHandlerDTO);
	}

	/**
	 * This Method used to delete EventHandler details.
	 * 
	 * @param eventHandlerDTO
	 *            EventHandlerDTO
	 * @return int
	 */
	@Override
	public int deleteEventHandler(EventHandlerDTO eventHandlerDTO) {
		return eventHandlerDao.deleteEventHandler(eventHandlerDTO);
	}

	/**
	 * This Method used to get EventHandler details By EventHandler Id.
	 * 
	 * @param id int
	 * @return EventHandlerDTO
	 */
	@Override
	public EventHandlerDTO getEventHandlerById(int id) {
		return eventHandlerDao.getEventHandlerById(id);
	}

}
