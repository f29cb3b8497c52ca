package com.vallario.event.dao;

import com.vallario.event.web.dto.EventTypeDTO;

import java.util.List;

public interface IEventTypeDao {

	List<EventTypeDTO> getEventType();

	int saveEventType(EventTypeDTO eventTypeDTO);

	int updateEventType(EventTypeDTO eventTypeDTO);

	int deleteEventType(EventTypeDTO eventTypeDTO);
	
	/**
	 * Looks up one type by its own id.
	 */
	EventTypeDTO getEventTypeById(int id);
}
