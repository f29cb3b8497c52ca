/*
 * Contract for events: list, save, update and delete on EventDTO, single lookups by id or name,
 * and lists filtered by event source, manual events of a source, category name, or common source.
 */
package com.vallario.event.service;

import com.vallario.event.web.dto.EventDTO;

import java.util.List;

/**
 * Interface class for Event operation
 **/
public interface IEventService {

	List<EventDTO> getEvent();
	int saveEvent(EventDTO eventDTO);
	int updateEvent(EventDTO eventDTO);
	int deleteEvent(EventDTO eventDTO);
	EventDTO getEventById(int id);
	EventDTO getEventByName(String eventName);
	List<EventDTO> getManualEventBySource(int eventSourceId);
	List<EventDTO> getEventByEventSource(int eventSourceId);
	List<EventDTO> getEventByCategory(String categoryName);
	List<EventDTO> getCommonEventSource();
	
}
