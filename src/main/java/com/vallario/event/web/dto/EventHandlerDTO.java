package com.vallario.event.web.dto;

/**
 * Carries one event handler: a name chosen from the eventHandler list and its description.
 */
public class EventHandlerDTO extends RecordDTO {

    private String handlerName;

    public String getHandlerName() {
        return handlerName;
    }
    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }
}
