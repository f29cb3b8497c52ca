package com.vallario.event.dao;

import com.vallario.event.web.dto.EntityParameterDTO;

import java.util.List;

public interface IEntityParameterDao {

	List<EntityParameterDTO> getEntityParameter();

	int saveEntityParameter(EntityParameterDTO entityParameterDTO);

	int updateEntityParameter(EntityParameterDTO entityParameterDTO);

	int deleteEntityParameter(EntityParameterDTO entityParameterDTO);
	
	/**
	 * Both lookups take one int id; their parameter names differ from the method names, so check
	 * which id each expects.
	 */
	EntityParameterDTO getEntityParameterById(int entityParameterDetailId);
	
	EntityParameterDTO getEntityParameterByEntity(int entityParameterId);
}
