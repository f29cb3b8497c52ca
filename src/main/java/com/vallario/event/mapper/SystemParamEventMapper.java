/*
 * Maps each result row's paramName and paramValue columns onto a new SystemParamEventDTO for
 * JdbcTemplate queries; paramDisplayName and length are not read here, so they stay null and 0.
 */
package com.vallario.event.mapper;

import com.vallario.event.dao.dto.SystemParamEventDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * Mapper class for SystemParamEventDTO
 **/
public class SystemParamEventMapper implements RowMapper<SystemParamEventDTO> {

	@Override
	public SystemParamEventDTO mapRow(ResultSet rs, int rowNum) throws SQLException {
		SystemParamEventDTO systemParamDTO = new SystemParamEventDTO();

		systemParamDTO.setParamName(rs.getString("paramName"));
		systemParamDTO.setParamValue(rs.getString("paramValue"));

		return systemParamDTO;
	}

}
