/*
 * Lists schema metadata from the standard INFORMATION_SCHEMA views: the base tables of a named
 * schema, and the columns of one of its tables. Results are plain strings, and an unknown schema
 * or table gives an empty list.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IEventCommonDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EventCommonDaoImpl implements IEventCommonDao {
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	@Override
	public List<String> getTableByDBName(String dbName) {
		Object[] args = { dbName };
		// TABLE_TYPE = 'BASE TABLE' leaves views out of the result.
		return jdbcTemplate.queryForList("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE' AND TABLE_SCHEMA=?",
				args, String.class);
	}

	@Override
	public List<String> getTableColumnByTblName(String dbName, String tableName) {
		Object[] args = { dbName, tableName };
		// Without ORDER BY, the column order is whatever the database returns.
		return jdbcTemplate.queryForList("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ? AND TABLE_NAME=?",
				args, String.class);
	}
}
