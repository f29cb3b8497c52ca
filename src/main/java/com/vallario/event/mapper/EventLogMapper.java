/*
 * Maps one row of an event-log query into an EventLogDTO, taking the log's own columns plus the
 * category, type, source, handler and event names, which the query must supply alongside them
 * under these labels.
 */
package com.vallario.event.mapper;

import com.vallario.event.web.dto.EventLogDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * Mapper class for EventLogDTO
 **/
public class EventLogMapper implements RowMapper<EventLogDTO> {

	@Override
	public EventLogDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		EventLogDTO eventLog = new EventLogDTO();

		eventLog.setId(rs.getInt("id"));
		// Each getInt column here and isActive below turns a SQL NULL into 0, so 0 cannot be told
		// apart from a missing value.
		eventLog.setEventCategoryId(rs.getInt("eventCategoryId"));
		eventLog.setEventTypeId(rs.getInt("eventTypeId"));
		eventLog.setEventSourceId(rs.getInt("eventSourceId"));
		eventLog.setEventHandlerId(rs.getInt("eventHandlerId"));
		eventLog.setEventId(rs.getInt("eventId"));
		eventLog.setEventArgs(rs.getString("eventArgs"));
		eventLog.setEventLog(rs.getString("eventLog"));
		// getTimestamp keeps the time of day of eventDateTime.
		eventLog.setEventDateTime(rs.getTimestamp("eventDateTime"));
		eventLog.setIsActive(rs.getInt("isActive"));
		// These names come from the same row, so a query without these labels makes mapRow throw
		// SQLException.
		eventLog.setCategoryName(rs.getString("categoryName"));
		eventLog.setEventTypeName(rs.getString("eventTypeName"));
		eventLog.setSourceName(rs.getString("sourceName"));
		eventLog.setHandlerName(rs.getString("handlerName"));
		eventLog.setEventName(rs.getString("eventName"));
		eventLog.setContactId(rs.getString("contactId"));
		return eventLog;
	}

}
