/*
 * Carries a template row between the screens and the Redis cache. Each template is a hash value
 * under the hash "eventMsgTemplate", and the tests read it by keys such as Role_ADD_SUCCESS, which
 * join the source name and event name with an underscore.
 */
package com.vallario.event.web.dto;

import java.io.Serializable;

/**
 * Carries one message template of an event of a source. It is cached in Redis, so it is
 * Serializable. The updater is read through getUpdatedby.
 */
public class EventMsgTemplateDTO implements Serializable {

    /**
     * Cached values go through the JDK serializer. If this number changes, entries written under
     * the old number fail to deserialize with InvalidClassException until the cache is loaded
     * again.
     */
    private static final long serialVersionUID = 1L;

    private int    id;
    private int    eventSourceId;
    private int    eventId;
    /**
     * The text that getEventMessage returns for this source and event, for example "Role saved".
     */
    private String msgTemplate;
    private String eventName;
    private String sourceName;
    private String createdBy;
    /**
     * Because it is spelled updatedby, the bean property and its JSON name are updatedby, unlike
     * updatedBy in RecordDTO and EventParameterDTO.
     */
    private String updatedby;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getEventSourceId() {
        return eventSourceId;
    }
    public void setEventSourceId(int eventSourceId) {
        this.eventSourceId = eventSourceId;
    }
    public int getEventId() {
        return eventId;
    }
    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
    public String getMsgTemplate() {
        return msgTemplate;
    }
    public void setMsgTemplate(String msgTemplate) {
        this.msgTemplate = msgTemplate;
    }
    public String getEventName() {
        return eventName;
    }
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
    public String getSourceName() {
        return sourceName;
    }
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
    public String getCreatedBy() {
        return createdBy;
    }
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
    public String getUpdatedby() {
        return updatedby;
    }
    public void setUpdatedby(String updatedby) {
        this.updatedby = updatedby;
    }
}
