package com.vallario.event.web.dto;

/**
 * Carries one event type: a name chosen from the eventType list and its description.
 */
public class EventTypeDTO extends RecordDTO {

    private String eventTypeName;

    public String getEventTypeName() {
        return eventTypeName;
    }
    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }
}
