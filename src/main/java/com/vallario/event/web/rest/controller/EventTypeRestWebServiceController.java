/*
 * Serves event-type records over REST under /rest/webservices/eventType, with a list, add, edit
 * and delete calls. It also has an extra GET that returns values from
 * IAppPropertiesEventService.getReconFields for the key "eventType". Every handler first passes
 * the deviceId and token headers to the inherited validateToken. Write calls then check the body
 * with validateEventType in mode 1, 2 or 3 before calling IEventTypeService. Each outcome is
 * wrapped by setWebServieResponse into a WebServiceResponseEventDTO with a message, an optional
 * payload and a SUCCESS or FAILURE word. Every returned response uses HTTP 200, so callers must
 * inspect that word.
 */
package com.vallario.event.web.rest.controller;

import com.vallario.event.common.utility.constant.RestWebServiceErrConstants;
import com.vallario.event.service.IAppPropertiesEventService;
import com.vallario.event.service.IEventTypeService;
import com.vallario.event.web.dto.EventTypeDTO;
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
 * Mappings below are relative to /rest/webservices/eventType, and they use the token and response
 * helpers inherited from RestWebEventServiceController.
 */
@RestController
@RequestMapping(value = "/rest/webservices/eventType")
public class EventTypeRestWebServiceController extends RestWebEventServiceController {

    /**
     * Handles all event-type reads and writes, and its int results choose the message returned.
     */
    @Autowired
    private IEventTypeService eventTypeService;

    /**
     * Used only by the system-list endpoint, which reads values for the fixed key "eventType".
     */
    @Autowired
    private IAppPropertiesEventService appPropertiesEventService;

    /**
     * Reads no body and returns getEventType() under the key eventTypeList when the token is
     * accepted.
     */
    @RequestMapping(value = "/data", method = RequestMethod.GET)
    public ResponseEntity<WebServiceResponseEventDTO> getEventTypeList(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader("token") String token) throws Exception {
        // Created before branching so each path fills in and returns this one object.
        final WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");

        // Token validation comes first, so a rejected token never reaches eventTypeService.
        if (validateToken(token, deviceId)) {
            final List<EventTypeDTO> eventTypeDTO = eventTypeService.getEventType();
            return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "eventTypeList", eventTypeDTO), "success".toUpperCase()));
        }else {
            // The rejection keeps HTTP 200; only the FAILURE word and the message show it.
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
        }
    }

    // Get System Parameter Value By Name List.
    @RequestMapping(value = "/eventTypeSystemList", method = RequestMethod.GET)
    public ResponseEntity<WebServiceResponseEventDTO> getSystemParamValueByNameList(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token) throws Exception {
        final WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");

        if (validateToken(token, deviceId)) {
            // The key passed to getReconFields is fixed, so this endpoint takes no query input,
            // and the result goes out under eventTypeSystemList.
            return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "eventTypeSystemList", appPropertiesEventService.getReconFields("eventType")), "success".toUpperCase()));
        }else {
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
        }
    }

    /**
     * Adds one type by running the token check, then mode-1 validation, then saveEventType, whose
     * code redirectEventTypeAPIResponse translates.
     */
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public ResponseEntity<WebServiceResponseEventDTO> addEventType(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody final EventTypeDTO eventTypeDTO) throws Exception {
        final WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");

        if (validateToken(token, deviceId)) {
            if (validateEventType(eventTypeDTO, 1)) {
                final int isInsert = eventTypeService.saveEventType(eventTypeDTO);
                return redirectEventTypeAPIResponse(isInsert, webServiceResponse, eventTypeDTO);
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
     * Edits an existing type, where mode 2 requires the add fields plus a positive id.
     */
    @RequestMapping(value = "/edit", method = RequestMethod.POST)
    public ResponseEntity<WebServiceResponseEventDTO> editEventType(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody final EventTypeDTO eventTypeDTO) throws Exception {
        final WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");

        if (validateToken(token, deviceId)) {
            if (validateEventType(eventTypeDTO, 2)) {
                final int isUpdate = eventTypeService.updateEventType(eventTypeDTO);
                // Success needs exactly 1, so 0 or a count above 1 reports the update error.
                if (isUpdate == 1) {
                    return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "eventType", "Event Type Updated Successfully"), "success".toUpperCase()));
                }else {
                    return ResponseEntity.status(HttpStatus.OK).
                            body(setWebServieResponse(webServiceResponse, "Error in Update Event Type", null, "failure".toUpperCase()));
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
     * Mapped to HTTP DELETE but reads a JSON body, and only its id is checked.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.DELETE)
    public ResponseEntity<WebServiceResponseEventDTO> deleteEventType(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody final EventTypeDTO eventTypeDTO) throws Exception {
        final WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");

        if (validateToken(token, deviceId)) {
            if (validateEventType(eventTypeDTO, 3)) {
                final int isDelete = eventTypeService.deleteEventType(eventTypeDTO);
                // Any positive count is success, so a result of 2 still reports the delete-success
                // constant.
                if (isDelete > 0) {
                    return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "eventType", RestWebServiceErrConstants.EVENT_TYPE_DELETE_SUCCESS), "success".toUpperCase()));
                }else {
                    return ResponseEntity.status(HttpStatus.OK).
                            body(setWebServieResponse(webServiceResponse, "Error in Delete Event Type", null, "failure".toUpperCase()));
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
     * message, and anything else, such as -1, gives the required-fields message.
     */
    private ResponseEntity<WebServiceResponseEventDTO> redirectEventTypeAPIResponse(final int isInsert, WebServiceResponseEventDTO webServiceResponse, EventTypeDTO eventTypeDTO) {
        if (isInsert == 1) {
            return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "", getApiResponse(null, "eventType", "Event Type Added Successfully"), "success".toUpperCase()));
        }else if(isInsert == 2){
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Event Type Aready Exist", null, "failure".toUpperCase()));
        }else {
            return ResponseEntity.status(HttpStatus.OK).
                    body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
        }
    }

    /* Validate EventType DTO */
    private boolean validateEventType(final EventTypeDTO eventTypeDTO, int type) {
        // The mode picks the rules (1 add, 2 edit, 3 delete), and any other number falls to
        // default and fails.
        switch (type){

            case 1 :
                // Requires the type name and description; isNotEmpty fails on null or "" but
                // accepts whitespace.
                if (eventTypeDTO != null && StringUtils.isNotEmpty(eventTypeDTO.getEventTypeName()) && StringUtils.isNotEmpty(eventTypeDTO.getDescription())){

                    return true;
                }else{
                    return false;
                }

                case 2 :
                    if (eventTypeDTO != null && StringUtils.isNotEmpty(eventTypeDTO.getEventTypeName()) && StringUtils.isNotEmpty(eventTypeDTO.getDescription()) && eventTypeDTO.getId() > 0){

                        return true;
                    }else{
                        return false;
                    }

                case 3 :
                    // Delete ignores every field but the id, which must be above zero.
                    if (eventTypeDTO != null && eventTypeDTO.getId() > 0){

                        return true;
                    }else{
                        return false;
                    }
                // An unknown mode returns false, which callers turn into the required-fields
                // message.
                default:
                    return false;
        }
    }
}
