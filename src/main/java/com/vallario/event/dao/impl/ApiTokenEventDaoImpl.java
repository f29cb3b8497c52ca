/*
 * Stores API tokens per device in the apiToken table. saveToken first calls the private
 * updateToken, which marks every active token row for the same deviceId inactive and stamps its
 * updatedDate, and only then inserts the new row.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IApiTokenEventDao;
import com.vallario.event.web.dto.ApiTokenEventDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class ApiTokenEventDaoImpl implements IApiTokenEventDao {
	@Autowired
	private NamedParameterJdbcTemplate namedParameterJdbcTemplate;
	
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	@Override
	public int saveToken(ApiTokenEventDTO apiTokenEventDTO) {
		// The named parameters :deviceId, :token and :apiKey are filled from the DTO's getters
		// with matching property names.
		BeanPropertySqlParameterSource params = new BeanPropertySqlParameterSource(apiTokenEventDTO);
		// The deactivation runs before the insert, and its row count is discarded, so the returned
		// value counts only the inserted row.
		updateToken(apiTokenEventDTO.getDeviceId());
		return namedParameterJdbcTemplate.update("insert into apiToken set deviceId=:deviceId, token=:token, apiKey=:apiKey", params);
	}

	private int updateToken(String deviceId) {
		Object[] args = { deviceId };
		// Only rows still at isActive = 1 match, so tokens that were already inactive keep their
		// earlier updatedDate.
		return jdbcTemplate.update("update apiToken set isActive = 0, updatedDate = now() where deviceId = ? and isActive = 1", args);

	}

}
