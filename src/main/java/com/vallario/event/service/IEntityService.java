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
	 * An entity is found by screen name within one client code, so both must be given.
	 */
	EntityDTO getEntityByName(String screenName, String clientCode);
	EntityDTO getEntityById(int id);
	
}
