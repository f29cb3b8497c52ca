/*
 * SQL for event handlers, following the same pattern: positional parameters with the row id last,
 * soft delete through isActive = 0, and approval required only in the list query.
 */
package com.vallario.event.common.query;

public class EventHandlerQuery {
	
	public static final String INSERT_EVENT_HANDLER = "insert into eventHandler set handlerName=?, description=?, createdBy=?";

	public static final String UPDATE_EVENT_HANDLER = "update eventHandler set handlerName=?, description=?, updatedBy=?, updateTimeStamp=now() where id=?";

	public static final String DELETE_EVENT_HANDLER = "update eventHandler set isActive=0, updatedBy=?, updateTimeStamp=now() where id=?";

	public static final String SELECT_EVENT_HANDLER = "select * from eventHandler where isActive=1 and isApproved=1";

	/**
	 * The name lookup matches rows whatever their isApproved value, as long as isActive is 1.
	 */
	public static final String SELECT_EVENT_HANDLER_BY_HANDLER_NAME = "select * from eventHandler where handlerName=? and isActive=1";

	public static final String SELECT_EVENT_HANDLER_BY_ID = "select * from eventHandler where id=? and isActive=1";
}
