package com.vallario.event.service.impl;

import com.vallario.event.dao.IEventCommonDao;
import com.vallario.event.service.IEventCommonService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * This class for have all EventCommon service functions.
 * </p>
 * 
 */
@Service
public class EventCommonServiceImpl implements IEventCommonService {

	/**
	 * Both queries are scoped by the database name the caller supplies; no default database is
	 * applied here.
	 */
	@Autowired
	private IEventCommonDao eventCommonDao;

	/**
	 * This method is used to get table names by DB Name.
	 * 
	 * @param dbName String
	 * @return List
	 */
	@Override
	public List<String> getTableByDBName(String dbName) {
		return eventCommonDao.getTableByDBName(dbName);
	}
	
	/**
	 * This method is used to get table columns by table name.
	 * 
	 * @param dbName String
	 * @param tableName String
	 * @return List
	 */
	@Override
	public List<String> getTableColumnByTblName(String dbName,String tableName) {
		return eventCommonDao.getTableColumnByTblName(dbName, tableName);
	}

}
