/*
 * SQL text for event parameter rows and their detail rows, kept as string constants for callers to
 * bind. Parameter rows are soft-deleted by clearing isActive, and every parameter select filters
 * on isActive = 1, while detail rows are removed outright by their parent parameter id.
 */
package com.vallario.event.common.query;

public class EventParameterQuery {

	public static final String INSERT_EVENT_PARAMETER="insert into eventParameters set eventId=?, eventSourceId=?,createdBy=?";

	/**
	 * Uses named placeholders, unlike the positional ? of the insert, so it must be bound by name
	 * with eventId, eventSourceId, updatedBy and id.
	 */
	public static final String UPDATE_EVENT_PARAMETER="update eventParameters set eventId=:eventId, eventSourceId=:eventSourceId,updatedBy=:updatedBy, updateTimeStamp=now() where id=:id";
	
	public static final String DELETE_EVENT_PARAMETER="update eventParameters set isActive = 0, updatedBy=?, updateTimeStamp=now() where id = ?";
	
	/**
	 * The source name is reached through the joined event's eventSourceId, and the LEFT joins keep
	 * a parameter row even when no event matches, leaving its names null.
	 */
	public static final String SELECT_EVENT_PARAMETER="select p.*, m.eventName, es.sourceName as eventSourceName from eventParameters p LEFT join event m on m.id = p.eventId LEFT join eventSource es on es.id = m.eventSourceId where p.isActive = 1";
	
	/**
	 * Binds eventSourceId first, then eventId.
	 */
	public static final String SELECT_EVENT_PARAMETER_BY_NAME="select * from eventParameters where eventSourceId = ? and eventId = ? and isActive = 1";
	
	public static final String SELECT_EVENT_PARAMETER_BY_ID="select p.*, m.eventSourceId from eventParameters p LEFT join event m on m.id = p.eventId where p.id=? and p.isActive = 1";
	
	public static final String SELECT_EVENT_PARAMETER_BY_EVENT_ID="select p.*, m.eventName from eventParameters p inner join event m on m.id = p.eventId where p.isActive = 1 and p.eventId=?";
	
	public static final String INSERT_EVENT_PARAMETER_DETAIL="insert into eventParameterDetail set eventParameterId=:eventParameterId, entityId=:entityId, entityParameterName=:entityParameterName, variableName=:variableName, description=:description";
	
	/**
	 * Physically deletes every detail row of one parameter, in contrast to the soft delete above.
	 */
	public static final String DELETE_EVENT_PARAMETER_DETAIL="delete from eventParameterDetail where eventParameterId=?";
	
	public static final String SELECT_EVENT_PARAMETER_DETAIL="select ed.*, e.entityName from eventParameterDetail ed join entity e on ed.entityId = e.id where ed.eventParameterId=?";
}
