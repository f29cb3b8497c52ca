/*
 * Keeps the eventType lookup table and maps its rows through EventTypeMapper. The list shows only
 * types that are both active and approved, and the single lookups need only isActive=1.
 * saveEventType inserts only when no active type has the same name, and deletes clear isActive
 * instead of removing the row.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IEventTypeDao;
import com.vallario.event.mapper.EventTypeMapper;
import com.vallario.event.web.dto.EventTypeDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EventTypeDaoImpl implements IEventTypeDao{
	
	@Autowired
	private JdbcTemplate jdbcTemplate;	

	@Override
	public List<EventTypeDTO> getEventType(){
		return jdbcTemplate.query("select * from eventType where isActive=1 and isApproved=1", new EventTypeMapper());
	}

	@Override
	public int saveEventType(EventTypeDTO eventTypeDTO) {
		// Returns 2 without inserting when an active type already uses this name. Otherwise it
		// returns the insert's row count.
		if(getEventTypeByName(eventTypeDTO.getEventTypeName())==null) {
			Object[] args=new Object[] {
				eventTypeDTO.getEventTypeName(), eventTypeDTO.getDescription(), eventTypeDTO.getCreatedBy()};
			return jdbcTemplate.update("insert into eventType set eventTypeName=?, description=?, createdBy=?", args);
			}
		return 2;
	}

	@Override
	public int updateEventType(EventTypeDTO eventTypeDTO) {
		Object[] args=new Object[] {
				eventTypeDTO.getEventTypeName(), eventTypeDTO.getDescription(), eventTypeDTO.getUpdatedBy(), eventTypeDTO.getId()
				};
			// The where clause ignores isActive, so an inactive type can still be edited. A result
			// of 0 means the id is unknown.
			return jdbcTemplate.update("update eventType set eventTypeName=?, description=?, updatedBy=?, updateTimeStamp=now() where id=?", args);
	}

	@Override
	public int deleteEventType(EventTypeDTO eventTypeDTO) {
		Object[] args=new Object[] {eventTypeDTO.getUpdatedBy(), eventTypeDTO.getId()};
		// The row stays but drops out of every read in this class, and its name may be reused by
		// saveEventType.
		return jdbcTemplate.update("update eventType set isActive=0, updatedBy=?, updateTimeStamp=now() where id=?", args);
	}

	@Override
	public EventTypeDTO getEventTypeById(int id) {
		Object[] args= {id};
		List<EventTypeDTO> eventTypeList=jdbcTemplate.query("select * from eventType where id=? and isActive=1",args, new EventTypeMapper());
		if(!eventTypeList.isEmpty()) {return eventTypeList.get(0);}
		return null;	
	}
	
	private EventTypeDTO getEventTypeByName(String eventTypeName) {
		 Object[] args= {eventTypeName};
		 // Returns the first active row with exactly this name, or null. It is used only by
		 // saveEventType.
		 List<EventTypeDTO> eventTypeList=jdbcTemplate.query(
				 "select * from eventType where eventTypeName=? and isActive=1",args,new EventTypeMapper());
		 if(!eventTypeList.isEmpty()) {return eventTypeList.get(0);}
		 return null;
	}
	



}
