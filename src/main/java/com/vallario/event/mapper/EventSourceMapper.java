/*
 * Builds an EventSourceDTO from one row of a source query, reading five columns by label;
 * JdbcTemplate calls mapRow per row and rowNum goes unused.
 */
package com.vallario.event.mapper;

import com.vallario.event.web.dto.EventSourceDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * Mapper class for EventSourceDTO
 **/
public class EventSourceMapper implements RowMapper<EventSourceDTO> {
	
	@Override
	public EventSourceDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		EventSourceDTO eventSourceDTO = new EventSourceDTO();
		
		// A NULL id comes back as 0, the text columns as null.
		eventSourceDTO.setId(rs.getInt("id"));
		eventSourceDTO.setSourceName(rs.getString("sourceName"));
		eventSourceDTO.setDescription(rs.getString("description"));
		eventSourceDTO.setCreatedBy(rs.getString("createdBy"));
		eventSourceDTO.setUpdatedBy(rs.getString("updatedBy"));
		
		return eventSourceDTO;
	}

}
