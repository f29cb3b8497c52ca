/*
 * Keeps the eventSource lookup table. The list shows only sources that are both active and
 * approved, and the single lookups need only isActive=1. saveEventSource checks for an active
 * source of the same name before inserting, and deletes clear isActive instead of removing the
 * row. Writes return the affected-row count, except for the duplicate case in saveEventSource.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IEventSourceDao;
import com.vallario.event.web.dto.EventSourceDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EventSourceDaoImpl implements IEventSourceDao {
	
	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public List<EventSourceDTO> getEventSource() {
		return jdbcTemplate.query("select * from eventSource where isActive=1 and isApproved=1",new BeanPropertyRowMapper(EventSourceDTO.class));
	}

	@Override
	public int saveEventSource(EventSourceDTO eventSourceDTO) {
		// Returns 2 without inserting when an active source already has exactly this name. A
		// soft-deleted source of that name does not block a new insert.
		if(getEventSourceByName(eventSourceDTO.getSourceName())==null) {
			Object[] args=new Object[] {
				eventSourceDTO.getSourceName(), eventSourceDTO.getDescription(), eventSourceDTO.getIsOtherSource(), eventSourceDTO.getCreatedBy()};
			return jdbcTemplate.update("insert into eventSource set sourceName=?, description=?, isOtherSource=?, createdBy=?", args);
			}
		return 2;
	}

	@Override
	public int updateEventSource(EventSourceDTO eventSourceDTO) {
		Object[] args=new Object[] {
				eventSourceDTO.getSourceName(), eventSourceDTO.getDescription(), eventSourceDTO.getIsOtherSource(), eventSourceDTO.getUpdatedBy(), eventSourceDTO.getId()
				};
			// The where clause ignores isActive, so an inactive source can still be edited. A
			// result of 0 means no row has the id.
			return jdbcTemplate.update("update eventSource set sourceName=?, description=?, isOtherSource=?, updatedBy=?, updateTimeStamp=now() where id=?", args);
	}

	@Override
	public int deleteEventSource(EventSourceDTO eventSourceDTO) {
		Object[] args=new Object[] {eventSourceDTO.getUpdatedBy(), eventSourceDTO.getId()};
		// The row stays, hidden only from the reads that filter on isActive=1, and its name
		// becomes free again for saveEventSource.
		return jdbcTemplate.update("update eventSource set isActive=0, updatedBy=?, updateTimeStamp=now() where id=?", args);
	}

	@Override
	public EventSourceDTO getEventSourceById(int id) {
		Object[] args= {id};
		List<EventSourceDTO> eventSourceList=jdbcTemplate.query("select * from eventSource where id=? and isActive=1",args,new BeanPropertyRowMapper(EventSourceDTO.class));
		if(!eventSourceList.isEmpty()) {return eventSourceList.get(0);}
		return null;	
	}
	
	private EventSourceDTO getEventSourceByName(String sourceName) {
		 Object[] args= {sourceName};
		 // Looks for an exact name match among active rows and returns the first row found, or
		 // null. It is used only by saveEventSource.
		 List<EventSourceDTO> eventSourceList=jdbcTemplate.query("select * from eventSource where sourceName=? and isActive=1",args,new BeanPropertyRowMapper(EventSourceDTO.class));
		 if(!eventSourceList.isEmpty()) {return eventSourceList.get(0);}
		 return null;
	}
	
	@Override
	public List<String> getEventSourceMenuList(String query) {
		return jdbcTemplate.queryForList(query, String.class);
	}

	
}
