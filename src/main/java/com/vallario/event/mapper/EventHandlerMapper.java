/*
 * Builds an EventHandlerDTO from one row of a handler query; every column is read by label, so the
 * query must return all five labels used below or mapRow throws SQLException.
 */
package com.vallario.event.mapper;

import com.vallario.event.web.dto.EventHandlerDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * Mapper class for EventHandlerDTO
 **/
public class EventHandlerMapper implements RowMapper<EventHandlerDTO> {
	
	@Override
	public EventHandlerDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		EventHandlerDTO eventHandlerDTO = new EventHandlerDTO();
		
		// A NULL id reads as 0.
		eventHandlerDTO.setId(rs.getInt("id"));
		eventHandlerDTO.setHandlerName(rs.getString("handlerName"));
		eventHandlerDTO.setDescription(rs.getString("description"));
		eventHandlerDTO.setCreatedBy(rs.getString("createdBy"));
		eventHandlerDTO.setUpdatedBy(rs.getString("updatedBy"));
		
		return eventHandlerDTO;
	}

}
