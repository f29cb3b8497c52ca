/*
 * Contract for event-handler upkeep: list every handler, save, update or delete by passing a whole
 * EventHandlerDTO, and fetch one by handler id.
 */
package com.vallario.event.service;

import com.vallario.event.web.dto.EventHandlerDTO;

import java.util.List;

/**
 * Interface class for Event Handler operation
 **/
public interface IEventHandlerService {

	List<EventHandlerDTO> getEventHandler();
	int saveEventHandler(EventHandlerDTO eventHandlerDTO);
	int updateEventHandler(EventHandlerDTO eventHandlerDTO);
	int deleteEventHandler(EventHandlerDTO eventHandlerDTO);
	EventHandlerDTO getEventHandlerById(int handlerId);

}
