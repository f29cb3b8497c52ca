package com.vallario.event.dao.dto;

import com.vallario.event.web.dto.SystemParamDTO;

/**
 * A system parameter with the display name and length parsed from name~value~length lists.
 */
public class SystemParamEventDTO extends SystemParamDTO {

    private String paramDisplayName;
    private int    length;

    public String getParamDisplayName() {
        return paramDisplayName;
    }
    public void setParamDisplayName(String paramDisplayName) {
        this.paramDisplayName = paramDisplayName;
    }
    public int getLength() {
        return length;
    }
    public void setLength(int length) {
        this.length = length;
    }
}
