/*
 * Serves both the device API's event group and the admin event screens. The API test posts the
 * four ids, eventName and description, and reads the same fields back in eventList.
 */
package com.vallario.event.web.dto;

/**
 * Carries one event with the ids of its category, type, source and handler, and their names
 * where the query joins them.
 */
public class EventDTO extends RecordDTO {

    /**
     * The four ids are primitive ints, so a JSON body or form that leaves one out gives 0, not
     * null.
     */
    private int    eventCategoryId;
    private int    eventTypeId;
    private int    eventSourceId;
    private int    eventHandlerId;
    /**
     * Adding an eventName that already exists is refused: the screen test expects "Event Name
     * Already Exists." and the API test expects "Event Aready Exist".
     */
    private String eventName;
    /**
     * The name fields are not sent on add or edit. The admin event list shows sourceName, for
     * example Role for eventSourceId 1.
     */
    private String categoryName;
    private String eventTypeName;
    private String sourceName;
    private String handlerName;

    public int getEventCategoryId() {
        return eventCategoryId;
    }
    public void setEventCategoryId(int eventCategoryId) {
        this.eventCategoryId = eventCategoryId;
    }
    public int getEventTypeId() {
        return eventTypeId;
    }
    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }
    public int getEventSourceId() {
        return eventSourceId;
    }
    public void setEventSourceId(int eventSourceId) {
        this.eventSourceId = eventSourceId;
    }
    public int getEventHandlerId() {
        return eventHandlerId;
    }
    public void setEventHandlerId(int eventHandlerId) {
        this.eventHandlerId = eventHandlerId;
    }
    public String getEventName() {
        return eventName;
    }
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
    public String getCategoryName() {
        return categoryName;
    }
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
    public String getEventTypeName() {
        return eventTypeName;
    }
    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }
    public String getSourceName() {
        return sourceName;
    }
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
    public String getHandlerName() {
        return handlerName;
    }
    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }
}
