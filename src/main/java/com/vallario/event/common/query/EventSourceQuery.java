/*
 * Positional SQL for eventSource rows: delete only sets isActive=0, and every select skips
 * inactive rows. The full list also requires isApproved=1, while the lookups by name and by id do
 * not, so an unapproved source can still be found through them.
 */
package com.vallario.event.common.query;

public class EventSourceQuery {

	public static final String INSERT_EVENT_SOURCE="insert into eventSource set sourceName=?, description=?, isOtherSource=?, createdBy=?";

	public static final String UPDATE_EVENT_SOURCE="update eventSource set sourceName=?, description=?, isOtherSource=?, updatedBy=?, updateTimeStamp=now() where id=?";

	public static final String DELETE_EVENT_SOURCE="update eventSource set isActive=0, updatedBy=?, updateTimeStamp=now() where id=?";

	public static final String SELECT_EVENT_SOURCE="select * from eventSource where isActive=1 and isApproved=1";
	
	public static final String SELECT_EVENT_SOURCE_BY_SOURCE_NAME="select * from eventSource where sourceName=? and isActive=1";
	
	public static final String SELECT_EVENT_SOURCE_BY_ID="select * from eventSource where id=? and isActive=1";
}
