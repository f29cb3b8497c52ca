/*
 * Maps one row of an event query into an EventDTO: the event's own ids and text plus the category,
 * type, source and handler names, which the query must return beside the ids under these exact
 * labels.
 */
package com.vallario.event.mapper;

import com.vallario.event.web.dto.EventDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * Mapper class for EventDTO
 **/
public class EventMapper implements RowMapper<EventDTO> {
	
	@Override
	public EventDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		EventDTO eventDTO = new EventDTO();
		
		eventDTO.setId(rs.getInt("id"));
		// getInt turns a NULL id into 0, so an event whose eventCategoryId is NULL reads as
		// category 0.
		eventDTO.setEventCategoryId(rs.getInt("eventCategoryId"));
		eventDTO.setEventTypeId(rs.getInt("eventTypeId"));
		eventDTO.setEventSourceId(rs.getInt("eventSourceId"));
		eventDTO.setEventHandlerId(rs.getInt("eventHandlerId"));
		eventDTO.setEventName(rs.getString("eventName"));
		eventDTO.setDescription(rs.getString("description"));
		eventDTO.setCategoryName(rs.getString("categoryName"));
		eventDTO.setEventTypeName(rs.getString("eventTypeName"));
		eventDTO.setSourceName(rs.getString("sourceName"));
		eventDTO.setHandlerName(rs.getString("handlerName"));
		
		eventDTO.setCreatedBy(rs.getString("createdBy"));
		eventDTO.setUpdatedBy(rs.getString("updatedBy"));
		
		return eventDTO;
	}

}
