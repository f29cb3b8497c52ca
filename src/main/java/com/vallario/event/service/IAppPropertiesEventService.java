/*
 * Reads system parameters either as a single value or a full SystemParamEventDTO by name, or as
 * lists for all parameters and for a given field name.
 */
package com.vallario.event.service;

import com.vallario.event.dao.dto.SystemParamEventDTO;

import java.util.List;

/**
 * Service interfaces for fetching application properties and system parameters
 **/
public interface IAppPropertiesEventService {
	
	String getSystemParamValueByName(String param);
	List<SystemParamEventDTO> getSystemParamValues();
	List<String> getReconFields(String fieldName);
	List<SystemParamEventDTO> getDynamicFields(String fieldName);
	SystemParamEventDTO getSystemParamByName(String param);

}
