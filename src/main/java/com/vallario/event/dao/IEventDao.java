package com.vallario.event.dao;

import com.vallario.event.web.dto.EventDTO;

import java.util.List;

/**
 * Data access for events: add, change and remove, fetch one by id or by name, and list events
 * filtered by source id, source name or category, or only the manual events of one source.
 */
public interface IEventDao {

	List<EventDTO> getEvent();
	
	int saveEvent(EventDTO eventDTO);

	int updateEvent(EventDTO eventDTO);
	
	int deleteEvent(EventDTO eventDTO);
	
	EventDTO getEventById(int eventId);
	
	EventDTO getEventByName(String eventName);
	
	List<EventDTO> getManualEventBySource(int eventSourceId);
	
	List<EventDTO> getEventByEventSource(int eventSourceId);
	
	List<EventDTO> getEventByCategory(String eventCategory);
	
	List<EventDTO> getEventByEventSourceName(String eventSourceName);
	
	List<EventDTO> getCommonEventSource();
}
