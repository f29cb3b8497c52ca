/*
 * Holds one device's token as it is passed to IApiTokenEventDao.saveToken. generateToken fills
 * only deviceId and token, so apiKey stays null on that path.
 */
package com.vallario.event.web.dto;

/**
 * Carries one token issued to a device.
 */
public class ApiTokenEventDTO {

    private String deviceId;
    private String token;
    private String apiKey;

    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public String getApiKey() {
        return apiKey;
    }
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
