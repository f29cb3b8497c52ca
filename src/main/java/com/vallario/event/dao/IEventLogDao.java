package com.vallario.event.dao;

import com.vallario.event.web.dto.EventLogDTO;

import java.util.List;

/**
 * Data access for event log rows: save and update whole records, fetch one by id or all within a
 * date range, list them by category and handler name, and change one row's status or usage mark by
 * id.
 */
public interface IEventLogDao {
	
	int saveEventLog(EventLogDTO eventLogDTO);

	int updateEventLog(EventLogDTO eventLogDTO);
	
	EventLogDTO getEventLogById(int id);
	
	List<EventLogDTO> getEventLogByDate(String fromDate, String toDate);
	
	List<EventLogDTO> getCommunicationEventLog(String eventCategoryName, String handlerName);
	
	int updateEventStatus(String eventStatus, int id);
	
	int markUsedEvent(int id);
}
