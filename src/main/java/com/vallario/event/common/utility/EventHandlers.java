/*
 * Lists handler kinds; the only one, COMMUNICATION, carries the label "Communication".
 */
package com.vallario.event.common.utility;

public enum EventHandlers {
	COMMUNICATION("Communication");
	
	private String eventHandler;

	EventHandlers(String eventHandler) {
        this.eventHandler = eventHandler;
    }

    public String getEventHandler() {
        return eventHandler;
    }
}
