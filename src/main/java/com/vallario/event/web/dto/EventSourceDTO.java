package com.vallario.event.web.dto;

/**
 * Carries one event source. isOtherSource is 1 when the name was typed in otherSourceName
 * instead of being chosen from the screen list.
 */
public class EventSourceDTO extends RecordDTO {

    private String sourceName;
    private String otherSourceName;
    private int    isOtherSource;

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
}
