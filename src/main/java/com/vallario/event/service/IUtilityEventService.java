package com.vallario.event.service;

import javax.servlet.http.HttpSession;

/**
 * Utility interface class for Event
 **/
public interface IUtilityEventService {

	String getViewResolverName(HttpSession httpSession, String viewResolverName);
	int convertStringToInt(String text);
	String generateNumber(int numberLength, boolean letter, boolean number);
	String getBaseUrl();
	/**
	 * Each takes a date string and returns it as a string, widened to the start or end of that day.
	 */
	String getFromDate(String date);
	String getToDate(String date);
	
}
