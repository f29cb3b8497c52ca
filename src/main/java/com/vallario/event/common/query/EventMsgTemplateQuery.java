/*
 * SQL for message templates stored in eventTemplate, each tied to one event and one event source.
 * Reads join event and eventSource to add eventName and sourceName, writes carry the acting user,
 * and delete only sets isActive to 0.
 */
package com.vallario.event.common.query;

public class EventMsgTemplateQuery {

	public static final String INSERT_EVENT_MSG_TEMPLATE = "insert into eventTemplate set eventSourceId=?," +
			" eventId=?, msgTemplate=?, createdBy=?";
	
	public static final String UPDATE_EVENT_MSG_TEMPLATE = "update eventTemplate set eventSourceId=?," +
			" eventId=?, msgTemplate=?, updatedBy=?, updateTimeStamp=now() where id = ?";

	public static final String DELETE_EVENT_MSG_TEMPLATE = "update eventTemplate set isActive = 0," +
			" updatedBy=?, updateTimeStamp=now() where id = ?";
	
	/**
	 * A bare JOIN is an inner join, so a template whose event or source row is absent is left out
	 * of the list.
	 */
	public static final String SELECT_EVENT_MSG_TEMPLATE = "SELECT et.*, e.eventName, es.sourceName FROM eventTemplate et INNER JOIN event e ON e.id = et.eventId" +
			" JOIN eventSource es ON es.id = et.eventSourceId where et.isActive = 1 and et.isApproved = 1 ";
	
	/**
	 * Binds eventId first, then eventSourceId, so the argument order must follow the where clause.
	 */
	public static final String SELECT_EVENT_MSG_TEMPLATE_BY_EVENT = "select et.*,e.eventName,es.sourceName FROM eventTemplate et INNER JOIN event e ON e.id =et.eventId" + 
			" JOIN eventSource es ON es.id = et.eventSourceId where et.eventId=? and et.eventSourceId=? and et.isActive = 1";

	public static final String SELECT_EVENT_MSG_TEMPLATE_BY_ID = "select et.*,e.eventName,es.sourceName FROM eventTemplate et INNER JOIN event e ON e.id =et.eventId" + 
			" JOIN eventSource es ON es.id = et.eventSourceId where et.id=? and et.isActive = 1";

}
