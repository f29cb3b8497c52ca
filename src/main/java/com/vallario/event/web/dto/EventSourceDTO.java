package com.vallario.event.web.dto;

/**
 * Carries one event source. isOtherSource is 1 when the name was typed in otherSourceName
 * instead of being chosen from the screen list.
 */
public class EventSourceDTO {

    private int    id;
    private String sourceName;
    private String otherSourceName;
    private int    isOtherSource;
    private String description;
    private String createdBy;
    private String updatedBy;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getSourceName() {
        return sourceName;
    }
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
    public String getOtherSourceName() {
        return otherSourceName;
    }
    public void setOtherSourceName(String otherSourceName) {
        this.otherSourceName = otherSourceName;
    }
    public int getIsOtherSource() {
        return isOtherSource;
    }
    public void setIsOtherSource(int isOtherSource) {
        this.isOtherSource = isOtherSource;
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
