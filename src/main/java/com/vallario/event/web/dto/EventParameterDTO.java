/*
 * Does not extend RecordDTO, so it has no description of its own. The API test sends each detail
 * row as an object with entityId, entityParameterName, variableName and description, and the
 * screens send those same fields as numbered form fields.
 */
package com.vallario.event.web.dto;

import java.util.List;

/**
 * Carries the parameters of one event of a source, with their detail rows.
 */
public class EventParameterDTO {

    /**
     * 0 on add. On edit it names the row to replace, and the tests expect the parameter to be
     * stored again under a new id.
     */
    private int                           id;
    private int                           eventId;
    private int                           eventSourceId;
    /**
     * Filled in list replies from joined rows, for example ADD_SUCCESS and Role, and not needed on
     * add.
     */
    private String                        eventName;
    private String                        eventSourceName;
    /**
     * An add whose body has no detail rows is refused with "Please Enter Required Fields". An edit
     * without rows fails and leaves the active parameter's rows in place.
     */
    private List<EventParameterDetailDTO> eventParameterDetail;
    private String                        createdBy;
    private String                        updatedBy;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getEventId() {
        return eventId;
    }
    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
    public int getEventSourceId() {
        return eventSourceId;
    }
    public void setEventSourceId(int eventSourceId) {
        this.eventSourceId = eventSourceId;
    }
    public String getEventName() {
        return eventName;
    }
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
    public String getEventSourceName() {
        return eventSourceName;
    }
    public void setEventSourceName(String eventSourceName) {
        this.eventSourceName = eventSourceName;
    }
    public List<EventParameterDetailDTO> getEventParameterDetail() {
        return eventParameterDetail;
    }
    public void setEventParameterDetail(List<EventParameterDetailDTO> eventParameterDetail) {
        this.eventParameterDetail = eventParameterDetail;
    }
    public String getCreatedBy() {
        return createdBy;
    }
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
    public String getUpdatedBy() {
        return updatedBy;
    }
    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
