/*
 * Handles reads and writes for the entity table, mapping each row onto EntityDTO by matching
 * column names to property names. saveEntity first looks for an active row with the same table and
 * entity name through getEntityByName. Deletes are soft: they set isActive = 0, and every read
 * here filters on isActive = 1, so deleted rows drop out of all lookups. The full list
 * additionally requires isApproved = 1.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IEntityDao;
import com.vallario.event.web.dto.EntityDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EntityDaoImpl implements IEntityDao {
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	@Override
	public List<EntityDTO> getEntity() {
		return jdbcTemplate.query("select * from entity where isActive = 1 and isApproved = 1",
				new BeanPropertyRowMapper(EntityDTO.class));
	}

	@Override
	public int saveEntity(EntityDTO entityDTO) {
		// A duplicate means an active row with the same tableName and entityName. A soft-deleted
		// row with those names does not block a new insert.
		if (getEntityByName(entityDTO.getTableName(), entityDTO.getEntityName()) == null) {
			Object[] args = { entityDTO.getTableName(), entityDTO.getEntityName(), entityDTO.getDescription(),
					entityDTO.getCreatedBy() };
			return jdbcTemplate.update("insert into entity set tableName=?, entityName=?, description=?, createdBy=?",
					args);
		}
		// 2 is returned in place of a row count to signal a duplicate. A successful single-row
		// insert returns 1, which lets callers tell the two cases apart.
		return 2;
	}

	@Override
	public int updateEntity(EntityDTO entityDTO) {
		Object[] args = { entityDTO.getTableName(), entityDTO.getEntityName(), entityDTO.getDescription(),
				entityDTO.getUpdatedBy(), entityDTO.getId() };
		// There is no isActive filter and no duplicate check here. A soft-deleted row can
		// therefore be edited, and an unknown id returns 0.
		return jdbcTemplate.update(
				"update entity set tableName=?, entityName=?, description=?, updatedBy=?, updateTimeStamp=now() where id = ?",
				args);
	}

	@Override
	public int deleteEntity(EntityDTO entityDTO) {
		Object[] args = { entityDTO.getUpdatedBy(), entityDTO.getId() };
		// Soft delete that records who made the change, so the row stays in the table.
		return jdbcTemplate.update(
				"update entity set isActive = 0, updatedBy=?, updateTimeStamp=now() where id = ?", args);
	}

	@Override
	public EntityDTO getEntityByName(String tableName, String entityName) {
		Object[] args = { tableName, entityName };
		// Only the first match is returned if the pair occurs more than once among active rows.
		List<EntityDTO> entityList = jdbcTemplate.query("select * from entity where tableName=? and entityName=? and isActive = 1", args, new BeanPropertyRowMapper(EntityDTO.class));
		if (!entityList.isEmpty()) {
			return entityList.get(0);
		}
		return null;
	}

	@Override
	public EntityDTO getEntityById(int id) {
		Object[] args = { id };
		// An id that exists but is inactive yields null, the same as a missing id.
		List<EntityDTO> entityList = jdbcTemplate.query("select * from entity where id=? and isActive = 1", args,
				new BeanPropertyRowMapper(EntityDTO.class));
		if (!entityList.isEmpty()) {
			return entityList.get(0);
		}
		return null;
	}
}
