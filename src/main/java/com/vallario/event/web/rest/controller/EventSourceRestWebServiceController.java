/*
 * Serves event-source records over REST under /rest/webservices/eventSource, with a GET list plus
 * add, edit and delete calls. Each handler passes the deviceId and token headers to the inherited
 * validateToken first. Write calls then check the body with validateEventSource in mode 1, 2 or 3
 * before calling IEventSourceService. Every outcome is wrapped by setWebServieResponse into a
 * WebServiceResponseEventDTO holding a message, an optional getApiResponse payload and a SUCCESS
 * or FAILURE word. Every returned response carries HTTP 200, so only that word signals failure.
 */
package com.vallario.event.web.rest.controller;

import com.vallario.event.common.utility.constant.RestWebServiceErrConstants;
import com.vallario.event.service.IEventSourceService;
import com.vallario.event.web.dto.EventSourceDTO;
import com.vallario.event.web.dto.WebServiceResponseEventDTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Mappings below are relative to /rest/webservices/eventSource, and they reuse the token and
 * response helpers from RestWebEventServiceController.
 */
@RestController
@RequestMapping(value = "/rest/webservices/eventSource")
public class EventSourceRestWebServiceController extends RestWebEventServiceController {

    /**
     * Performs all event-source reads and writes, and its int results drive which message each
     * handler returns.
     */
    @Autowired
    private IEventSourceService eventSourceService;

    /**
     * Takes no body and returns getEventSource() under the key eventSourceList once the token is
     * accepted.
     */
    @RequestMapping(value = "/data", method = RequestMethod.GET)
    public ResponseEntity<WebServiceResponseEventDTO> getEventSourceList(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader("token") String token) throws Exception {
        // Made once up front so every branch fills in and returns the same response object.
        final WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");

        // The token is checked before the body, so an invalid body with a bad token still gets the
        // token message.
        if (validateToken(token, deviceId)) {
            final List<EventSourceDTO> eventSourceDTO = eventSourceService.getEventSource();
            return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "eventSourceList", eventSourceDTO), "success".toUpperCase()));
        }else {
            // The failure keeps HTTP 200 and is marked only by FAILURE and the message text.
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
        }
    }

    /**
     * Adds one source by running the token check, then mode-1 validation, then saveEventSource,
     * whose code redirectEventSourceAPIResponse turns into the reply.
     */
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public ResponseEntity<WebServiceResponseEventDTO> addEventSource(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody final EventSourceDTO eventSourceDTO) throws Exception {
        final WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");

        if (validateToken(token, deviceId)) {
            if (validateEventSource(eventSourceDTO, 1)) {
                final int isInsert = eventSourceService.saveEventSource(eventSourceDTO);
                return redirectEventSourceAPIResponse(isInsert, webServiceResponse, eventSourceDTO);
            }else {
                return ResponseEntity.status(HttpStatus.OK).
                        body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
            }
        }else {
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
        }
    }

    /**
     * Edits an existing source, where mode-2 validation adds a positive-id rule to the add rules.
     */
    @RequestMapping(value = "/edit", method = RequestMethod.POST)
    public ResponseEntity<WebServiceResponseEventDTO> editEventSource(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody final EventSourceDTO eventSourceDTO) throws Exception {
        final WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");

        if (validateToken(token, deviceId)) {
            if (validateEventSource(eventSourceDTO, 2)) {
                final int isUpdate = eventSourceService.updateEventSource(eventSourceDTO);
                // Only a result of exactly 1 is success, and 0 or more than 1 gives the update
                // error.
                if (isUpdate == 1) {
                    return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "eventSource", "Event Source Updated Successfully"), "success".toUpperCase()));
                }else {
                    return ResponseEntity.status(HttpStatus.OK).
                            body(setWebServieResponse(webServiceResponse, "Error in Update Event Source", null, "failure".toUpperCase()));
                }
            }else {
                return ResponseEntity.status(HttpStatus.OK).
                        body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
            }
        }else {
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
        }
    }

    /**
     * Mapped to HTTP DELETE yet reads its id from a JSON body, which the client must send.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.DELETE)
    public ResponseEntity<WebServiceResponseEventDTO> deleteEventSource(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody final EventSourceDTO eventSourceDTO) throws Exception {
        final WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");

        if (validateToken(token, deviceId)) {
            if (validateEventSource(eventSourceDTO, 3)) {
                final int isDelete = eventSourceService.deleteEventSource(eventSourceDTO);
                // Any positive count is success here, unlike edit, which needs exactly 1.
                if (isDelete > 0) {
                    return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "eventSource", RestWebServiceErrConstants.EVENT_SOURCE_DELETE_SUCCESS), "success".toUpperCase()));
                }else {
                    return ResponseEntity.status(HttpStatus.OK).
                            body(setWebServieResponse(webServiceResponse, "Error in Delete Event Source", null, "failure".toUpperCase()));
                }
            }else {
                return ResponseEntity.status(HttpStatus.OK).
                        body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
            }
        }else {
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
        }
    }

    /**
     * Maps the save code: 1 gives the added message with SUCCESS, 2 gives the already-exists
     * message, and anything else, such as 0, falls to the required-fields message.
     */
    private ResponseEntity<WebServiceResponseEventDTO> redirectEventSourceAPIResponse(final int isInsert, WebServiceResponseEventDTO webServiceResponse, EventSourceDTO eventSourceDTO) {
        if (isInsert == 1) {
            return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "eventSource", "Event Source Added Successfully"), "success".toUpperCase()));
        }else if(isInsert == 2){
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Event Source Aready Exist", null, "failure".toUpperCase()));
        }else {
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
        }
    }

    /* Validate EventSource DTO */
    private boolean validateEventSource(final EventSourceDTO eventSourceDTO, int type) {
        // The mode picks the rules (1 add, 2 edit, 3 delete), and an unknown mode reaches default
        // and fails.
        switch (type){

            case 1 :
                // Only the name and description are required, and isNotEmpty rejects null or ""
                // but lets whitespace such as " " through.
                if (eventSourceDTO != null && StringUtils.isNotEmpty(eventSourceDTO.getSourceName()) && StringUtils.isNotEmpty(eventSourceDTO.getDescription())){

                    return true;
                }else{
                    return false;
                }

                case 2 :
                    if (eventSourceDTO != null && StringUtils.isNotEmpty(eventSourceDTO.getSourceName()) && StringUtils.isNotEmpty(eventSourceDTO.getDescription()) && eventSourceDTO.getId() > 0){

                        return true;
                    }else{
                        return false;
                    }

                case 3 :
                    // Delete needs only a positive id, so a body like {"id":5} passes while id 0
                    // fails.
                    if (eventSourceDTO != null && eventSourceDTO.getId() > 0){

                        return true;
                    }else{
                        return false;
                    }
                default:
                    return false;
        }
    }
}
