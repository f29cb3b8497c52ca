package com.vallario.event.service;

import com.vallario.event.web.dto.EntityDTO;

import java.util.List;

/**
 * Interface class for Entity operation
 **/
public interface IEntityService {

	List<EntityDTO> getEntity();
	int saveEntity(EntityDTO entityDTO);
	int updateEntity(EntityDTO entityDTO);
	int deleteEntity(EntityDTO entityDTO);
	/**
	 * An entity is found by its table name and entity name together, so both must be given.
	 */
	EntityDTO getEntityByName(String tableName, String entityName);
	EntityDTO getEntityById(int id);
	
}
