/*
 * Contract for the event log: save or update entries, fetch by id, by start and end date strings,
 * or by category and handler name, and set an entry's status.
 */
package com.vallario.event.service;

import com.vallario.event.web.dto.EventLogDTO;

import java.util.List;

/**
 * Interface class for Event Log operation
 **/
public interface IEventLogService {

	int saveEventLog(EventLogDTO eventLogDTO);
	int updateEventLog(EventLogDTO eventLogDTO);
	EventLogDTO getEventLogById(int id);
	List<EventLogDTO> getEventLogByDate(String sDate, String eDate);
	List<EventLogDTO> getCommunicationEventLog(String eventCategoryName, String handlerName);
	int updateEventStatus(String status, int id);
	int markUsedEvent(int id);

}
