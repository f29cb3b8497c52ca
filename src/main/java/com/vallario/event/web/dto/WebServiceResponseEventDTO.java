package com.vallario.event.web.dto;

/**
 * The JSON body of every device API reply: the status (SUCCESS or FAILURE), a message and the data.
 */
public class WebServiceResponseEventDTO {

    private String status;
    private String message;
    private Object data;

    public WebServiceResponseEventDTO(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public Object getData() {
        return data;
    }
    public void setData(Object data) {
        this.data = data;
    }
}
