/*
 * Reads and writes event log rows with Spring JDBC. The three read methods join each log row to
 * its category, type, source, handler and event tables, so the display names come back beside the
 * row's own columns, and EventLogMapper turns each result row into an EventLogDTO. Writes bind
 * either named parameters taken from the DTO's bean properties or positional arguments, and each
 * returns the affected-row count. The isActive column is state shared across methods:
 * markUsedEvent sets it to 0, getCommunicationEventLog lists only rows still at 1, and
 * getEventLogById only finds rows already at 0.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IEventLogDao;
import com.vallario.event.mapper.EventLogMapper;
import com.vallario.event.web.dto.EventLogDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EventLogDaoImpl implements IEventLogDao{
	
	@Autowired	
	private JdbcTemplate jdbcTemplate;
	
	@Autowired	
	private NamedParameterJdbcTemplate namedParamJdbcTemplate;

	@Override
	public EventLogDTO getEventLogById(int id){
		Object[] args= {id};
		// The inner joins drop any log row whose category, type, source, handler or event id has
		// no match, so such a row reads as absent. Only the first returned row is used, and an
		// empty result gives null.
		List<EventLogDTO> eventLogList=jdbcTemplate.query("select ect.categoryName, et.eventTypeName, es.sourceName, eh.handlerName, e.eventName, el.* from eventLog el "
				+ "INNER JOIN eventCategory ect ON ect.id=el.eventCategoryId "
				+ "INNER JOIN eventType et ON et.id=el.eventTypeId "
				+ "INNER JOIN eventSource es ON es.id=el.eventSourceId "
				+ "INNER JOIN eventHandler eh ON eh.id=el.eventHandlerId "
				+ "INNER JOIN event e ON e.id=el.eventId where el.id=? and el.isActive=0", args,new EventLogMapper());
		if(!eventLogList.isEmpty()) {return eventLogList.get(0);}
		return null;
	}
	
	@Override
	public int saveEventLog(EventLogDTO eventLog) {
		BeanPropertySqlParameterSource params= new BeanPropertySqlParameterSource(eventLog);
		// Each :name placeholder is filled from the matching getter on the DTO, for example
		// :contactId from getContactId(). Columns not listed here, such as id, status and
		// isActive, are left to the database.
		return namedParamJdbcTemplate.update("insert into eventLog set eventCategoryId=:eventCategoryId, contactId=:contactId,"
				+ " eventTypeId=:eventTypeId, eventSourceId=:eventSourceId,"
				+ " eventHandlerId=:eventHandlerId, eventId=:eventId,"
				+ " eventArgs=:eventArgs, eventLog=:eventLog",params);
		}
	
	@Override
	public int updateEventLog(EventLogDTO eventLog) {
		BeanPropertySqlParameterSource params= new BeanPropertySqlParameterSource(eventLog);
		// Only the arguments, the log text and the timestamp change. The result is 0 when no row
		// has the given id.
		return namedParamJdbcTemplate.update("update eventLog set eventArgs=:eventArgs, eventLog=:eventLog, "
				+ "updateTimeStamp=now() where id=:id",params);
	}
	
	@Override
	public  List<EventLogDTO> getEventLogByDate(String fromDate, String toDate){
		Object[] args= {fromDate, toDate};
		// between includes both bounds, and results come newest id first. The date strings are
		// passed as given, for the database to compare.
		return jdbcTemplate.query("select ect.categoryName, et.eventTypeName, es.sourceName, eh.handlerName, e.eventName, el.* from eventLog el "
				+ "INNER JOIN eventCategory ect ON ect.id=el.eventCategoryId "
				+ "INNER JOIN eventType et ON et.id=el.eventTypeId "
				+ "INNER JOIN eventSource es ON es.id=el.eventSourceId "
				+ "INNER JOIN eventHandler eh ON eh.id=el.eventHandlerId "
				+ "INNER JOIN event e ON e.id=el.eventId where el.eventDateTime between ? and ? "
				+ "order by el.id desc",args,new EventLogMapper());
	}
	
	@Override
	public List<EventLogDTO> getCommunicationEventLog(String eventCategoryName, String handlerName){ 
		Object[] args= {eventCategoryName, handlerName};
		// Category and handler are matched by name, not by id. Only rows not yet marked by
		// markUsedEvent are returned, newest first.
		return jdbcTemplate.query("select ect.categoryName, et.eventTypeName, es.sourceName, eh.handlerName, e.eventName, el.* from eventLog el "
				+ "INNER JOIN eventCategory ect ON ect.id = el.eventCategoryId INNER JOIN eventType et ON et.id = el.eventTypeId "
				+ "INNER JOIN eventSource es ON es.id = el.eventSourceId INNER JOIN eventHandler eh ON eh.id=el.eventHandlerId "
				+ "INNER JOIN event e ON e.id = el.eventId "
				+ "where el.isActive=1 and ect.categoryName = ? and eh.handlerName = ? "
				+ "order by el.id desc",
				args,new EventLogMapper());
	}
	
	@Override
	public int updateEventStatus(String status, int id){
		Object[] args= {status, id};
		// Returns 1 when the id exists and 0 when it does not. The status text is stored exactly
		// as passed.
		return jdbcTemplate.update("update eventLog set status = ?, updateTimeStamp=now() where id=?",args);
	}
	
	@Override
	public int markUsedEvent(int id){
		Object[] args= {id};
		// Setting isActive to 0 drops the row from getCommunicationEventLog and makes it visible
		// to getEventLogById.
		return jdbcTemplate.update("update eventLog set isActive=0, updateTimeStamp=now() where id=?",args);
		
	}
}
