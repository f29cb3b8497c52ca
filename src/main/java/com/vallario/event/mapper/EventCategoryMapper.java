/*
 * Turns one row of an event-category query into an EventCategoryDTO; JdbcTemplate calls mapRow
 * once per row, and rowNum is not used.
 */
package com.vallario.event.mapper;

import com.vallario.event.web.dto.EventCategoryDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * Mapper class for EventCategoryDTO
 **/
public class EventCategoryMapper implements RowMapper<EventCategoryDTO> {
	
	@Override
	public EventCategoryDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		EventCategoryDTO eventCategoryDTO = new EventCategoryDTO();
		
		// getInt yields 0 for a SQL NULL id, while the getString columns below stay null.
		eventCategoryDTO.setId(rs.getInt("id"));
		eventCategoryDTO.setCategoryName(rs.getString("categoryName"));
		eventCategoryDTO.setDescription(rs.getString("description"));
		eventCategoryDTO.setCreatedBy(rs.getString("createdBy"));
		eventCategoryDTO.setUpdatedBy(rs.getString("updatedBy"));
		
		return eventCategoryDTO;
	}

}
