/*
 * Outcome codes for add, update and delete actions; each constant carries a string equal to its
 * own name, returned by getCommonEventSource.
 */
package com.vallario.event.common.utility;

public enum CommonScreenEvent {
	ADD_SUCCESS("ADD_SUCCESS"),
	ALREADY_EXISTS("ALREADY_EXISTS"),
	ADD_ERROR("ADD_ERROR"),
	UPDATE_ERROR("UPDATE_ERROR"),
	UPDATE_SUCCESS("UPDATE_SUCCESS"),
	DELETE_SUCCESS("DELETE_SUCCESS"),
	DELETE_ERROR("DELETE_ERROR")
	
	; 
	private String commonEventSource;

    CommonScreenEvent(String eventSource) {
        this.commonEventSource = eventSource;
    }

    public String getCommonEventSource() {
        return commonEventSource;
    }
}
