/*
 * SQL for entity parameters: insert, update, a soft delete that sets isActive to 0, and reads. No
 * statement here removes rows, so every read filters on isActive = 1, and the list query also
 * requires isApproved = 1 and joins entity to add entityName.
 */
package com.vallario.event.common.query;

public class EntityParameterQuery {
	public static final String INSERT_ENTITY_PARAMETER = "insert into entityParameter set entityId=?, entityParameterName=?, description=?, createdBy=?";
	
	/**
	 * Parameters bind in this order: entityId, entityParameterName, description, updatedBy, and
	 * finally the row id used in the where clause.
	 */
	public static final String UPDATE_ENTITY_PARAMETER = "update entityParameter set entityId=?, entityParameterName=?, description=?, updatedBy=?, updateTimeStamp=now() where id = ?";

	public static final String DELETE_ENTITY_PARAMETER = "update entityParameter set isActive = 0, updatedBy=?, updateTimeStamp=now() where id = ?";
	
	public static final String SELECT_ENTITY_PARAMETER = "select p.*,e.entityName from entityParameter p inner join entity e on e.id = p.entityId where p.isActive = 1 and p.isApproved = 1";
		
	/**
	 * Only entityId is bound, so this returns every active parameter of that entity.
	 */
	public static final String SELECT_ENTITY_PARAMETER_BY_NAME = "select * from entityParameter where entityId=? and isActive = 1";

	public static final String SELECT_ENTITY_PARAMETER_BY_ID = "select * from entityParameter where id=? and isActive = 1";

}
