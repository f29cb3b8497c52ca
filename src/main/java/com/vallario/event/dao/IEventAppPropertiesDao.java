package com.vallario.event.dao;

import com.vallario.event.web.dto.SystemParamDTO;

/**
 * Looks up a single system parameter by name, returning a SystemParamDTO.
 */
public interface IEventAppPropertiesDao {
	
    SystemParamDTO getSystemParamValueByName(String paramName);
	
}
