/*
 * Key names for REST code: app and apiKey identifiers, a message key, an insert action, and
 * singular and List keys for categories, types, handlers, sources, entities, entity parameters,
 * events and event parameters.
 */
package com.vallario.event.common.constant;

public class RestAPIConstants {

	public static final String APP = "app";

	public static final String API_KEY = "apiKey";

	public static final String MESSAGE = "message";

	public static final String INSERT = "insert";

	public static final String EVENT_CATEGORY = "eventCategory";
	public static final String EVENT_CATEGORY_LIST = "eventCategoryList";

	public static final String EVENT_CATEGORY_TYPE_LIST = "eventCategoryTypeList";

	public static final String EVENT_TYPE = "eventType";
	public static final String EVENT_TYPE_LIST = "eventTypeList";
	/**
	 * The value here is eventTypeSystemList, while EventConstants.EVENT_TYPE_SYS_LIST is
	 * eventTypeSysList, so the two keys do not match each other.
	 */
	public static final String EVENT_TYPE_SYSTEM_LIST = "eventTypeSystemList";

	public static final String EVENT_HANDLER = "eventHandler";
	public static final String EVENT_HANDLER_LIST = "eventHandlerList";
	public static final String EVENT_HANDLER_TYPE_LIST = "eventHandlerTypeList";

	public static final String EVENT_SOURCE = "eventSource";
	public static final String EVENT_SOURCE_LIST = "eventSourceList";

	public static final String ENTITY = "entity";
	public static final String ENTITY_LIST = "entityList";
	/**
	 * The value here is entityDBList, while EventConstants uses eventEntityDB, so code that
	 * exchanges keys between the two classes needs the exact strings.
	 */
	public static final String ENTITY_DB_LIST = "entityDBList";

	public static final String ENTITY_PARAMETER = "entityParameter";
	public static final String ENTITY_PARAMETER_LIST = "entityParameterList";

	public static final String EVENT = "event";
	public static final String EVENT_LIST = "eventList";

	public static final String EVENT_PARAMETER = "eventParameter";
	public static final String EVENT_PARAMETER_LIST = "eventParameterList";
}
