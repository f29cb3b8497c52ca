package com.vallario.event.dao;

import java.util.List;

/**
 * Schema lookups: table names in a database, then column names of one table.
 */
public interface IEventCommonDao {
	
	List<String> getTableByDBName(String dbName);
	
	List<String> getTableColumnByTblName(String dbName, String tableName);
	
}
