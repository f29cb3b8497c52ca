/*
 * Handles reads and writes for event rows, which point at a category, type, source and handler by
 * id. The detailed reads (getEvent, getEventById and the private duplicate check) inner-join all
 * four tables and map with EventMapper to carry their names. The remaining lookups select e.* with
 * BeanPropertyRowMapper and filter by source, category name or the source's isOtherSource flag.
 * saveEvent inserts only when no active event matches all four ids and the name. Deletes are soft,
 * and every query here filters e.isActive = 1.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.common.utility.EventCategory;
import com.vallario.event.dao.IEventDao;
import com.vallario.event.mapper.EventMapper;
import com.vallario.event.web.dto.EventDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EventDaoImpl implements IEventDao {
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	@Override
	public List<EventDTO> getEvent() {
		// Because the joins are inner, an event whose category, type, source or handler row is
		// missing is left out. The joined tables' isActive flags are not checked, so events of
		// soft-deleted categories or handlers still appear.
		return jdbcTemplate.query(
				"select ect.categoryName, et.eventTypeName, es.sourceName, eh.handlerName, e.* from event e " + 
				"INNER JOIN eventCategory ect ON ect.id=e.eventCategoryId " + 
				"INNER JOIN eventType et ON et.id=e.eventTypeId " + 
				"INNER JOIN eventSource es ON es.id=e.eventSourceId " + 
				"INNER JOIN eventHandler eh ON eh.id=e.eventHandlerId " + 
				"where e.isActive=1 and e.isApproved=1",
				new EventMapper());
	}

	@Override
	public int saveEvent(EventDTO event) {
		// A duplicate requires all four ids and the name to match. The same name under a different
		// handler, for example, is inserted. The check also uses the inner joins, so if a
		// referenced row is missing nothing is found and the insert proceeds.
		if (getEventByName(event) == null) {
			Object[] args = { event.getEventCategoryId(), event.getEventTypeId(), event.getEventSourceId(),
					event.getEventHandlerId(), event.getEventName(), event.getDescription(), event.getCreatedBy() };
			return jdbcTemplate.update(
					"insert into event set eventCategoryId=?, eventTypeId=?, eventSourceId=?, eventHandlerId=?, eventName=?, description=?, createdBy=?",
					args);
		}
		// 2 signals a duplicate, whereas a normal insert returns 1.
		return 2;
	}

	@Override
	public int updateEvent(EventDTO event) {
		Object[] args = { event.getEventCategoryId(), event.getEventTypeId(), event.getEventSourceId(),
				event.getEventHandlerId(), event.getEventName(), event.getDescription(), event.getUpdatedBy(),
				event.getId() };
		// No duplicate check runs on update, and an inactive row with the id is still updated.
		return jdbcTemplate.update(
				"update event set eventCategoryId=?, eventTypeId=?, eventSourceId=?, eventHandlerId=?, eventName=?, description=?, updatedBy=?, updateTimeStamp=now() where id=?",
				args);
	}

	@Override
	public int deleteEvent(EventDTO event) {
		Object[] args = { event.getUpdatedBy(), event.getId() };
		// Soft delete that keeps the row and records the updater.
		return jdbcTemplate
				.update("update event set isActive=0, updatedBy=?, updateTimeStamp=now() where id=?", args);
	}

	@Override
	public EventDTO getEventById(int id) {
		Object[] args = { id };
		// Null comes back for an inactive id, and also when any joined lookup row is missing.
		List<EventDTO> eventList = jdbcTemplate.query(
				"select ect.categoryName, et.eventTypeName, es.sourceName, eh.handlerName, e.* from event e " + 
				"INNER JOIN eventCategory ect ON ect.id=e.eventCategoryId " + 
				"INNER JOIN eventType et ON et.id=e.eventTypeId " + 
				"INNER JOIN eventSource es ON es.id=e.eventSourceId " + 
				"INNER JOIN eventHandler eh ON eh.id=e.eventHandlerId " + 
				"where e.id=? and e.isActive=1",
				args, new EventMapper());
		if (!eventList.isEmpty()) {
			return eventList.get(0);
		}
		return null;
	}
	
	/**
	 * This private overload takes the whole DTO and matches on five columns. It differs from the
	 * public getEventByName(String), which matches on name alone.
	 */
	private EventDTO getEventByName(EventDTO event) {
		Object[] args = { event.getEventCategoryId(), event.getEventTypeId(), event.getEventSourceId(),
				event.getEventHandlerId(), event.getEventName() };
		List<EventDTO> eventList = jdbcTemplate.query(
				"select ect.categoryName, et.eventTypeName, es.sourceName, eh.handlerName, e.* from event e " + 
						"INNER JOIN eventCategory ect ON ect.id=e.eventCategoryId " + 
						"INNER JOIN eventType et ON et.id=e.eventTypeId " + 
						"INNER JOIN eventSource es ON es.id=e.eventSourceId " + 
						"INNER JOIN eventHandler eh ON eh.id=e.eventHandlerId " + 
				"where e.eventCategoryId=? and e.eventTypeId=? and e.eventSourceId=? and e.eventHandlerId=? and e.eventName=? and e.isActive=1",
				args, new EventMapper());
		if (!eventList.isEmpty()) {
			return eventList.get(0);
		}
		return null;
	}

	/**
	 * The category is matched by the name from EventCategory.MANUAL. Only active events of an
	 * active category are returned.
	 */
	@Override
	public List<EventDTO> getManualEventBySource(int eventSourceId) {
		// The argument order follows the placeholders: the source id first, then the manual
		// category's name.
		Object[] args = { eventSourceId, EventCategory.MANUAL.getEventCategory() };
		return jdbcTemplate.query(
				"SELECT e.* FROM event e JOIN eventCategory ec ON e.eventCategoryId = ec.id WHERE e.eventSourceId=? AND ec.categoryName = ? and ec.isActive = 1 and e.isActive = 1",
				args, new BeanPropertyRowMapper(EventDTO.class));
	}

	@Override
	public List<EventDTO> getEventByEventSource(int eventSourceId) {
		Object[] args = { eventSourceId };
		// isOtherSource = 0 keeps only events of ordinary sources, the opposite of
		// getCommonEventSource.
		return jdbcTemplate.query("SELECT e.* FROM event e join eventSource es ON e.eventSourceId = es.id WHERE e.eventSourceId = ? AND e.isActive = 1 and es.isOtherSource = 0", args,
				new BeanPropertyRowMapper(EventDTO.class));
	}

	@Override
	public List<EventDTO> getEventByEventSourceName(String eventSourceName) {
		Object[] args = { eventSourceName };
		// The WHERE test on es.sourceName discards events with no matching source, so this behaves
		// like an inner join. The source's isActive flag is not checked.
		return jdbcTemplate.query("SELECT e.* FROM event e LEFT JOIN eventSource es on e.eventSourceId = es.id WHERE es.sourceName = ? and e.isActive = 1", args,
				new BeanPropertyRowMapper(EventDTO.class));
	}

	/**
	 * Only active events of an active category are returned. sourceName is null when the event's
	 * source row is missing.
	 */
	@Override
	public List<EventDTO> getEventByCategory(String eventCategory) {
		Object[] args = { eventCategory };
		// The condition on ec.categoryName likewise removes events with no category row. The
		// category is matched by name, not by id.
		return jdbcTemplate.query(
				"SELECT e.*, es.sourceName FROM event e LEFT JOIN eventCategory ec ON e.eventCategoryId = ec.id LEFT JOIN eventSource es on es.id=e.eventSourceId WHERE ec.categoryName = ? and ec.isActive = 1 and e.isActive = 1",
				args, new BeanPropertyRowMapper(EventDTO.class));
	}

	@Override
	public List<EventDTO> getCommonEventSource() {
		// Returns active events of sources flagged isOtherSource = 1, across all categories. The
		// source's own isActive flag is not checked.
		return jdbcTemplate.query("SELECT e.* FROM event e join eventSource es ON e.eventSourceId = es.id WHERE e.isActive = 1 and es.isOtherSource = 1",
				new BeanPropertyRowMapper(EventDTO.class));
	}

	@Override
	public EventDTO getEventByName(String eventName) {
		Object[] args = { eventName };
		// Matches on name only. Because saveEvent allows the same name under different ids,
		// several rows can match, and only the first is returned.
		List<EventDTO> eventList = jdbcTemplate.query("select * from event where eventName = ? and isActive = 1", args,
				new BeanPropertyRowMapper(EventDTO.class));
		if (!eventList.isEmpty()) {
			return eventList.get(0);
		}
		return null;
	}
}
