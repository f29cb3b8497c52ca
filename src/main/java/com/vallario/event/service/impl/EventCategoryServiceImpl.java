package com.vallario.event.service.impl;

import com.vallario.event.dao.IEventCategoryDao;
import com.vallario.event.service.IEventCategoryService;
import com.vallario.event.web.dto.EventCategoryDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * This class for have all EventCategory service functions.
 * </p>
 * 
 */
@Service
public class EventCategoryServiceImpl implements IEventCategoryService {

	/**
	 * Every method delegates to this DAO unchanged. No check for duplicates or existing references
	 * is made before save or delete.
	 */
	@Autowired
	private IEventCategoryDao eventCategoryDao;

	/**
	 * This Method used to get complete EventCategory List.
	 * 
	 * @return List
	 */
	@Override
	public List<EventCategoryDTO> getEventCategory() {
		return eventCategoryDao.getEventCategory();
	}

	/**
	 * This Method used to save EventCategory details.
	 * 
	 * @param eventCategoryDTO
	 *            EventCategoryDTO
	 * @return int
	 */
	@Override
	public int saveEventCategory(EventCategoryDTO eventCategoryDTO) {
		// The returned int is the DAO's result, passed through without interpretation.
		return eventCategoryDao.saveEventCategory(eventCategoryDTO);
	}

	/**
	 * This Method used to update EventCategory details.
	 * 
	 * @param eventCategoryDTO
	 *            EventCategoryDTO
	 * @return int
	 */
	@Override
	public int updateEventCategory(EventCategoryDTO eventCategoryDTO) {
		return eventCategoryDao.updateEventCategory(eventCategoryDTO);
	}

	/**
	 * This Method used to delete EventCategory details.
	 * 
	 * @param eventCategoryDTO
	 *            EventCategoryDTO
	 * @return int
	 */
	@Override
	public int deleteEventCategory(EventCategoryDTO eventCategoryDTO) {
		return eventCategoryDao.deleteEventCategory(eventCategoryDTO);
	}

	/**
	 * This Method used to get EventCategory details By EventCategory Id.
	 * 
	 * @param id int
	 * @return EventCategoryDTO
	 */
	@Override
	public EventCategoryDTO getEventCategoryById(int id) {
		return eventCategoryDao.getEventCategoryById(id);
	}

}
