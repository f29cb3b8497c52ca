package com.vallario.event.service.impl;

import com.vallario.event.dao.IEventAppPropertiesDao;
import com.vallario.event.service.IEventAppPropertiesService;
import com.vallario.event.web.dto.SystemParamDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * This class is to get System Params
 * </p>
 * 
 */
@Service
public class EventAppPropertiesServiceImpl implements IEventAppPropertiesService {

	/**
	 * Reads parameters through its own DAO and DTO type, separate from
	 * AppPropertiesEventServiceImpl.
	 */
	@Autowired
	private IEventAppPropertiesDao eventAppPropertiesDao;

	/**
	 * This method used to get Event Fields
	 * 
	 * @param fieldName
	 *            String
	 * @return List
	 */
	@Override
	public List<String> getEventFields(String fieldName) {
		List<String> fieldList = new ArrayList<String>();
		String paramValue = getSystemParamValueByName(fieldName);
		// No trimming is done. A missing parameter gives a list with one empty string.
		for (String field : paramValue.split(",")) {
			fieldList.add(field);
		}
		return fieldList;
	}
	
	/**
	 * This Method used to get System Param Value By Name.
	 * 
	 * @param paramName
	 *            String
	 * @return String
	 */
	@Override
	public String getSystemParamValueByName(String paramName) {
		SystemParamDTO systemParamDTO = eventAppPropertiesDao.getSystemParamValueByName(paramName);
		if (systemParamDTO != null) {
			return systemParamDTO.getParamValue();
		}
		// The empty-string fallback lets getEventFields split without a null check.
		return "";
	}

}
