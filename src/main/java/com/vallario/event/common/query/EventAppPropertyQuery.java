/*
 * Reads the active sys_param row with the given paramName, returning all of its columns.
 */
package com.vallario.event.common.query;

public class EventAppPropertyQuery {
	
	public static final String SELECT_SYSTEM_PARAM_VALUE_BY_PARAM_NAME = "select * from sys_param where paramName = ? and isActive = 1";
}
