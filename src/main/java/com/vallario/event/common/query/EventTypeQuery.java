/*
 * Positional SQL for eventType rows: delete sets isActive=0 instead of removing the row, and all
 * selects skip inactive rows. Only the full list also requires isApproved=1, so the lookups by id
 * and by name still return unapproved types.
 */
package com.vallario.event.common.query;

public class EventTypeQuery {

	public static final String INSERT_EVENT_TYPE="insert into eventType set eventTypeName=?, description=?, createdBy=?";
	
	public static final String UPDATE_EVENT_TYPE="update eventType set eventTypeName=?, description=?, updatedBy=?, updateTimeStamp=now() where id=?";
	
	public static final String DELETE_EVENT_TYPE="update eventType set isActive=0, updatedBy=?, updateTimeStamp=now() where id=?";
	
	public static final String SELECT_EVENT_TYPE_BY_ID="select * from eventType where id=? and isActive=1";
	
	public static final String SELECT_EVENT_TYPE_BY_NAME="select * from eventType where eventTypeName=? and isActive=1";
	
	public static final String SELECT_EVENT_TYPE="select * from eventType where isActive=1 and isApproved=1";
}
