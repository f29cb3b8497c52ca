/*
 * Shared constants: separators and punctuation, a digit-stripping regex, day-boundary time
 * suffixes, and the key names under which records and their lists are stored. Most keys come as a
 * singular name such as eventCategory beside a plural one such as eventCategoryList. The same
 * values repeat under other names and in other constant classes, so code that matches keys depends
 * on the string value, not on the constant's name.
 */
package com.vallario.event.common.constant;

public class EventConstants {
	
	public static final String SLASH = "/";
	public static final String GRADIENT = "gradient";
	public static final String THEME_NAME = "themeName";
	public static final String COMMA = ",";
	public static final String TILDE = "~";
	/**
	 * This regex class matches any character other than 0 to 9. Used with String.replaceAll and
	 * BLANK as the replacement, it keeps only the digits, so a1b2 becomes 12.
	 */
	public static final String CHAR_SET_ALL_NON_INT = "[^0-9]";
	public static final String COLON = ":";
	/**
	 * ZERO_STRING and ZERO hold zero as text and as an int, so the right one can be used for
	 * string or numeric comparisons.
	 */
	public static final String ZERO_STRING = "0";
	public static final String BLANK = "";
	public static final int ZERO = 0;
	/**
	 * The leading space lets these suffixes follow a date-only string, marking the first and last
	 * whole second of that day, for example as the bounds of an inclusive range.
	 */
	public static final String ZERO_TIMESTAMP = " 00:00:00";
	public static final String TWENTY_THREE_TIMESTAMP = " 23:59:59";
	
	// Common
	public static final String MESSAGE = "message";
	public static final String IS_SUCCESS = "is_success";
	public static final String ACTION = "action";
	public static final String SUCCESS = "success";
	public static final String FAILURE = "failure";
	public static final String UPDATE = "update";
	
	// event Category
	public static final String EVENT = "event";
	public static final String EVENT_CATEGORY = "eventCategory";
	public static final String EVENT_CATEGORY_LIST = "eventCategoryList";
	public static final String EVENT_TYPE_LIST = "eventTypeList";
	
	// event Type
	public static final String EVENT_TYPE = "eventType";
	public static final String EVENT_CATEGORY_TYPE = "eventCategoryType";
	public static final String EVENT_CATEGORY_TYPE_LIST = "eventCategoryTypeList";
	public static final String EVENT_TYPE_SYS_LIST = "eventTypeSysList";
	
	// event Source
	public static final String EVENT_SOURCE_LIST = "eventSourceList";
	public static final String EVENT_SOURCE = "eventSource";
	
	// event Handler
	public static final String EVENT_HANDLER_LIST = "eventHandlerList";
	public static final String EVENT_HANDLER_TYPE = "eventHandler";
	public static final String EVENT_HANDLER_TYPE_LIST = "eventHandlerTypeList";
	public static final String EVENT_HANDLER = "eventHandler";
	
	// Entity
	public static final String ENTITY = "entity";
	public static final String ENTITY_LIST = "entityList";
	public static final String EVENT_ENTITY_DB = "eventEntityDB";
	public static final String TABLES_LIST = "tablesList";
	
	// Entity Parameter
	public static final String ENTITY_PARAMETER = "entityParameter";
	public static final String ENTITY_PARAMETER_LIST = "entityParameterList";
	public static final String COLUMN_NAME_LIST = "columnNameList";
	
	
	// event Parameter
	public static final String EVENT_PARAMETER = "eventParameter";
	public static final String EVENT_PARAMETER_LIST = "eventParameterList";
	
	// Common Variable
	public static final String COMM_VARIABLE = "commVariable";
	public static final String COMM_VARIABLE_LIST = "commVariableList";
	
	// event
	public static final String EVENT_LIST = "eventList";
	/**
	 * EVENTS holds the same value as EVENT, so both names refer to the key event.
	 */
	public static final String EVENTS = "event";
	public static final String ENTITY_ID = "entityId";
	public static final String ENTITY_PARAMETER_NAME = "entityParameterName";
	public static final String VARIABLE_NAME = "variableName";
	public static final String DESCRIPTION = "description";
	public static final String EVENT_PARAMETER_DETAIL_LIST = "eventParameterDetailList";
	public static final String EVENT_PARAMETER_DETAIL = "eventParameterDetail";
	
	public static final String MANUAL_EVENT_CATEGORY = "manual";
	
	// event_msg
	public static final String EVENT_MSG_TEMPLATE = "eventMsgTemplate";
	public static final String EVENT_MSG_TEMPLATE_LIST = "eventMsgTemplateList";
	public static final String SPACE = " ";
	public static final String EVENT_SOURCE_OTHER="Other";
	public static final String EVENT_SOURCE_MENU_QUERY="eventSourceMenuQuery";
	public static final String EVENT_SOURCE_SUB_MENU_QUERY="eventSourceSubMenuQuery";
	public static final String EVENT_SOURCE_MENU_LIST="eventSourceMenuList";
	public static final String ONE="1";
	public static final String UNDER_SCORE="_";
	public static final String COMMON_EVENT = "CommonEvent";
	/**
	 * This is exactly the token in each ScreenMessageConstant message, including both percent
	 * signs, so a plain string replace fills it with a screen label.
	 */
	public static final String SCREEN_NAME = "%SCREEN_NAME%";
	public static final String MSG_TEMPLATE = "msgTemplate";
}
