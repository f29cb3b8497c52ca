package com.vallario.event.service.impl;

import com.vallario.event.dao.IAppPropertiesEventDao;
import com.vallario.event.dao.dto.SystemParamEventDTO;
import com.vallario.event.service.IAppPropertiesEventService;
import com.vallario.event.service.IUtilityEventService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * This class using for get the system param values
 * </p>
 * 
 */
@Service
public class AppPropertiesEventServiceImpl implements IAppPropertiesEventService {

	/**
	 * Each method here reads through this DAO on every call; no value is cached in this class.
	 */
	@Autowired
	private IAppPropertiesEventDao appPropertiesEventDao;

	@Autowired
	private IUtilityEventService utilityEventService;

	/**
	 * This method used to get System Param Value By Name.
	 * 
	 * @param paramName
	 *            String
	 * @return String
	 */
	@Override
	public String getSystemParamValueByName(String paramName) {
		// A missing parameter yields "" rather than null, so the split-based methods below never
		// see null.
		SystemParamEventDTO systemParamDTO = appPropertiesEventDao.getSystemParamValueByName(paramName);
		if (systemParamDTO != null) {
			return systemParamDTO.getParamValue();
		}
		return "";
	}

	/**
	 * This method used to get system param values.
	 * 
	 * @return List
	 */
	@Override
	public List<SystemParamEventDTO> getSystemParamValues() {
		return appPropertiesEventDao.getSystemParamValues();
	}

	/**
	 * This method used to get Recon Fields.
	 * 
	 * @param fieldName
	 *            String
	 * @return List
	 */
	@Override
	public List<String> getReconFields(String fieldName) {
		List<String> fieldList = new ArrayList<String>();
		String paramValue = getSystemParamValueByName(fieldName);
		// Entries are not trimmed. "A, B" gives "A" and " B". A missing parameter gives a list
		// holding one empty string, not an empty list.
		for (String field : paramValue.split(",")) {
			fieldList.add(field);
		}
		return fieldList;
	}

	/**
	 * This method used to get Dynamic Fields.
	 * 
	 * @param fieldName
	 *            String
	 * @return List
	 */
	@Override
	public List<SystemParamEventDTO> getDynamicFields(String fieldName) {
		List<SystemParamEventDTO> fieldList = new ArrayList<SystemParamEventDTO>();
		String paramValue = getSystemParamValueByName(fieldName);
		// Each entry is read as name~value or name~value~length. For example, "Amount~AMT~12"
		// gives display name Amount, value AMT and length 12.
		for (String dynamicField : paramValue.split(",")) {
			String[] fields = dynamicField.split("~");
			// An entry without a value, such as the empty one of a missing parameter, is skipped.
			if (fields.length < 2) {
				continue;
			}
			SystemParamEventDTO systemParamDTO = new SystemParamEventDTO();
			systemParamDTO.setParamDisplayName(fields[0]);
			systemParamDTO.setParamValue(fields[1]);
			// The length part is optional, so it is set only when a third piece is present.
			if (fields.length > 2) {
				systemParamDTO.setLength(utilityEventService.convertStringToInt(fields[2]));
			}
			fieldList.add(systemParamDTO);
		}
		return fieldList;
	}

	@Override
	public SystemParamEventDTO getSystemParamByName(String paramName) {
		// Unlike getSystemParamValueByName, the DAO result is returned as is, so this may be null.
		return appPropertiesEventDao.getSystemParamValueByName(paramName);
		
	}

}
