package com.vallario.event.web.rest.controller;

import com.vallario.event.service.IJWTTokenEventService;
import com.vallario.event.web.dto.WebServiceResponseEventDTO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base class of the device API controllers: the token check and the reply body that they share.
 */
public class RestWebEventServiceController {

	@Autowired
	private IJWTTokenEventService jwtTokenEventService;

	/**
	 * True when the token was signed for this device and has not expired.
	 */
	protected boolean validateToken(String token, String deviceId) {
		return jwtTokenEventService.validateToken(deviceId, token);
	}

	protected WebServiceResponseEventDTO setWebServieResponse(WebServiceResponseEventDTO webServiceResponse, String message,
			Object data, String status) {
		webServiceResponse.setMessage(message);
		webServiceResponse.setData(data);
		webServiceResponse.setStatus(status);
		return webServiceResponse;
	}

	/**
	 * Adds the value under the key to the given map, or to a new one when the map is null.
	 */
	protected Map<String, Object> getApiResponse(Map<String, Object> apiResponse, String key, Object value) {
		if (apiResponse == null) {
			apiResponse = new HashMap<String, Object>();
		}
		apiResponse.put(key, value);
		return apiResponse;
	}
}
