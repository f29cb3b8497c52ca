/*
 * SQL for event definitions, each linking a category, type, source and handler. Write statements
 * bind those four ids in that order, then eventName and description, then the acting user, and
 * update and delete take the row id last. Full reads inner join all four tables to add their
 * names. The source, category and name lookups return e.* only, and the category lookup also adds
 * sourceName.
 */
package com.vallario.event.common.query;

public class EventNameQuery {

	public static final String INSERT_EVENT = "insert into event set eventCategoryId=?, eventTypeId=?, " + 
			"eventSourceId=?, eventHandlerId=?, eventName=?, description=?, createdBy=?";
	
	public static final String UPDATE_EVENT = "update event set eventCategoryId=?, eventTypeId=?, " + 
			"eventSourceId=?, eventHandlerId=?, eventName=?, description=?, updatedBy=?, " + 
			"updateTimeStamp=now() where id=?";

	public static final String DELETE_EVENT = "update event set isActive=0, updatedBy=?, " + 
			"updateTimeStamp=now() where id=?";

	public static final String SELECT_EVENT = "select ect.categoryName, et.eventTypeName, es.sourceName, " + 
			"eh.handlerName, e.* from event e " +
			"INNER JOIN eventCategory ect ON ect.id=e.eventCategoryId " +
			"INNER JOIN eventType et ON et.id=e.eventTypeId " +
			"INNER JOIN eventSource es ON es.id=e.eventSourceId " +
			"INNER JOIN eventHandler eh ON eh.id=e.eventHandlerId " + 
			"where e.isActive=1 and e.isApproved=1";
	
	/**
	 * A row matches only when all four ids and the name are equal, so the same name under a
	 * different handler is not a match.
	 */
	public static final String SELECT_EVENT_BY_EVENT_NAME = "select ect.categoryName, et.eventTypeName, es.sourceName, " + 
			"eh.handlerName, e.* from event e " +
			"INNER JOIN eventCategory ect ON ect.id=e.eventCategoryId " +
			"INNER JOIN eventType et ON et.id=e.eventTypeId " +
			"INNER JOIN eventSource es ON es.id=e.eventSourceId " +
			"INNER JOIN eventHandler eh ON eh.id=e.eventHandlerId " +
			"where e.eventCategoryId=? and e.eventTypeId=? and e.eventSourceId=? and " + 
			"e.eventHandlerId=? and e.eventName=? and e.isActive=1";
	
	public static final String SELECT_EVENT_BY_ID = "select ect.categoryName, et.eventTypeName, es.sourceName, " + 
			"eh.handlerName, e.* from event e " + 
			"INNER JOIN eventCategory ect ON ect.id=e.eventCategoryId " +
			"INNER JOIN eventType et ON et.id=e.eventTypeId " + 
			"INNER JOIN eventSource es ON es.id=e.eventSourceId " + 
			"INNER JOIN eventHandler eh ON eh.id=e.eventHandlerId " +
			"where e.id=? and e.isActive=1";
	
	/**
	 * Binds eventSourceId first, then a category name such as the manual category. A row returns
	 * only if both the category and the event are active.
	 */
	public static final String SELECT_MANUAL_EVENT_BY_EVENT_SOURCE="SELECT e.* FROM event e"
			+ " JOIN eventCategory ec ON e.eventCategoryId = ec.id"
			+ " WHERE e.eventSourceId=? AND ec.categoryName = ? and ec.isActive = 1 and e.isActive = 1";
	/**
	 * This leaves out events whose source has isOtherSource = 1. SELECT_COMMON_EVENT_SOURCE
	 * returns exactly that set of events.
	 */
	public static final String SELECT_EVENT_BY_EVENT_SOURCE = "SELECT e.* FROM event e join eventSource es ON e.eventSourceId = es.id WHERE e.eventSourceId = ? AND e.isActive = 1 and es.isOtherSource = 0";
	/**
	 * The where test on ec.categoryName drops any event without a category row, so only the
	 * eventSource join stays outer, and sourceName is null when that source row is missing.
	 */
	public static final String SELECT_EVENT_BY_EVENT_CATEGORY = "SELECT e.*, es.sourceName FROM event e"
			+ " LEFT JOIN eventCategory ec ON e.eventCategoryId = ec.id"
			+ " LEFT JOIN eventSource es on es.id=e.eventSourceId"
			+ " WHERE ec.categoryName = ? and ec.isActive = 1 and e.isActive = 1";
	/**
	 * Because the where clause tests es.sourceName, events without a source row never match, so
	 * this join acts as an inner join.
	 */
	public static final String SELECT_EVENT_BY_EVENT_SOURCE_NAME = "SELECT e.* FROM event e LEFT JOIN eventSource es on e.eventSourceId = es.id WHERE es.sourceName = ? and e.isActive = 1";
	public static final String SELECT_COMMON_EVENT_SOURCE = "SELECT e.* FROM event e join eventSource es ON e.eventSourceId = es.id WHERE e.isActive = 1 and es.isOtherSource = 1";
	/**
	 * Matches on eventName alone across all categories, sources and handlers, so it can return
	 * more than one row.
	 */
	public static final String SELECT_EVENT_BY_NAME = "select * from event where eventName = ? and isActive = 1";

}
