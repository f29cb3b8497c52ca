package com.vallario.event.service;

/**
 * Service interfaces for JWTToken Validations & authentications
 **/
public interface IJWTTokenEventService {
	
	String generateToken(String user);
	/**
	 * Checks the token against a named user; isValidRequest checks a token alone.
	 */
	boolean validateToken(String user, String authToken);
	boolean isValidRequest(String authToken);

}
