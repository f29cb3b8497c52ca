package com.vallario.event.common.constant;

/**
 * Page names whose values equal the matching EventConstants keys. The two classes are still
 * separate, so changing one does not change the other.
 */
public class PageConstant {
	// event Category
	public static final String EVENT_CATEGORY = "eventCategory";
	// event Type
	public static final String EVENT_TYPE = "eventType";
	
	// event Source
	public static final String EVENT_SOURCE = "eventSource";
	
	// event Handler
	public static final String EVENT_HANDLER = "eventHandler";
	
	// Entity
	public static final String ENTITY = "entity";
	
	// Entity Parameter
	public static final String ENTITY_PARAMETER = "entityParameter";
	
	// event Parameter
	public static final String EVENT_PARAMETER = "eventParameter";
	
	// Common Variable
	public static final String COMM_VARIABLE = "commVariable";
	
	// event
	public static final String EVENT = "event";
	
	// EventParameterDetail
	public static final String EVENT_PARAMETER_MODAL = "eventParameterDetailModal";
	
	// event_msg
	public static final String EVENT_MSG_TEMPLATE = "eventMsgTemplate";
}
