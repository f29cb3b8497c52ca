package com.vallario.event.service;

/**
 * Service interfaces for JWTToken Validations & authentications
 **/
public interface IJWTTokenEventService {
	
	String generateToken(String deviceId);
	/**
	 * Checks the token against a device; isValidRequest checks an apiKey alone.
	 */
	boolean validateToken(String deviceId, String token);
	boolean isValidRequest(String apiKey);

}
