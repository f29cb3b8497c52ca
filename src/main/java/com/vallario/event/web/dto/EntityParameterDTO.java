package com.vallario.event.web.dto;

/**
 * Carries the parameters of one entity. entityParameterName holds the chosen columns of the
 * entity's table, comma-joined.
 */
public class EntityParameterDTO {

    private int    id;
    private int    entityId;
    private String entityName;
    private String entityParameterName;
    private String description;
    private String createdBy;
    private String updatedBy;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getEntityId() {
        return entityId;
    }
    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }
    public String getEntityName() {
        return entityName;
    }
    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
    public String getEntityParameterName() {
        return entityParameterName;
    }
    public void setEntityParameterName(String entityParameterName) {
        this.entityParameterName = entityParameterName;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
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
