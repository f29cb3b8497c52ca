package com.vallario.event.dao;

import com.vallario.event.web.dto.EntityDTO;

import java.util.List;

public interface IEntityDao {

	List<EntityDTO> getEntity();

	int saveEntity(EntityDTO entityDTO);

	int updateEntity(EntityDTO entityDTO);

	int deleteEntity(EntityDTO entityDTO);
	
	/**
	 * The lookup needs both the entity name and the entity key.
	 */
	EntityDTO getEntityByName(String entityName, String entityKey);
	
	EntityDTO getEntityById(int entityId);
}
