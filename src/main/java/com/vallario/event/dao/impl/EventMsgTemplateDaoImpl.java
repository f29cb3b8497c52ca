/*
 * Maintains message templates in eventTemplate, one per pair of event and event source. Every read
 * joins the event and source tables for their names and maps columns onto EventMsgTemplateDTO
 * properties by name. The full list shows only rows that are both active and approved, while the
 * single lookups need only isActive = 1. saveEventMsgTemplate first calls
 * getEventMsgTemplateByCode and inserts only when no active template exists for the pair, and
 * deleting clears isActive instead of removing the row.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IEventMsgTemplateDao;
import com.vallario.event.web.dto.EventMsgTemplateDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EventMsgTemplateDaoImpl implements IEventMsgTemplateDao {
	
	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public List<EventMsgTemplateDTO> getEventMsgTemplate() {
		// A template whose event or source row is missing is left out, since JOIN here is an inner
		// join just like INNER JOIN.
		return jdbcTemplate.query("SELECT et.*, e.eventName, es.sourceName FROM eventTemplate et "
				+ "INNER JOIN event e ON e.id = et.eventId "
				+ "JOIN eventSource es ON es.id = et.eventSourceId where et.isActive = 1 and et.isApproved = 1 ",
				new BeanPropertyRowMapper(EventMsgTemplateDTO.class));
	}

	@Override
	public int saveEventMsgTemplate(EventMsgTemplateDTO eventMsgTemplateDTO) {
		// Returns the insert's row count on success and 2 when an active template already exists
		// for the same event and source, so callers can tell the duplicate case apart from a
		// normal insert.
		if(getEventMsgTemplateByCode(eventMsgTemplateDTO.getEventId(), eventMsgTemplateDTO.getEventSourceId())==null) {
				Object [] args= {eventMsgTemplateDTO.getEventSourceId(), eventMsgTemplateDTO.getEventId(), eventMsgTemplateDTO.getMsgTemplate(),eventMsgTemplateDTO.getCreatedBy()};
				return jdbcTemplate.update("insert into eventTemplate set eventSourceId=?, eventId=?, msgTemplate=?, createdBy=?",args);
		}
		return 2;
		
	}

	@Override
	public int updateEventMsgTemplate(EventMsgTemplateDTO eventMsgTemplateDTO) {
		Object [] args= {eventMsgTemplateDTO.getEventSourceId(), eventMsgTemplateDTO.getEventId(), eventMsgTemplateDTO.getMsgTemplate(), eventMsgTemplateDTO.getUpdatedby(), eventMsgTemplateDTO.getId()};
		// The where clause does not check isActive, so a soft-deleted template can still be
		// rewritten. A result of 0 means no row has that id.
		return jdbcTemplate.update("update eventTemplate set eventSourceId=?, eventId=?, msgTemplate=?, updatedBy=?, updateTimeStamp=now() where id = ?",args);
	}

	@Override
	public int deleteEventMsgTemplate(EventMsgTemplateDTO eventMsgTemplateDTO) {
		Object [] args = {eventMsgTemplateDTO.getUpdatedby(), eventMsgTemplateDTO.getId()};
		
		// The row stays in the table, and every lookup in this class filters it out through
		// isActive = 1.
		return jdbcTemplate.update("update eventTemplate set isActive = 0, updatedBy=?, updateTimeStamp=now() where id = ?",args);
	}

	@Override
	public EventMsgTemplateDTO getEventMsgTemplateByCode(int eventId, int eventSourceId) {
		Object[] args= {eventId, eventSourceId};
		// The argument order is eventId then eventSourceId, matching the where clause. The first
		// match is returned, or null when there is none.
		List<EventMsgTemplateDTO> eventMsgTemplateList=jdbcTemplate.query("select et.*,e.eventName,es.sourceName FROM eventTemplate et INNER JOIN event e ON e.id =et.eventId JOIN eventSource es ON es.id = et.eventSourceId where et.eventId=? and et.eventSourceId=? and et.isActive = 1",args,new BeanPropertyRowMapper(EventMsgTemplateDTO.class));
		if(!eventMsgTemplateList.isEmpty()) {return eventMsgTemplateList.get(0);}
		return null;
	}

	@Override
	public EventMsgTemplateDTO getEventMsgTemplateById(int id) {
		Object[] args = {id};
		// Unlike the list, this lookup does not require isApproved, so an unapproved but active
		// template is still found by id.
		List<EventMsgTemplateDTO> eventMsgTemplateList=jdbcTemplate.query("select et.*,e.eventName,es.sourceName FROM eventTemplate et INNER JOIN event e ON e.id =et.eventId JOIN eventSource es ON es.id = et.eventSourceId where et.id=? and et.isActive = 1",args,new BeanPropertyRowMapper(EventMsgTemplateDTO.class));
		if(!eventMsgTemplateList.isEmpty()) {return eventMsgTemplateList.get(0);}
		return null;
	}

}
