/*
 * Handles reads and writes for eventCategory rows, mapping them with EventCategoryMapper.
 * saveEventCategory uses the private getEventCategoryByName to refuse a second active category
 * with the same name. Deletes are soft, and the by-id and by-name reads skip inactive rows. The
 * full list also requires isApproved = 1.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IEventCategoryDao;
import com.vallario.event.mapper.EventCategoryMapper;
import com.vallario.event.web.dto.EventCategoryDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EventCategoryDaoImpl implements IEventCategoryDao {
	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public List<EventCategoryDTO> getEventCategory() {
		// Returns an empty list when no category is both active and approved.
		return jdbcTemplate.query("select * from eventCategory where isActive=1 and isApproved=1", new EventCategoryMapper());
	}

	@Override
	public int saveEventCategory(EventCategoryDTO eventCategory) {
		// A duplicate is an active category with the same name. Soft-deleted names can be reused.
		if (getEventCategoryByName(eventCategory.getCategoryName()) == null) {
			Object[] args = { eventCategory.getCategoryName(), eventCategory.getDescription(), eventCategory.getCreatedBy() };
			return jdbcTemplate.update("insert into eventCategory set categoryName=?, description=?, createdBy=?", args);
		}
		// 2 marks a rejected duplicate, while a normal insert returns 1.
		return 2;
	}

	@Override
	public int updateEventCategory(EventCategoryDTO eventCategory) {
		Object[] args = { eventCategory.getCategoryName(), eventCategory.getDescription(), eventCategory.getUpdatedBy(), eventCategory.getId() };
		// No name check runs here, so an update can give a category the name of another active
		// one.
		return jdbcTemplate.update("update eventCategory set categoryName=?, description=?, updatedBy=?, updateTimeStamp=now() where id=?", args);

	}

	@Override
	public int deleteEventCategory(EventCategoryDTO eventCategory) {
		Object[] args = { eventCategory.getUpdatedBy(), eventCategory.getId() };
		// Soft delete that sets isActive = 0 and records who changed it.
		return jdbcTemplate.update("update eventCategory set isActive=0, updatedBy=?, updateTimeStamp=now() where id=?", args);
	}

	@Override
	public EventCategoryDTO getEventCategoryById(int id) {
		Object[] args = { id };
		// Null is returned for a missing or inactive id.
		List<EventCategoryDTO> eventCategoryList = jdbcTemplate.query("select * from eventCategory where id=? and isActive=1", args, new EventCategoryMapper());
		if (!eventCategoryList.isEmpty()) {
			return eventCategoryList.get(0);
		}
		return null;
	}

	/**
	 * Used only by saveEventCategory. It ignores isApproved, so unapproved active categories also
	 * block a duplicate save.
	 */
	private EventCategoryDTO getEventCategoryByName(String categoryName) {
		Object[] args = { categoryName };
		List<EventCategoryDTO> eventCategoryList = jdbcTemplate.query("select * from eventCategory where categoryName=? and isActive=1", args, new EventCategoryMapper());
		if (!eventCategoryList.isEmpty()) {
			return eventCategoryList.get(0);
		}
		return null;
	}
}
