package com.vallario.event.dao;

import com.vallario.event.web.dto.EntityParameterDTO;

import java.util.List;

public interface IEntityParameterDao {

	List<EntityParameterDTO> getEntityParameter();

	int saveEntityParameter(EntityParameterDTO entityParameterDTO);

	int updateEntityParameter(EntityParameterDTO entityParameterDTO);

	int deleteEntityParameter(EntityParameterDTO entityParameterDTO);
	
	/**
	 * Both lookups take one int id: the parameter's own id, or the id of its entity.
	 */
	EntityParameterDTO getEntityParameterById(int id);
	
	EntityParameterDTO getEntityParameterByEntity(int entityId);
}
