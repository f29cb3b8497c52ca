/*
 * Maps one row of an event-type query to an EventTypeDTO by column label; a label absent from the
 * query makes mapRow throw SQLException.
 */
package com.vallario.event.mapper;

import com.vallario.event.web.dto.EventTypeDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * Mapper class for EventTypeDTO
 **/
public class EventTypeMapper implements RowMapper<EventTypeDTO> {
	
	@Override
	public EventTypeDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		EventTypeDTO eventType = new EventTypeDTO();
		
		// getInt returns 0 when id is NULL.
		eventType.setId(rs.getInt("id"));
		eventType.setEventTypeName(rs.getString("eventTypeName"));
		eventType.setDescription(rs.getString("description"));
		eventType.setCreatedBy(rs.getString("createdBy"));
		eventType.setUpdatedBy(rs.getString("updatedBy"));
		
		return eventType;
	}

}
