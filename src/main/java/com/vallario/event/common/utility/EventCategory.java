package com.vallario.event.common.utility;

/**
 * Two event categories, each paired with a capitalised label such as "Manual".
 */
public enum EventCategory {
	AUTOMATIC("Automatic"),
	MANUAL("Manual"); 
	
	private String eventCategory;

	EventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public String getEventCategory() {
        return eventCategory;
    }
}
