/*
 * Handles reads and writes for entityParameter rows, which belong to an entity through entityId.
 * The approved list joins entity to add entityName to each row. The save path allows only one
 * active parameter per entityId, using getEntityParameterByEntity as the check. Deletes are soft
 * (isActive = 0), and single-row reads ignore inactive rows.
 */
package com.vallario.event.dao.impl;

import com.vallario.event.dao.IEntityParameterDao;
import com.vallario.event.web.dto.EntityParameterDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EntityParameterDaoImpl implements IEntityParameterDao {
	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	@Override
	public List<EntityParameterDTO> getEntityParameter() {
		// The inner join drops parameters whose entityId has no entity row. Entity isActive is not
		// checked, so parameters of a soft-deleted entity are still listed.
		return jdbcTemplate.query(
				"select p.*,e.entityName from entityParameter p inner join entity e on e.id = p.entityId where p.isActive = 1 and p.isApproved = 1",
				new BeanPropertyRowMapper(EntityParameterDTO.class));
	}

	@Override
	public int saveEntityParameter(EntityParameterDTO entityParameterDTO) {
		// The check compares entityId only, never the name. For example, if entity 5 already has
		// an active parameter, saving a second one with a different name still returns 2.
		if (getEntityParameterByEntity(entityParameterDTO.getEntityId()) == null) {
			Object[] args = { entityParameterDTO.getEntityId(), entityParameterDTO.getEntityParameterName(),
					entityParameterDTO.getDescription(), entityParameterDTO.getCreatedBy() };
			return jdbcTemplate.update(
					"insert into entityParameter set entityId=?, entityParameterName=?, description=?, createdBy=?",
					args);
		}
		// 2 is the duplicate marker, distinct from the 1 returned when the insert adds one row.
		return 2;
	}

	@Override
	public int updateEntityParameter(EntityParameterDTO entityParameterDTO) {
		Object[] args = { entityParameterDTO.getEntityId(), entityParameterDTO.getEntityParameterName(),
				entityParameterDTO.getDescription(), entityParameterDTO.getUpdatedBy(), entityParameterDTO.getId() };
		// The one-per-entity check is not repeated here, so an update can set an entityId that
		// already has an active parameter.
		return jdbcTemplate.update(
				"update entityParameter set entityId=?, entityParameterName=?, description=?, updatedBy=?, updateTimeStamp=now() where id = ?",
				args);
	}

	@Override
	public int deleteEntityParameter(EntityParameterDTO entityParameterDTO) {
		Object[] args = { entityParameterDTO.getUpdatedBy(), entityParameterDTO.getId() };
		// Soft delete that keeps the row and records the updater.
		return jdbcTemplate.update(
				"update entityParameter set isActive = 0, updatedBy=?, updateTimeStamp=now() where id = ?", args);
	}

	@Override
	public EntityParameterDTO getEntityParameterByEntity(int entityId) {
		Object[] args = { entityId };
		// Returns the first active parameter for the entity, or null when there is none.
		List<EntityParameterDTO> entityParameterList = jdbcTemplate.query(
				"select * from entityParameter where entityId=? and isActive = 1", args,
				new BeanPropertyRowMapper(EntityParameterDTO.class));
		if (!entityParameterList.isEmpty()) {
			return entityParameterList.get(0);
		}
		return null;
	}

	@Override
	public EntityParameterDTO getEntityParameterById(int id) {
		Object[] args = { id };
		// Inactive or missing ids both give null.
		List<EntityParameterDTO> entityParameterList = jdbcTemplate
				.query("select * from entityParameter where id=? and isActive = 1", args,
						new BeanPropertyRowMapper(EntityParameterDTO.class));
		if (!entityParameterList.isEmpty()) {
			return entityParameterList.get(0);
		}
		return null;
	}
}
