package com.vallario.event.dao;

import com.vallario.event.dao.dto.SystemParamEventDTO;

import java.util.List;

/**
 * Reads system parameters, either one looked up by its name or the whole list.
 */
public interface IAppPropertiesEventDao {
	
    SystemParamEventDTO getSystemParamValueByName(String paramName);
	
	List<SystemParamEventDTO> getSystemParamValues();
	
}
