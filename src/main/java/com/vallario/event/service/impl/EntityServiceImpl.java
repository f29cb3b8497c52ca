package com.vallario.event.service.impl;

import com.vallario.event.dao.IEntityDao;
import com.vallario.event.service.IEntityService;
import com.vallario.event.web.dto.EntityDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * This class for have all Entity service functions.
 * </p>
 * 
 */
@Service
public class EntityServiceImpl implements IEntityService {

	/**
	 * Every method delegates to this DAO with no validation or caching, so the int results are
	 * whatever the DAO reports.
	 */
	@Autowired
	private IEntityDao entityDao;

	/**
	 * This Method used to get complete Entity List.
	 * 
	 * @return List
	 */
	@Override
	public List<EntityDTO> getEntity() {
		return entityDao.getEntity();
	}

	/**
	 * This Method used to save Entity details.
	 * 
	 * @param entityDTO
	 *            EntityDTO
	 * @return int
	 */
	@Override
	public int saveEntity(EntityDTO entityDTO) {
		return entityDao.saveEntity(entityDTO);
	}

	/**
	 * This Method used to update Entity details.
	 * 
	 * @param entityDTO
	 *            EntityDTO
	 * @return int
	 */
	@Override
	public int updateEntity(EntityDTO entityDTO) {
		return entityDao.updateEntity(entityDTO);
	}

	/**
	 * This Method used to delete Entity details.
	 * 
	 * @param entityDTO
	 *            EntityDTO
	 * @return int
	 */
	@Override
	public int deleteEntity(EntityDTO entityDTO) {
		return entityDao.deleteEntity(entityDTO);
	}

	/**
	 * This Method used to get Entity details By Table Name And Entity Name.
	 * 
	 * @param tableName String 
	 * @param entityName
	 *            String
	 * @return EntityDTO
	 */
	@Override
	public EntityDTO getEntityByName(String tableName, String entityName) {
		// Both names are passed in the same order, table name first; a lookup by entity name alone
		// is not offered here.
		return entityDao.getEntityByName(tableName, entityName);
	}

	/**
	 * This Method used to get Entity details By Entity Id.
	 * 
	 * @param id int
	 * @return EntityDTO
	 */
	@Override
	public EntityDTO getEntityById(int id) {
		return entityDao.getEntityById(id);
	}

}
