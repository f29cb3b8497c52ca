package com.vallario.event.dao;

import com.vallario.event.web.dto.EntityDTO;

import java.util.List;

public interface IEntityDao {

	List<EntityDTO> getEntity();

	int saveEntity(EntityDTO entityDTO);

	int updateEntity(EntityDTO entityDTO);

	int deleteEntity(EntityDTO entityDTO);
	
	/**
	 * The lookup needs both the table name and the entity name.
	 */
	EntityDTO getEntityByName(String tableName, String entityName);
	
	EntityDTO getEntityById(int entityId);
}
