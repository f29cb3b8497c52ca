/*
 * SQL for event categories. Insert and update take categoryName, description and the acting user,
 * and delete only sets isActive to 0. The list query requires isApproved = 1, but the lookups by
 * name and by id check only isActive, so they also find active rows that are not approved.
 */
package com.vallario.event.common.query;

public class EventCategoryQuery {
	
	public static final String INSERT_EVENT_CATEGORY = "insert into eventCategory set categoryName=?, description=?, createdBy=?";

	public static final String UPDATE_EVENT_CATEGORY = "update eventCategory set categoryName=?, description=?, updatedBy=?, updateTimeStamp=now() where id=?";

	public static final String DELETE_EVENT_CATEGORY = "update eventCategory set isActive=0, updatedBy=?, updateTimeStamp=now() where id=?";

	public static final String SELECT_EVENT_CATEGORY = "select * from eventCategory where isActive=1 and isApproved=1";

	public static final String SELECT_EVENT_CATEGORY_BY_CATEGORY_NAME = "select * from eventCategory where categoryName=? and isActive=1";

	public static final String SELECT_EVENT_CATEGORY_BY_ID = "select * from eventCategory where id=? and isActive=1";
}
