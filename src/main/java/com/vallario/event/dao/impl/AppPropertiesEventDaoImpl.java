/*
 * Reads active rows of the sys_param table through SystemParamEventMapper, either a single
 * parameter by name or all of them. One class serves both IAppPropertiesEventDao and
 * IEventAppPropertiesDao, and both methods share the same JdbcTemplate.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IAppPropertiesEventDao;
import com.vallario.event.dao.IEventAppPropertiesDao;
import com.vallario.event.dao.dto.SystemParamEventDTO;
import com.vallario.event.mapper.SystemParamEventMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class AppPropertiesEventDaoImpl implements IAppPropertiesEventDao, IEventAppPropertiesDao {
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	@Override
	public SystemParamEventDTO getSystemParamValueByName(String paramName) {
		Object[] args = { paramName };
		List<SystemParamEventDTO> sysParamList = jdbcTemplate.query("select * from sys_param where paramName = ? and isActive = 1", args, new SystemParamEventMapper());
		// When several active rows share the name, the first row the database returns wins. With
		// no match the method returns null, so callers must check for it.
		if (sysParamList.size() > 0) {
			return sysParamList.get(0);
		}
		return null;
	}
	
	@Override
	public List<SystemParamEventDTO> getSystemParamValues() {
		// Returns an empty list, not null, when no row is active.
		return jdbcTemplate.query("select * from sys_param where isActive = 1", new SystemParamEventMapper());
	}
}
