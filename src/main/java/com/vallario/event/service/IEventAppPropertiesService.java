package com.vallario.event.service;

import java.util.List;

/**
 * Service interfaces for fetching event fields and system parameters
 **/
public interface IEventAppPropertiesService {
	
	List<String> getEventFields(String fieldName);
	/**
	 * Shares this signature with IAppPropertiesEventService, so one class can implement both.
	 */
	String getSystemParamValueByName(String param);

}
