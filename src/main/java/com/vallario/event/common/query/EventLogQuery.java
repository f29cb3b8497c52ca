/*
 * SQL for the event log: writing a row with its category, type, source, handler and event ids, and
 * reading rows joined to those tables for their names. Here isActive works as a pending flag. The
 * communication query reads rows with isActive = 1, MARK_USED_EVENT sets it to 0, and the plain
 * list and id lookups see only rows already at 0. The INNER JOINs drop any log row whose
 * referenced row is missing.
 */
package com.vallario.event.common.query;

public class EventLogQuery {

	/**
	 * This uses named placeholders such as :eventCategoryId, so values are bound by name rather
	 * than by position as with ? elsewhere, and each name must match exactly.
	 */
	public static final String INSERT_EVENT_LOG = "insert into eventLog set eventCategoryId=:eventCategoryId, contactId=:contactId, " + 
			"eventTypeId=:eventTypeId, eventSourceId=:eventSourceId, eventHandlerId=:eventHandlerId, eventId=:eventId, " + 
			"eventArgs=:eventArgs, eventLog=:eventLog";

	public static final String UPDATE_EVENT_LOG = "update eventLog set eventArgs=:eventArgs, eventLog=:eventLog, " + 
			"updateTimeStamp=now() where id=:id";
	
	/**
	 * Binds the status first, then the row id.
	 */
	public static final String UPDATE_EVENT_STATUS = "update eventLog set status = ?, updateTimeStamp=now() where id=?";
	
	public static final String SELECT_EVENT_LOG = "select ect.categoryName, et.eventTypeName, es.sourceName, " + 
			"eh.handlerName, e.eventName, el.* from eventLog el " +
			"INNER JOIN eventCategory ect ON ect.id=el.eventCategoryId " +
			"INNER JOIN eventType et ON et.id=el.eventTypeId " +
			"INNER JOIN eventSource es ON es.id=el.eventSourceId " +
			"INNER JOIN eventHandler eh ON eh.id=el.eventHandlerId " +
			"INNER JOIN event e ON e.id=el.eventId where el.isActive=0";
	
	public static final String SELECT_EVENT_LOG_BY_ID = "select ect.categoryName, et.eventTypeName, es.sourceName, " + 
			"eh.handlerName, e.eventName, el.* from eventLog el " +
			"INNER JOIN eventCategory ect ON ect.id=el.eventCategoryId " +
			"INNER JOIN eventType et ON et.id=el.eventTypeId " +
			"INNER JOIN eventSource es ON es.id=el.eventSourceId " +
			"INNER JOIN eventHandler eh ON eh.id=el.eventHandlerId " +
			"INNER JOIN event e ON e.id=el.eventId where el.id=? and el.isActive=0";
	
	/**
	 * There is no isActive filter here, so both pending and used rows appear. BETWEEN includes
	 * both ends, and rows come back with the newest id first.
	 */
	public static final String SELECT_EVENT_LOG_BY_DATE = "select ect.categoryName, et.eventTypeName, es.sourceName, " + 
			"eh.handlerName, e.eventName, el.* from eventLog el " +
			"INNER JOIN eventCategory ect ON ect.id=el.eventCategoryId " +
			"INNER JOIN eventType et ON et.id=el.eventTypeId " +
			"INNER JOIN eventSource es ON es.id=el.eventSourceId " +
			"INNER JOIN eventHandler eh ON eh.id=el.eventHandlerId " +
			"INNER JOIN event e ON e.id=el.eventId where el.eventDateTime between ? and ? order by el.id desc";

	/**
	 * Binds the category name first, then the handler name, and returns pending rows newest first.
	 * MARK_USED_EVENT removes a row from this result once it has been handled.
	 */
	public static final String SELECT_EVENT_LOG_FOR_COMMUNICATION = "select ect.categoryName, et.eventTypeName, es.sourceName,"
			+ " eh.handlerName, e.eventName, el.* from eventLog el "
			+ "INNER JOIN eventCategory ect ON ect.id = el.eventCategoryId "
			+ "INNER JOIN eventType et ON et.id = el.eventTypeId "
			+ "INNER JOIN eventSource es ON es.id = el.eventSourceId "
			+ "INNER JOIN eventHandler eh ON eh.id=el.eventHandlerId "
			+ "INNER JOIN event e ON e.id = el.eventId "
			+ "where el.isActive=1 and ect.categoryName = ? " + "and eh.handlerName = ? order by el.id desc";
	
	public static final String MARK_USED_EVENT = "update eventLog set isActive=0, updateTimeStamp=now() where id=?";

}
