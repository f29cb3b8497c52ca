/*
 * Contract for listing, saving, updating and deleting entity parameters, each write taking a whole
 * EntityParameterDTO and returning an int, plus lookups by parameter id or by entity id.
 */
package com.vallario.event.service;

import com.vallario.event.web.dto.EntityParameterDTO;

import java.util.List;

/**
 * Interface class for Entity Parameter operation
 **/
public interface IEntityParameterService {
	
	List<EntityParameterDTO> getEntityParameter();
	int saveEntityParameter(EntityParameterDTO entityParameterDTO);
	int updateEntityParameter(EntityParameterDTO entityParameterDTO);
	int deleteEntityParameter(EntityParameterDTO entityParameterDTO);
	EntityParameterDTO getEntityParameterById(int id);
	EntityParameterDTO getEntityParameterByEntity(int entityId);
	List<String> getEntityParamListByEntityId(int entityId);
	
}
