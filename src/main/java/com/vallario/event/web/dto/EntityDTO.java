package com.vallario.event.web.dto;

/**
 * Carries one entity: a table of the event entity database with a name and a description.
 */
public class EntityDTO extends RecordDTO {

    private String tableName;
    private String entityName;

    public String getTableName() {
        return tableName;
    }
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
    public String getEntityName() {
        return entityName;
    }
    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
