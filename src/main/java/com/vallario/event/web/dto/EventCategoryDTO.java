package com.vallario.event.web.dto;

/**
 * Carries one event category: a name chosen from the eventCategoryType list and its description.
 */
public class EventCategoryDTO extends RecordDTO {

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
