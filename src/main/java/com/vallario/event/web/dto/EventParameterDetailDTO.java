/*
 * Carries one event parameter detail: the entity it draws from by id and name, the entity
 * parameter name, a variable name and a description, linked to an event parameter by id. It also
 * carries a list of strings, returned as stored, which the REST controller sends back as JSON in
 * lists of these objects.
 */
package com.vallario.event.web.dto;

import java.util.List;

public class EventParameterDetailDTO {

    /**
     * The int ids default to 0 when unset, and nothing here checks that they refer to existing
     * rows.
     */
    private int          id;
    private String       entityName;
    private int          eventParameterId;
    private int          entityId;
    private String       entityParameterName;
    private String       variableName;
    private String       description;
    /**
     * The list is held and returned as the same reference, so callers that change it change this
     * object.
     */
    private List<String> entityParameterList;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getEventParameterId() {
        return eventParameterId;
    }
    public void setEventParameterId(int eventParameterId) {
        this.eventParameterId = eventParameterId;
    }
    public int getEntityId() {
        return entityId;
    }
    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }
    public String getEntityParameterName() {
        return entityParameterName;
    }
    public void setEntityParameterName(String entityParameterName) {
        this.entityParameterName = entityParameterName;
    }
    public String getVariableName() {
        return variableName;
    }
    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public List<String> getEntityParameterList() {
        return entityParameterList;
    }
    public void setEntityParameterList(List<String> entityParameterList) {
        this.entityParameterList = entityParameterList;
    }
    public String getEntityName() {
        return entityName;
    }
    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
