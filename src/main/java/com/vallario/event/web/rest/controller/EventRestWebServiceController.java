/*
 * Serves event records over REST under /rest/webservices/event: a GET lists them, and add, edit
 * and delete calls change one record. Every handler first passes the deviceId and token headers to
 * the inherited validateToken. For writes, it then checks the body with validateEvent in mode 1, 2
 * or 3, and only after both checks does it call IEventService. Each result, rejections included,
 * goes into one WebServiceResponseEventDTO through setWebServieResponse with a message, an
 * optional getApiResponse payload and a SUCCESS or FAILURE word. Every returned response uses HTTP
 * 200, so callers must read that word to tell the outcome.
 */
package com.vallario.event.web.rest.controller;

import com.vallario.event.common.utility.constant.RestWebServiceErrConstants;
import com.vallario.event.service.IEventService;
import com.vallario.event.web.dto.EventDTO;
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
 * All mappings below are relative to /rest/webservices/event, and the token and response helpers
 * are inherited from RestWebEventServiceController.
 */
@RestController
@RequestMapping(value = "/rest/webservices/event")
public class EventRestWebServiceController extends RestWebEventServiceController {

    /**
     * Does every read and write; this controller only validates input and turns the service's int
     * codes into messages.
     */
    @Autowired
    private IEventService eventService;

    /**
     * Reads no body and returns the full list from getEvent() under the key eventList, but only
     * after the token passes.
     */
    @RequestMapping(value = "/data", method = RequestMethod.GET)
    public ResponseEntity<WebServiceResponseEventDTO> getEventList(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader("token") String token) throws Exception {
        // Created before branching so that whichever path runs fills in and returns this same
        // object.
        final WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");

        // The token is checked before the body or the service is touched, so a bad token gets the
        // token message even when the body is also invalid.
        if (validateToken(token, deviceId)) {
            final List<EventDTO> eventDTO = eventService.getEvent();
            return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "eventList", eventDTO), "success".toUpperCase()));
        }else {
            // The rejection keeps HTTP 200; only the FAILURE word and the message mark it as
            // failed.
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
        }
    }

    /**
     * Adds one event by running the token check, then mode-1 validation, then saveEvent, whose int
     * result redirectEventAPIResponse turns into the reply.
     */
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public ResponseEntity<WebServiceResponseEventDTO> addEvent(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody final EventDTO eventDTO) throws Exception {
        final WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");

        if (validateToken(token, deviceId)) {
            if (validateEvent(eventDTO, 1)) {
                final int isInsert = eventService.saveEvent(eventDTO);
                // The service's code is passed on unchanged, so the service decides what 1 and 2
                // mean.
                return redirectEventAPIResponse(isInsert, webServiceResponse, eventDTO);
            }else {
                return ResponseEntity.status(HttpStatus.OK).
                        body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
            }
        }else {
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
        }
    }

    @RequestMapping(value = "/edit", method = RequestMethod.POST)
    public ResponseEntity<WebServiceResponseEventDTO> editEvent(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody final EventDTO eventDTO) throws Exception {
        final WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");

        if (validateToken(token, deviceId)) {
            // Mode 2 repeats the add rules and also needs a positive id naming the record to
            // change.
            if (validateEvent(eventDTO, 2)) {
                final int isUpdate = eventService.updateEvent(eventDTO);
                // Only exactly 1 counts as updated, so 0 or any count above 1 gives the update
                // error.
                if (isUpdate == 1) {
                    return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "event", "Event Updated Successfully"), "success".toUpperCase()));
                }else {
                    return ResponseEntity.status(HttpStatus.OK).
                            body(setWebServieResponse(webServiceResponse, "Error in Update Event", null, "failure".toUpperCase()));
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
     * Mapped to HTTP DELETE but still reads a JSON body, so clients must send the id in the body
     * rather than the URL.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.DELETE)
    public ResponseEntity<WebServiceResponseEventDTO> deleteEvent(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody final EventDTO eventDTO) throws Exception {
        final WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");

        if (validateToken(token, deviceId)) {
            if (validateEvent(eventDTO, 3)) {
                final int isDelete = eventService.deleteEvent(eventDTO);
                // Unlike edit, any positive count is success, so a result of 3 also reports the
                // delete-success constant.
                if (isDelete > 0) {
                    return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "event", RestWebServiceErrConstants.EVENT_DELETE_SUCCESS), "success".toUpperCase()));
                }else {
                    return ResponseEntity.status(HttpStatus.OK).
                            body(setWebServieResponse(webServiceResponse, "Error in Delete Event", null, "failure".toUpperCase()));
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
     * Maps saveEvent's code to a reply: 1 gives the added message with SUCCESS, 2 gives the
     * already-exists message, and any other value, such as 0 or -1, falls to the required-fields
     * message.
     */
    private ResponseEntity<WebServiceResponseEventDTO> redirectEventAPIResponse(final int isInsert, WebServiceResponseEventDTO webServiceResponse, EventDTO eventDTO) {
        if (isInsert == 1) {
            return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "event", "Event Added Successfully"), "success".toUpperCase()));
        }else if(isInsert == 2){
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Event Aready Exist", null, "failure".toUpperCase()));
        }else {
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
        }
    }

    /* Validate Event DTO */
    private boolean validateEvent(final EventDTO eventDTO, int type) {
        // The mode picks the rule set (1 add, 2 edit, 3 delete), and each case returns directly,
        // so none falls through.
        switch (type){

            case 1 :
                // StringUtils.isNotEmpty rejects null and "" but accepts whitespace, so a name of
                // " " passes, and all four ids must be above zero.
                if (eventDTO != null && StringUtils.isNotEmpty(eventDTO.getEventName()) && StringUtils.isNotEmpty(eventDTO.getDescription())
                        && eventDTO.getEventCategoryId() > 0 && eventDTO.getEventHandlerId() > 0 && eventDTO.getEventSourceId() > 0
                        && eventDTO.getEventTypeId() > 0){

                    return true;
                }else{
                    return false;
                }

                case 2 :
                    if (eventDTO != null && StringUtils.isNotEmpty(eventDTO.getEventName()) && StringUtils.isNotEmpty(eventDTO.getDescription())
                            && eventDTO.getEventCategoryId() > 0 && eventDTO.getEventHandlerId() > 0 && eventDTO.getEventSourceId() > 0
                            && eventDTO.getEventTypeId() > 0 && eventDTO.getId() > 0){

                        return true;
                    }else{
                        return false;
                    }

                case 3 :
                    // Delete checks only for a positive id, so name, description and the other ids
                    // may hold anything.
                    if (eventDTO != null && eventDTO.getId() > 0){

                        return true;
                    }else{
                        return false;
                    }
                // An unknown mode returns false, which callers report as missing required fields.
                default:
                    return false;
        }
    }
}
