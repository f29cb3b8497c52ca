package com.vallario.event.dao;

import com.vallario.event.web.dto.EventSourceDTO;

import java.util.List;

/**
 * Data access for event sources: list, save, update, remove and fetch one by id, plus
 * getEventSourceMenuList, which takes a query string and returns a list of strings.
 */
public interface IEventSourceDao {

	List<EventSourceDTO> getEventSource();

	int saveEventSource(EventSourceDTO eventSourceDTO);

	int updateEventSource(EventSourceDTO eventSourceDTO);

	int deleteEventSource(EventSourceDTO eventSourceDTO);
	
	EventSourceDTO getEventSourceById(int eventSourceId);
	
	List<String> getEventSourceMenuList(final String query);
}
