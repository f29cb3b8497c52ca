/*
 * A name and value pair that SystemParamEventMapper reads from the paramName and paramValue
 * columns; they are the only fields it fills.
 */
package com.vallario.event.web.dto;

/**
 * Carries one system parameter by name and value.
 */
public class SystemParamDTO {

    private String paramName;
    private String paramValue;

    public String getParamName() {
        return paramName;
    }
    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
    public String getParamValue() {
        return paramValue;
    }
    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
