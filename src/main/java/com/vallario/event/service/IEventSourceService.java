/*
 * Contract for event sources: list, save, update and delete on EventSourceDTO, fetch one by source
 * id, and getEventSourceScreenList, which returns plain strings.
 */
package com.vallario.event.service;

import com.vallario.event.web.dto.EventSourceDTO;

import java.util.List;

/**
 * Interface class for Event Source operation
 **/
public interface IEventSourceService {

	List<EventSourceDTO> getEventSource();
	int saveEventSource(EventSourceDTO eventSourceDTO);
	int updateEventSource(EventSourceDTO eventSourceDTO);
	int deleteEventSource(EventSourceDTO eventSourceDTO);
	EventSourceDTO getEventSourceById(int sourceId);
	List<String> getEventSourceScreenList();
	
}
