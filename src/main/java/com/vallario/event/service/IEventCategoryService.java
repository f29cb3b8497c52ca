/*
 * Contract for event-category upkeep: list all, save, update or delete by passing a whole
 * EventCategoryDTO, and fetch one by its category id.
 */
package com.vallario.event.service;

import com.vallario.event.web.dto.EventCategoryDTO;

import java.util.List;

/**
 * Interface class for Event Category operation
 **/
public interface IEventCategoryService {
	
	List<EventCategoryDTO> getEventCategory();
	int saveEventCategory(EventCategoryDTO eventCategoryDTO);
	int updateEventCategory(EventCategoryDTO eventCategoryDTO);
	int deleteEventCategory(EventCategoryDTO eventCategoryDTO);
	EventCategoryDTO getEventCategoryById(int categoryId);

}
