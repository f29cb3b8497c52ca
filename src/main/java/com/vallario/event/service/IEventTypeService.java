/*
 * Contract for event types: list all, save, update or delete through a whole EventTypeDTO, and
 * fetch one by type id.
 */
package com.vallario.event.service;

import com.vallario.event.web.dto.EventTypeDTO;

import java.util.List;

/**
 * Interface class for Event Type operation
 **/
public interface IEventTypeService {
	
	List<EventTypeDTO> getEventType();
	int saveEventType(EventTypeDTO eventTypeDTO);
	int updateEventType(EventTypeDTO eventTypeDTO);
	int deleteEventType(EventTypeDTO eventTypeDTO);
	EventTypeDTO getEventTypeById(int typeId);

}
