package com.vallario.event.web.dto;

/**
 * Carries the parameters of one entity. entityParameterName holds the chosen columns of the
 * entity's table, comma-joined.
 */
public class EntityParameterDTO extends RecordDTO {

    private int    entityId;
    private String entityName;
    private String entityParameterName;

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
}
