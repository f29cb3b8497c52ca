package com.vallario.event.service.impl;

import com.vallario.event.service.IUtilityEventService;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @result implementation of utility information. 
 *
 *   
 *
 */


@Service
public class UtilityEventServiceImpl implements IUtilityEventService {
	/**
	 * Filled from a String bean in the application context; if several exist, the field name picks
	 * one.
	 */
	@Autowired
	private String baseUrl;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(UtilityEventServiceImpl.class);
	
	/** @see IUtilityEventService#getViewResolverName(HttpSession, String) method.*/
	@Override
	public String getViewResolverName(HttpSession session, String name) {

		String themeName = (String) session.getAttribute("themeName");

		// No theme in the session falls back to "gradient"; for name "entity" and theme "t1" the
		// result is "t1/event/entity".
		if (StringUtils.isEmpty(themeName))
			return "gradient/event/" + name;

		return new StringBuilder(themeName).append("/").append("event").append("/").append(name).toString();

	}
	
	/** @see IUtilityEventService#convertStringToInt(String) method.*/
	@Override
	public int convertStringToInt(String str) {

		// Check for Blank String.
	    if (!StringUtils.isNotEmpty(str)) return 0;   

	    // Check for Numeric characters
	    // Every non-digit is dropped, so "a1b2" gives 12 and "-5" gives 5; the sign is never kept.
	    String strTemp = str.replaceAll("[^0-9]", "");       // Regex to remove all except numerics
	    if (strTemp.length()>0) {

	        int intValue = 0;
	        try {
	        	// Digit runs beyond int range, such as "99999999999", fail to parse and return 0.
	        	intValue = Integer.parseInt(strTemp);
	        } 
	        catch (NumberFormatException ex) {
	        	LOGGER.error("NumberFormatException for String " + strTemp);         // Woops - number must larger than an int!
	        }
	        return intValue;
	    }

	    // No digits found
	    if (str!=null && !str.equals(null)) {
	        try {
	            throw new Exception();
	        } catch (Exception e) {
	        	LOGGER.error("Error in parsing string to int : " + str);
	        }
	    }
	    return 0;
	}
	
	/** @see IUtilityEventService#generateNumber(int, boolean, boolean) method.*/
	@Override
	public String generateNumber(int numberLength, boolean letter, boolean number) {

		// A negative numberLength throws IllegalArgumentException; zero gives an empty string.
		return RandomStringUtils.random(numberLength, letter, number).toUpperCase();
	}
	
	/** @see IUtilityEventService#getBaseUrl() method.*/
	@Override
	public String getBaseUrl() {
		return baseUrl;
	}
	
	/** @see IUtilityEventService#getFromDate(String) method.*/
	@Override
	public String getFromDate(String date) {

		// Start of day is appended here and end of day in getToDate, so a range covers both whole
		// days; null or empty input is returned unchanged.
		if (StringUtils.isNotEmpty(date))
			date = new StringBuilder(date).append(" 00:00:00").toString();
		return date;
	}
	
	/** @see IUtilityEventService#getToDate(String) method.*/
	@Override
	public String getToDate(String date) {

		if (StringUtils.isNotEmpty(date))
			date = new StringBuilder(date).append(" 23:59:59").toString();
		return date;
	}
}
