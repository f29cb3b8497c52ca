/*
 * User-facing message strings for the REST layer, grouped by the kind of record they report on.
 * Each of the eight record groups holds the same six messages in the same order: update error,
 * update success, added, already exists, delete success and delete error. Two token messages open
 * the class and one validation message closes it.
 */
package com.vallario.event.common.utility.constant;

public class RestWebServiceErrConstants {

	/**
	 * Messages for failing to create a token and for rejecting a token.
	 */
	public static final String TOKEN_ERR_MSG = "Unable to Create Token. Please try Again";
	public static final String INVALID_TOKEN_ERR_MSG = "Invalid Token. Please try Again";
	
	/**
	 * The update-success constant ends in _SUCCES in this group and the next four, but in _SUCCESS
	 * from the entity parameter group on, so any reference has to match the exact spelling of its
	 * group.
	 */
	public static final String EVENT_CATEGORY_UPDATE_ERROR = "Error in Update Event Category";
	public static final String EVENT_CATEGORY_UPDATE_SUCCES = "Event Category Updated Successfully";
	public static final String EVENT_CATEGORY_ADDED = "Event Category Added Successfully";
	public static final String EVENT_CATEGORY_ALREADY_EXISTS = "Event Category Aready Exist";
	/**
	 * Every delete-success message in this class is declared as Object rather than String, so code
	 * that needs a String must convert it; these are also the only messages that end with a
	 * period.
	 */
	public static final Object EVENT_CATEGORY_DELETE_SUCCESS="Event Category Deleted Successfully.";
	public static final String EVENT_CATEGORY_DELETE_ERROR = "Error in Delete Event Category";
	
	public static final String EVENT_TYPE_UPDATE_ERROR = "Error in Update Event Type";
	public static final String EVENT_TYPE_UPDATE_SUCCES = "Event Type Updated Successfully";
	public static final String EVENT_TYPE_ADDED = "Event Type Added Successfully";
	public static final String EVENT_TYPE_ALREADY_EXISTS = "Event Type Aready Exist";
	public static final Object EVENT_TYPE_DELETE_SUCCESS="Event Type Deleted Successfully.";
	public static final String EVENT_TYPE_DELETE_ERROR = "Error in Delete Event Type";
	
	public static final String EVENT_HANDLER_UPDATE_ERROR = "Error in Update Event Handler";
	public static final String EVENT_HANDLER_UPDATE_SUCCES = "Event Handler Updated Successfully";
	public static final String EVENT_HANDLER_ADDED = "Event Handler Added Successfully";
	public static final String EVENT_HANDLER_ALREADY_EXISTS = "Event Handler Aready Exist";
	public static final Object EVENT_HANDLER_DELETE_SUCCESS="Event Handler Deleted Successfully.";
	public static final String EVENT_HANDLER_DELETE_ERROR = "Error in Delete Event Handler";
	
	public static final String EVENT_SOURCE_UPDATE_ERROR = "Error in Update Event Source";
	public static final String EVENT_SOURCE_UPDATE_SUCCES = "Event Source Updated Successfully";
	public static final String EVENT_SOURCE_ADDED = "Event Source Added Successfully";
	public static final String EVENT_SOURCE_ALREADY_EXISTS = "Event Source Aready Exist";
	public static final Object EVENT_SOURCE_DELETE_SUCCESS="Event Source Deleted Successfully.";
	public static final String EVENT_SOURCE_DELETE_ERROR = "Error in Delete Event Source";
	
	public static final String ENTITY_UPDATE_ERROR = "Error in Update Entity";
	public static final String ENTITY_UPDATE_SUCCES = "Entity Updated Successfully";
	public static final String ENTITY_ADDED = "Entity Added Successfully";
	public static final String ENTITY_ALREADY_EXISTS = "Entity Aready Exist";
	public static final Object ENTITY_DELETE_SUCCESS="Entity Deleted Successfully.";
	public static final String ENTITY_DELETE_ERROR = "Error in Delete Entity";
	
	/**
	 * From this group on, the update-success constant is spelled with the full _SUCCESS suffix.
	 */
	public static final String ENTITY_PARAMETER_UPDATE_ERROR = "Error in Update Entity Parameter";
	public static final String ENTITY_PARAMETER_UPDATE_SUCCESS = "Entity Parameter Updated Successfully";
	public static final String ENTITY_PARAMETER_ADDED = "Entity Parameter Added Successfully";
	public static final String ENTITY_PARAMETER_ALREADY_EXISTS = "Entity Parameter Aready Exist";
	public static final Object ENTITY_PARAMETER_DELETE_SUCCESS="Entity Parameter Deleted Successfully.";
	public static final String ENTITY_PARAMETER_DELETE_ERROR = "Error in Delete Entity Parameter";
	
	public static final String EVENT_UPDATE_ERROR = "Error in Update Event";
	public static final String EVENT_UPDATE_SUCCESS = "Event Updated Successfully";
	public static final String EVENT_ADDED = "Event Added Successfully";
	public static final String EVENT_ALREADY_EXISTS = "Event Aready Exist";
	public static final Object EVENT_DELETE_SUCCESS="Event Deleted Successfully.";
	public static final String EVENT_DELETE_ERROR = "Error in Delete Event";
	
	public static final String EVENT_PARAMETER_UPDATE_ERROR = "Error in Update Event Parameter";
	public static final String EVENT_PARAMETER_UPDATE_SUCCESS = "Event Parameter Updated Successfully";
	public static final String EVENT_PARAMETER_ADDED = "Event Parameter Added Successfully";
	public static final String EVENT_PARAMETER_ALREADY_EXISTS = "Event Parameter Aready Exist";
	public static final Object EVENT_PARAMETER_DELETE_SUCCESS="Event Parameter Deleted Successfully.";
	public static final String EVENT_PARAMETER_DELETE_ERROR = "Error in Delete Event Parameter";

	
	/**
	 * Not tied to any record group; it reports that required fields were left empty.
	 */
	public static final String VALIDATION_ERROR = "Please Enter Required Fields";

}
