package com.vallario.event.service;

import java.util.List;

/**
 * Interface class for looking up database tables and their columns
 **/
public interface IEventCommonService {
	
	List<String> getTableByDBName(String dbName);
	/**
	 * The table name is looked up within dbName, so both must be given.
	 */
	List<String> getTableColumnByTblName(String dbName, String tblName);

}
