package com.vallario.event.dao;

import com.vallario.event.web.dto.EventHandlerDTO;

import java.util.List;

/**
 * Data access for event handlers: list them, add, change or remove one from an EventHandlerDTO,
 * and fetch one by its id.
 */
public interface IEventHandlerDao {
	
	List<EventHandlerDTO> getEventHandler();

	int saveEventHandler(EventHandlerDTO eventHandlerDTO);

	int updateEventHandler(EventHandlerDTO eventHandlerDTO);

	int deleteEventHandler(EventHandlerDTO eventHandlerDTO);
	
	EventHandlerDTO getEventHandlerById(int eventHandlerId);
	
}
