package com.vallario.event.service;

import javax.servlet.http.HttpSession;

/**
 * Utility interface class for Event
 **/
public interface IUtilityEventService {

	String getViewResolverName(HttpSession httpSession, String viewResolverName);
	int convertStringToInt(String text);
	String generateNumber(int digit, boolean isN, boolean isC);
	String getBaseUrl();
	/**
	 * The from and to dates both come from the same frequency string and are returned as strings.
	 */
	String getFromDate(String frequency);
	String getToDate(String frequency);
	
}
