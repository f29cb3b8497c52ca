/*
 * Serves the event handler list, a handler type lookup, and add, edit and delete endpoints under
 * /rest/webservices/eventHandler. Each request is first gated by the inherited validateToken using
 * the token and deviceId headers. Writes are then checked by validateEventHandler with an
 * operation code (1 add, 2 edit, 3 delete), and only a passing body reaches eventHandlerService.
 * For adds, the integer the service returns is turned into a message by
 * redirectEventHandlerAPIResponse. Success and failure alike are returned as HTTP 200,
 * distinguished only by the upper-cased status string and message in the
 * WebServiceResponseEventDTO body.
 */
package com.vallario.event.web.rest.controller;

import com.vallario.event.common.utility.constant.RestWebServiceErrConstants;
import com.vallario.event.service.IAppPropertiesEventService;
import com.vallario.event.service.IEventHandlerService;
import com.vallario.event.web.dto.EventHandlerDTO;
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
@RequestMapping(value = "/rest/webservices/eventHandler")
public class EventHandlerRestWebServiceController extends RestWebEventServiceController{

	/**
	 * Provides the handler list and the save, update and delete calls whose integer results select
	 * the response.
	 */
	@Autowired
	private IEventHandlerService eventHandlerService;
	
	/**
	 * Used only by the handler type endpoint, which looks up values under the eventHandler key.
	 */
	@Autowired
	private IAppPropertiesEventService appPropertiesEventService;

	/**
	 * This method is used to get EventHandler List.
	 * @param deviceId (Unique for every device)
	 * @param token
	 * @return (Event Handler List)
	 */
	@RequestMapping(value = "/data", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseEventDTO> getEventHandlerList(@RequestHeader(value="deviceId") String deviceId, @RequestHeader(value="token") String token)throws Exception
	{
		// Built ahead of the token check because both the success and the rejection paths return
		// it.
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		// No service work is done until the token and deviceId pass, so an invalid token yields
		// the FAILURE body at the end.
		if (validateToken(token, deviceId))
		{
			List<EventHandlerDTO> eventHandlerDTO = eventHandlerService.getEventHandler();
			
			// Returns the handler list under the eventHandlerList key; an empty list is still
			// SUCCESS because its contents are not examined.
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventHandlerList", eventHandlerDTO), "success".toUpperCase()));
		
		}
		// A refused token is reported with status 200, so clients must test the FAILURE string
		// rather than the HTTP code.
		return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
	}
	
	@RequestMapping(value = "/eventHandlerTypeList", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseEventDTO> getSystemParamValueByNameList(@RequestHeader(value="deviceId") String deviceId, @RequestHeader(value="token") String token)throws Exception
	{
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		if (validateToken(token, deviceId)) {
			// The lookup key here is eventHandler, not eventHandlerType, while the response key is
			// eventHandlerTypeList.
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventHandlerTypeList", appPropertiesEventService.getReconFields("eventHandler")), "success".toUpperCase()));
		}
		return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));

	}
	
	/**
	 * This method is used to add EventHandler.
	 * @param deviceId (Unique for every device)
	 * @param token
	 * @param eventHandlerDTO (Event Handler details)
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ResponseEntity<WebServiceResponseEventDTO> addEventHandler(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody EventHandlerDTO eventHandlerDTO) throws Exception {
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		if (validateToken(token, deviceId)) {
			// Code 1 demands a non-null body whose handler name and description are both
			// non-empty; an id is not required for a new record.
			boolean isValid = validateEventHandler(eventHandlerDTO, 1);
			if (isValid) {
				// The save result is passed on unexamined; for example 1 becomes the added message
				// and 2 the already-exists failure.
				int isInsert = eventHandlerService.saveEventHandler(eventHandlerDTO);
				return redirectEventHandlerAPIResponse(isInsert, webServiceResponse, eventHandlerDTO);
			} else {
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
			}
		}
		return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
	}
	
	/**
	 * This method is used to edit EventHandler.
	 * @param deviceId (Unique for every device)
	 * @param token
	 * @param eventHandlerDTO (EventHandler details)
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ResponseEntity<WebServiceResponseEventDTO> editEventHandler(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody EventHandlerDTO eventHandlerDTO) throws Exception {
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		if (validateToken(token, deviceId)) {
			// Code 2 also requires an id above 0, so an edit body that omits the id is answered as
			// missing fields before any update runs.
			boolean isValid = validateEventHandler(eventHandlerDTO, 2);
			if (isValid) {
				int isUpdate = eventHandlerService.updateEventHandler(eventHandlerDTO);
				// Success means exactly one row: a result of 0, or of 2, gives the update error
				// message.
				if (isUpdate == 1) {
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventHandler", "Event Handler Updated Successfully"), "success".toUpperCase()));
				} else {
					return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Error in Update Event Handler", null, "failure".toUpperCase()));
				}
			} else {
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
			}
		}
		return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Invalid Token. Please try Again", null, "failure".toUpperCase()));
	}
	
	/**
	 * This method is used to delete EventHandler.
	 * @param deviceId (Unique for every device)
	 * @param token
	 * @param eventHandlerDTO (EventHandler details)
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.DELETE)
	public ResponseEntity<WebServiceResponseEventDTO> deleteEventHandler(@RequestHeader(value = "deviceId") String deviceId, @RequestHeader(value = "token") String token, @RequestBody EventHandlerDTO eventHandlerDTO) throws Exception {
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO(StringUtils.EMPTY);
		if (validateToken(token, deviceId)) {
			// Code 3 checks only for a positive id, so a delete body can carry just the id.
			boolean isValid = validateEventHandler(eventHandlerDTO, 3);
			if (isValid) {
				int isDelete = eventHandlerService.deleteEventHandler(eventHandlerDTO);
				// Any count above zero is a success here, which is looser than the exactly-1 rule
				// used by edit.
				if (isDelete > 0) {
					// The delete success text is taken from RestWebServiceErrConstants rather than
					// written inline.
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventHandler", RestWebServiceErrConstants.EVENT_HANDLER_DELETE_SUCCESS), "success".toUpperCase()));
				} else {
					return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Error in Delete Event Handler", null, "failure".toUpperCase()));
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
	private ResponseEntity<WebServiceResponseEventDTO> redirectEventHandlerAPIResponse(int isInsert, WebServiceResponseEventDTO webServiceResponse, EventHandlerDTO eventHandlerDTO) {
		// Only isInsert is read; eventHandlerDTO is accepted but unused, and every value other
		// than 1 or 2, such as 0 or -1, falls to the last branch.
		if (isInsert == 1) {
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, StringUtils.EMPTY, getApiResponse(null, "eventHandler", "Event Handler Added Successfully"), "success".toUpperCase()));
		} else if (isInsert == 2) {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Event Handler Aready Exist", null, "failure".toUpperCase()));
		} else {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
		}
	}
	
	/**
	 * Checks the required fields for the operation type: 1 add, 2 edit, 3 delete.
	 */
	private boolean validateEventHandler(EventHandlerDTO eventHandlerDTO, int type) {
		// Defaults to false so that an operation code outside 1 to 3 is rejected through the
		// default case.
		boolean isValid = false;
		switch (type) {
			case 1:
				// Null is tested first, and && short-circuits, so the getters are only called on a
				// present body.
				if (eventHandlerDTO != null && StringUtils.isNotEmpty(eventHandlerDTO.getHandlerName()) && StringUtils.isNotEmpty(eventHandlerDTO.getDescription())) {
					isValid = true;
				}
				break;
			case 2:
				if (eventHandlerDTO != null && StringUtils.isNotEmpty(eventHandlerDTO.getHandlerName()) && StringUtils.isNotEmpty(eventHandlerDTO.getDescription()) && eventHandlerDTO.getId() > 0) {
					isValid = true;
				}
				break;
			case 3:
				if (eventHandlerDTO != null && eventHandlerDTO.getId() > 0) {
					isValid = true;
				}
				break;
			default:
				break;
		}
		return isValid;
	}
}
