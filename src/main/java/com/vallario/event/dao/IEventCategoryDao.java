package com.vallario.event.dao;

import com.vallario.event.web.dto.EventCategoryDTO;

import java.util.List;

/**
 * Data access for event categories: list, add, change and remove work on EventCategoryDTO, each
 * write returning an int, and a separate lookup fetches one category by id.
 */
public interface IEventCategoryDao {

	List<EventCategoryDTO> getEventCategory();
	
	int saveEventCategory(EventCategoryDTO eventCategoryDTO);

	int updateEventCategory(EventCategoryDTO eventCategoryDTO);

	int deleteEventCategory(EventCategoryDTO eventCategoryDTO);
	
	/**
	 * Looks up one category by its own id.
	 */
	EventCategoryDTO getEventCategoryById(int id);
	
}
