package com.vallario.event.web.dto;

/**
 * Carries the token handed to a device by generateToken.
 */
public class TokenEvent {

    private String token;

    public TokenEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
