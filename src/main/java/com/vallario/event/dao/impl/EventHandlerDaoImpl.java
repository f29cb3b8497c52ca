/*
 * Handles reads and writes for eventHandler rows, mapping them with EventHandlerMapper.
 * saveEventHandler uses the private getEventHandlerByName to refuse a second active handler with
 * the same name. Deletes are soft, and the by-id and by-name reads skip inactive rows. The full
 * list also requires isApproved = 1.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IEventHandlerDao;
import com.vallario.event.mapper.EventHandlerMapper;
import com.vallario.event.web.dto.EventHandlerDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EventHandlerDaoImpl implements IEventHandlerDao {
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	@Override
	public List<EventHandlerDTO> getEventHandler() {
		// Returns an empty list when no handler is both active and approved.
		return jdbcTemplate.query("select * from eventHandler where isActive=1 and isApproved=1", new EventHandlerMapper());
	}

	@Override
	public int saveEventHandler(EventHandlerDTO eventHandlerDTO) {
		// A duplicate is an active handler with the same name. A soft-deleted handler does not
		// block reuse of its name.
		if (getEventHandlerByName(eventHandlerDTO.getHandlerName()) == null) {
			Object[] args = { eventHandlerDTO.getHandlerName(), eventHandlerDTO.getDescription(), eventHandlerDTO.getCreatedBy() };
			return jdbcTemplate.update("insert into eventHandler set handlerName=?, description=?, createdBy=?", args);
		}
		// 2 marks a rejected duplicate, distinct from the 1 returned for a one-row insert.
		return 2;
	}

	@Override
	public int updateEventHandler(EventHandlerDTO eventHandlerDTO) {
		Object[] args = { eventHandlerDTO.getHandlerName(), eventHandlerDTO.getDescription(), eventHandlerDTO.getUpdatedBy(), eventHandlerDTO.getId() };
		// No name check runs here, so two active handlers can end up with the same name through an
		// update.
		return jdbcTemplate.update("update eventHandler set handlerName=?, description=?, updatedBy=?, updateTimeStamp=now() where id=?", args);
	}

	@Override
	public int deleteEventHandler(EventHandlerDTO eventHandlerDTO) {
		Object[] args = { eventHandlerDTO.getUpdatedBy(), eventHandlerDTO.getId() };
		// Soft delete: the row stays in the table with isActive = 0 and records who changed it.
		return jdbcTemplate.update("update eventHandler set isActive=0, updatedBy=?, updateTimeStamp=now() where id=?", args);
	}

	@Override
	public EventHandlerDTO getEventHandlerById(int id) {
		Object[] args = { id };
		// Null is returned for a missing or inactive id.
		List<EventHandlerDTO> eventHandlerList = jdbcTemplate.query("select * from eventHandler where id=? and isActive=1", args, new EventHandlerMapper());
		if (!eventHandlerList.isEmpty()) {
			return eventHandlerList.get(0);
		}
		return null;
	}

	/**
	 * Used only by saveEventHandler. It ignores isApproved, so an unapproved active handler also
	 * blocks the save.
	 */
	private EventHandlerDTO getEventHandlerByName(String handlerName) {
		Object[] args = { handlerName };
		List<EventHandlerDTO> eventHandlerList = jdbcTemplate.query("select * from eventHandler where handlerName=? and isActive=1", args, new EventHandlerMapper());
		if (!eventHandlerList.isEmpty()) {
			return eventHandlerList.get(0);
		}
		return null;
	}
}
