package com.vallario.event.service.impl;

import com.vallario.event.dao.IEntityParameterDao;
import com.vallario.event.service.IEntityParameterService;
import com.vallario.event.web.dto.EntityParameterDTO;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * This class for have all EntityParameter service functions.
 * </p>
 * 
 */
@Service
public class EntityParameterServiceImpl implements IEntityParameterService {

	/**
	 * Every method passes straight to this DAO and returns its result unchanged, with no
	 * validation here.
	 */
	@Autowired
	private IEntityParameterDao entityParameterDao;

	/**
	 * This Method used to get complete EntityParameter List.
	 * 
	 * @return List
	 */
	@Override
	public List<EntityParameterDTO> getEntityParameter() {
		return entityParameterDao.getEntityParameter();
	}

	/**
	 * This Method used to save EntityParameter details.
	 * 
	 * @param entityParameterDTO
	 *            EntityParameterDTO
	 * @return int
	 */
	@Override
	public int saveEntityParameter(EntityParameterDTO entityParameterDTO) {
		return entityParameterDao.saveEntityParameter(entityParameterDTO);
	}

	/**
	 * This Method used to update EntityParameter details.
	 * 
	 * @param entityParameterDTO
	 *            EntityParameterDTO
	 * @return int
	 */
	@Override
	public int updateEntityParameter(EntityParameterDTO entityParameterDTO) {
		return entityParameterDao.updateEntityParameter(entityParameterDTO);
	}

	/**
	 * This Method used to delete EntityParameter details.
	 * 
	 * @param entityParameterDTO
	 *            EntityParameterDTO
	 * @return int
	 */
	@Override
	public int deleteEntityParameter(EntityParameterDTO entityParameterDTO) {
		return entityParameterDao.deleteEntityParameter(entityParameterDTO);
	}

	/**
	 * This Method used to get EntityParameter details By EntityParameter Id.
	 * 
	 * @param id int
	 * @return EntityParameterDTO
	 */
	@Override
	public EntityParameterDTO getEntityParameterById(int id) {
		return entityParameterDao.getEntityParameterById(id);
	}

	/**
	 * This Method used to get EntityParameter details By Entity Id.
	 * 
	 * @param entityId int
	 * @return EntityParameterDTO
	 */
	@Override
	public EntityParameterDTO getEntityParameterByEntity(int entityId) {
		return entityParameterDao.getEntityParameterByEntity(entityId);
	}

	/**
	 * This Method used to get the EntityParameter names By Entity Id.
	 * 
	 * @param entityId int
	 * @return List, or null when no parameter names exist
	 */
	@Override
	public List<String> getEntityParamListByEntityId(int entityId) {
		// Only the first parameter record for the entity is used; its name field holds a
		// comma-separated list.
		EntityParameterDTO entityParameter = getEntityParameterByEntity(entityId);
		// isNotEmpty treats null and "" alike, so both fall through to the null return.
		if (entityParameter != null && StringUtils.isNotEmpty(entityParameter.getEntityParameterName())) {
			// "a,b,c" becomes [a, b, c] with no trimming. The list from Arrays.asList is
			// fixed-size, so callers cannot add or remove items.
			return Arrays.asList(entityParameter.getEntityParameterName().split(","));
		}
		// Callers get null, not an empty list, when the entity has no parameters.
		return null;
	}

}
