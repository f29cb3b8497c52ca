/*
 * Issues a token for a device over GET. Both headers must be non-empty, the apiKey must pass the
 * service's check, and the generated token must be non-empty. Only then does the token go back in
 * a SUCCESS response; any other case gets a FAILURE message.
 */
package com.vallario.event.web.rest.controller;

import com.vallario.event.service.IJWTTokenEventService;
import com.vallario.event.web.dto.TokenEvent;
import com.vallario.event.web.dto.WebServiceResponseEventDTO;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = { "/rest/webservices/jwt/event" })
public class JwtTokenEvenRestController extends RestWebEventServiceController {

    @Autowired
    private IJWTTokenEventService jwtTokenEventService;

    @RequestMapping(value = { "/generateToken" }, method = { RequestMethod.GET })
    public ResponseEntity<WebServiceResponseEventDTO> generateJWTToken(@RequestHeader("deviceId") String deviceId,
            @RequestHeader("apiKey") String apiKey) throws Exception {
        WebServiceResponseEventDTO webServiceResponseEvent = new WebServiceResponseEventDTO("");
        String token = "";
        if (StringUtils.isNotEmpty(deviceId) && StringUtils.isNotEmpty(apiKey)) {
            // The key is checked before generation, so a rejected key never produces a token for
            // the deviceId.
            if (jwtTokenEventService.isValidRequest(apiKey)) {
                token = jwtTokenEventService.generateToken(deviceId);
                // An empty token from the service is treated as a failure rather than returned.
                if (StringUtils.isNotEmpty(token)) {
                    return ResponseEntity.ok(setWebServieResponse(webServiceResponseEvent, "",
                            new TokenEvent(token), "success".toUpperCase()));
                }
            }
        }
        // Failures also answer with HTTP 200, so callers must read the FAILURE status in the body,
        // not the HTTP code.
        return ResponseEntity.status(HttpStatus.OK)
                .body(setWebServieResponse(webServiceResponseEvent,
                        "Unable to Create Token. Please try Again", null,
                        "failure".toUpperCase()));
    }

}
