/*
 * Exposes event category listing, a category type lookup, and add, edit and delete over REST under
 * /rest/webservices/eventCategory. Every endpoint first runs the inherited validateToken on the
 * token and deviceId headers. Write requests then pass validateEventCategory with an operation
 * code (1 add, 2 edit, 3 delete) before the service is called. The add path hands the service's
 * integer result to redirectEventCategoryAPIResponse to choose the message. Every outcome,
 * including a rejected token or a failed save, is sent with HTTP 200, so callers must read the
 * status string in the body, "SUCCESS" or "FAILURE", made by upper-casing the literals.
 */
package com.vallario.event.web.rest.controller;

import com.vallario.event.common.utility.constant.RestWebServiceErrConstants;
import com.vallario.event.service.IAppPropertiesEventService;
import com.vallario.event.service.IEventCategoryService;
import com.vallario.event.web.dto.EventCategoryDTO;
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
@RequestMapping(value = "/rest/webservices/eventCategory")
public class EventCategoryRestWebServiceController extends RestWebEventServiceController{

	/**
	 * Supplies the category list and the save, update and delete operations whose integer results
	 * decide which response is built.
	 */
	@Autowired
	private IEventCategoryService eventCategoryService;
	
	/**
	 * Read only by the type-list endpoint, which looks up values under the eventCategoryType key.
	 */
	@Autowired
	private IAppPropertiesEventService appPropertiesEventService;

	/**
	 * This method is used to get EventCategory list.
	 * @param deviceId (Unique for every device)
	 * @param token
	 * @return (List of EventCategory)
	 */
	@RequestMapping(value = "/data", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseEventDTO> getEventCategoryList(@RequestHeader(value="deviceId") String deviceId, @RequestHeader(value="token") String token)throws Exception
	{
		// Created before the token check so the success branch and the rejection branch both fill
		// the same response object.
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		// The token is checked before any service call, so a bad token never reaches the data
		// layer.
		if (validateToken(token, deviceId))
		{
			List<EventCategoryDTO> eventCategory = eventCategoryService.getEventCategory();
			
			// The list goes under the eventCategoryList key with an empty message; an empty list
			// still produces SUCCESS, since its size is never inspected.
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventCategoryList", eventCategory), "success".toUpperCase()));
		
		}
		// The rejection is still HTTP 200; only the FAILURE status and the message in the body
		// tell the caller the token was refused.
		return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
	}
	
	@RequestMapping(value = "/eventCategoryTypeList", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseEventDTO> getSystemParamValueByNameList(@RequestHeader(value="deviceId") String deviceId, @RequestHeader(value="token") String token)throws Exception
	{
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		if (validateToken(token, deviceId)) {
			// Passes the eventCategoryType key to getReconFields and returns its result unchanged
			// under eventCategoryTypeList.
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventCategoryTypeList", appPropertiesEventService.getReconFields("eventCategoryType")), "success".toUpperCase()));
		}
		return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));

	}
	
	/**
	 * This method is used to add Event category.
	 * @param deviceId (Unique for every device)
	 * @param token
	 * @param eventCategoryDTO
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ResponseEntity<WebServiceResponseEventDTO> addEventCategory(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody EventCategoryDTO eventCategoryDTO) throws Exception {
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		if (validateToken(token, deviceId)) {
			// Code 1 requires a non-null body with a non-empty category name and description; no
			// id is required because the record is new.
			boolean isValid = validateEventCategory(eventCategoryDTO, 1);
			if (isValid) {
				// The result is not checked here; redirectEventCategoryAPIResponse maps it, so for
				// example a result of 2 becomes the already-exists failure.
				int isInsert = eventCategoryService.saveEventCategory(eventCategoryDTO);
				return redirectEventCategoryAPIResponse(isInsert, webServiceResponse, eventCategoryDTO);
			} else {
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
			}
		}
		return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
	}
	
	/**
	 * This method is used to edit Event category.
	 * @param deviceId (Unique for every device)
	 * @param token
	 * @param eventCategoryDTO
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ResponseEntity<WebServiceResponseEventDTO> editEventCategory(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody EventCategoryDTO eventCategoryDTO) throws Exception {
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		if (validateToken(token, deviceId)) {
			// Code 2 adds an id greater than 0 to the add checks, so a body with id 0 is answered
			// as missing fields and the service is never called.
			boolean isValid = validateEventCategory(eventCategoryDTO, 2);
			if (isValid) {
				int isUpdate = eventCategoryService.updateEventCategory(eventCategoryDTO);
				// Only a result of exactly 1 counts as updated; 0, or any count above 1, is
				// reported as an update error.
				if (isUpdate == 1) {
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventCategory", "Event Category Updated Successfully"), "success".toUpperCase()));
				} else {
					return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Error in Update Event Category", null, "failure".toUpperCase()));
				}
			} else {
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
			}
		}
		return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
	}
	
	/**
	 * This method is used to delete Event category.
	 * @param deviceId (Unique for every device)
	 * @param token
	 * @param eventCategoryDTO
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.DELETE)
	public ResponseEntity<WebServiceResponseEventDTO> deleteEventCategory(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody EventCategoryDTO eventCategoryDTO) throws Exception {
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		if (validateToken(token, deviceId)) {
			// Code 3 needs only a positive id; the name and description may be empty for a delete.
			boolean isValid = validateEventCategory(eventCategoryDTO, 3);
			if (isValid) {
				int isDelete = eventCategoryService.deleteEventCategory(eventCategoryDTO);
				// Unlike edit, any positive result counts as deleted, so a result of 3 succeeds
				// just as 1 does.
				if (isDelete > 0) {
					// The success text comes from RestWebServiceErrConstants instead of a literal,
					// unlike the add and edit messages.
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventCategory", RestWebServiceErrConstants.EVENT_CATEGORY_DELETE_SUCCESS), "success".toUpperCase()));
				} else {
					return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Error in Delete Event Category", null, "failure".toUpperCase()));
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
	private ResponseEntity<WebServiceResponseEventDTO> redirectEventCategoryAPIResponse(int isInsert, WebServiceResponseEventDTO webServiceResponse, EventCategoryDTO eventCategoryDTO) {
		// The eventCategoryDTO argument is not read; isInsert alone decides the branch.
		if (isInsert == 1) {
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventCategory", "Event Category Added Successfully"), "success".toUpperCase()));
		} else if (isInsert == 2) {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Event Category Aready Exist", null, "failure".toUpperCase()));
		} else {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
		}
	}
	
	/**
	 * Checks the required fields for the operation type: 1 add, 2 edit, 3 delete.
	 */
	private boolean validateEventCategory(EventCategoryDTO eventCategoryDTO, int type) {
		// Starts false so an unknown operation code, such as 4, falls through the default branch
		// and is rejected.
		boolean isValid = false;
		switch (type) {
			case 1:
				// The null check comes first, and && stops at the first false condition, so the
				// getters never run on a missing body.
				if (eventCategoryDTO != null && StringUtils.isNotEmpty(eventCategoryDTO.getCategoryName()) && StringUtils.isNotEmpty(eventCategoryDTO.getDescription())) {
					isValid = true;
				}
				break;
			case 2:
				if (eventCategoryDTO != null && StringUtils.isNotEmpty(eventCategoryDTO.getCategoryName()) && StringUtils.isNotEmpty(eventCategoryDTO.getDescription()) && eventCategoryDTO.getId() > 0) {
					isValid = true;
				}
				break;
			case 3:
				if (eventCategoryDTO != null && eventCategoryDTO.getId() > 0) {
					isValid = true;
				}
				break;
			default:
				break;
		}
		return isValid;
	}
}
