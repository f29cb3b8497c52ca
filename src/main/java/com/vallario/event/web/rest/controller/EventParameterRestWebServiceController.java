/*
 * Provides REST endpoints under /rest/webservices/eventParameter to list event parameters and to
 * add, edit and delete them. The inherited validateToken on the token and deviceId headers is
 * checked first in every handler. Write requests then go through validateEventParameter with an
 * operation code (1 add, 2 edit, 3 delete), which checks only numeric ids, never text fields,
 * before eventParameterService is called. The save result is mapped to a message by
 * redirectEventParameterAPIResponse. All responses are sent as HTTP 200, with success or failure
 * carried in the body's upper-cased status string.
 */
package com.vallario.event.web.rest.controller;

import com.vallario.event.common.utility.constant.RestWebServiceErrConstants;
import com.vallario.event.service.IEventParameterService;
import com.vallario.event.web.dto.EventParameterDTO;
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

@RestController
@RequestMapping(value = "/rest/webservices/eventParameter")
public class EventParameterRestWebServiceController extends RestWebEventServiceController{

	/**
	 * Holds the list, save, update and delete operations; their integer results drive every write
	 * response in this controller.
	 */
	@Autowired
	private IEventParameterService eventParameterService;

	/**
	 * This method is used to get EventParameter List.
	 * @param deviceId (Unique for every device)
	 * @param token
	 * @return (Event Parameter List)
	 */
	@RequestMapping(value = "/data", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseEventDTO> getEventParameterList(@RequestHeader(value="deviceId") String deviceId, @RequestHeader(value="token") String token)throws Exception
	{
		// Allocated before the token check so either branch can fill and return the same object.
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		// A failed token check skips the service entirely and falls through to the FAILURE
		// response.
		if (validateToken(token, deviceId))
		{
			List<EventParameterDTO> eventParameter = eventParameterService.getEventParameter();
			
			// The parameter list is returned under eventParameterList; an empty result is still
			// reported as SUCCESS.
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventParameterList", eventParameter), "success".toUpperCase()));
		
		}
		// Sent as 200 even though the token was refused; the status field in the body is the only
		// failure signal.
		return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
	}
	
	/**
	 * This method is used to add EventParameter.
	 * @param deviceId (Unique for every device)
	 * @param token
	 * @param eventParameterDTO (Event Parameter details)
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ResponseEntity<WebServiceResponseEventDTO> addEventParameter(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody EventParameterDTO eventParameterDTO) throws Exception {
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		if (validateToken(token, deviceId)) {
			// Code 1 asks only for a non-null body with an eventId above 0, so a parameter can be
			// added with no other fields set.
			boolean isValid = validateEventParameter(eventParameterDTO, 1);
			if (isValid) {
				// The result is interpreted by redirectEventParameterAPIResponse, where 2 means
				// the parameter already exists.
				int isInsert = eventParameterService.saveEventParameter(eventParameterDTO);
				return redirectEventParameterAPIResponse(isInsert, webServiceResponse, eventParameterDTO);
			} else {
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
			}
		}
		return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
	}
	
	/**
	 * This method is used to edit EventParameter.
	 * @param deviceId (Unique for every device)
	 * @param token
	 * @param eventParameterDTO (Event Parameter details)
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ResponseEntity<WebServiceResponseEventDTO> editEventParameter(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody EventParameterDTO eventParameterDTO) throws Exception {
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		if (validateToken(token, deviceId)) {
			// Code 2 needs both a positive eventId and a positive id; for example eventId 5 with
			// id 0 fails and no update is attempted.
			boolean isValid = validateEventParameter(eventParameterDTO, 2);
			if (isValid) {
				int isUpdate = eventParameterService.updateEventParameter(eventParameterDTO);
				// Exactly 1 updated row is required; any other count gives the update error.
				if (isUpdate == 1) {
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventParameter", "Event Parameter Updated Successfully"), "success".toUpperCase()));
				} else {
					return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Error in Update Event Parameter", null, "failure".toUpperCase()));
				}
			} else {
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
			}
		}
		return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
	}
	
	/**
	 * This method is used to delete EventParameter.
	 * @param deviceId (Unique for every device)
	 * @param token
	 * @param eventParameterDTO (EventParameter details)
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.DELETE)
	public ResponseEntity<WebServiceResponseEventDTO> deleteEventParameter(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody EventParameterDTO eventParameterDTO) throws Exception {
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		if (validateToken(token, deviceId)) {
			// Code 3 needs only a positive id; eventId is not checked for deletes.
			boolean isValid = validateEventParameter(eventParameterDTO, 3);
			if (isValid) {
				int isDelete = eventParameterService.deleteEventParameter(eventParameterDTO);
				// Any positive count is taken as deleted, unlike edit's exactly-1 check.
				if (isDelete > 0) {
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventParameter", RestWebServiceErrConstants.EVENT_PARAMETER_DELETE_SUCCESS), "success".toUpperCase()));
				} else {
					return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Error in Delete Event Parameter", null, "failure".toUpperCase()));
				}
			} else {
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
			}
		}
		return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
	}

	/**
	 * Maps the save result to a response: 1 added, 2 already exists, anything else missing fields.
	 */
	private ResponseEntity<WebServiceResponseEventDTO> redirectEventParameterAPIResponse(int isInsert, WebServiceResponseEventDTO webServiceResponse, EventParameterDTO eventParameterDTO) {
		// The DTO argument is ignored; isInsert alone picks the branch, and values other than 1 or
		// 2 produce the missing-fields message.
		if (isInsert == 1) {
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventParameter", "Event Parameter Added Successfully"), "success".toUpperCase()));
		} else if (isInsert == 2) {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Event Parameter Aready Exist", null, "failure".toUpperCase()));
		} else {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
		}
	}
	
	/**
	 * Checks the required fields for the operation type: 1 add, 2 edit, 3 delete.
	 */
	private boolean validateEventParameter(EventParameterDTO eventParameterDTO, int type) {
		// False by default so an operation code other than 1, 2 or 3 fails validation through the
		// default case.
		boolean isValid = false;
		switch (type) {
			case 1:
				// The null check precedes getEventId, and && short-circuits, so a missing body is
				// rejected without calling a getter.
				if (eventParameterDTO != null && eventParameterDTO.getEventId() > 0) {
					isValid = true;
				}
				break;
			case 2:
				if (eventParameterDTO != null && eventParameterDTO.getEventId() > 0 && eventParameterDTO.getId() > 0) {
					isValid = true;
				}
				break;
			case 3:
				if (eventParameterDTO != null && eventParameterDTO.getId() > 0) {
					isValid = true;
				}
				break;
			default:
				break;
		}
		return isValid;
	}
}
