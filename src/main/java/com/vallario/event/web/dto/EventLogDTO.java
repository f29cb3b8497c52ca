/*
 * Holds one event log record as plain fields with getters and setters and no checks of its own. It
 * carries the numeric ids of the event's category, type, source, handler and event, next to the
 * matching display names, so one object can carry both the keys and their readable labels. It also
 * holds the event's argument and log text, a contact id, the event time, an int active flag and
 * insert and update timestamps. Date values are stored and returned as the same objects, so a
 * caller that changes one changes this record.
 */
package com.vallario.event.web.dto;

import java.util.Date;

public class EventLogDTO {

    /**
     * An int field left unset stays 0, so 0 here cannot be told apart from "not set".
     */
    private int           id;
    /**
     * These ids and the name fields further down are set separately, and nothing here keeps a name
     * matching its id.
     */
    private int           eventCategoryId;
    private int           eventTypeId;
    private int           eventSourceId;
    private int           eventHandlerId;
    private int           eventId;
    private String        eventArgs;
    private String        eventLog;
    private String        contactId;
    private Date          eventDateTime;
    /**
     * The active flag is an int, not a boolean; its allowed values are decided by the callers that
     * set it.
     */
    private int           isActive;

    /**
     * Display names for the category, type, source, handler and event whose ids are held above.
     */
    private String        categoryName;
    private String        eventTypeName;
    private String        sourceName;
    private String        handlerName;
    private String        eventName;

    /**
     * Both timestamps are plain Date references with no default; each stays null until a caller
     * sets it.
     */
    private Date          insertTimeStamp;
    private Date          updateTimeStamp;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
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
    public int getEventId() {
        return eventId;
    }
    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
    public String getEventArgs() {
        return eventArgs;
    }
    public void setEventArgs(String eventArgs) {
        this.eventArgs = eventArgs;
    }
    public String getEventLog() {
        return eventLog;
    }
    public void setEventLog(String eventLog) {
        this.eventLog = eventLog;
    }
    public Date getEventDateTime() {
        return eventDateTime;
    }
    /**
     * The Date passed in is kept as the same object, not a copy.
     */
    public void setEventDateTime(Date eventDateTime) {
        this.eventDateTime = eventDateTime;
    }
    public int getIsActive() {
        return isActive;
    }
    public void setIsActive(int isActive) {
        this.isActive = isActive;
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
    public String getEventName() {
        return eventName;
    }
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
    public Date getInsertTimeStamp() {
        return insertTimeStamp;
    }
    public void setInsertTimeStamp(Date insertTimeStamp) {
        this.insertTimeStamp = insertTimeStamp;
    }
    public Date getUpdateTimeStamp() {
        return updateTimeStamp;
    }
    public void setUpdateTimeStamp(Date updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }
    /**
     * Unlike the other ids in this record, the contact id is a String, so it can be null and is
     * not limited to numbers.
     */
    public String getContactId() {
        return contactId;
    }
    public void setContactId(String contactId) {
        this.contactId = contactId;
    }
}
