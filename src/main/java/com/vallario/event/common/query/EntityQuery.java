/*
 * SQL for entity records, each mapping a tableName to an entityName: insert, update, soft delete
 * by setting isActive to 0, and reads of active rows. SELECT_ENTITY_BY_NAME matches tableName and
 * entityName together, so an existing entityName under another tableName does not match.
 */
package com.vallario.event.common.query;

public class EntityQuery {

	public static final String INSERT_ENTITY = "insert into entity set tableName=?, entityName=?, description=?, createdBy=?";
	
	public static final String UPDATE_ENTITY = "update entity set tableName=?, entityName=?, description=?, updatedBy=?, updateTimeStamp=now() where id = ?";

	public static final String DELETE_ENTITY = "update entity set isActive = 0, updatedBy=?, updateTimeStamp=now() where id = ?";
	
	public static final String SELECT_ENTITY = "select * from entity where isActive = 1 and isApproved = 1";
		
	public static final String SELECT_ENTITY_BY_NAME = "select * from entity where tableName=? and entityName=? and isActive = 1";

	public static final String SELECT_ENTITY_BY_ID = "select * from entity where id=? and isActive = 1";

}
