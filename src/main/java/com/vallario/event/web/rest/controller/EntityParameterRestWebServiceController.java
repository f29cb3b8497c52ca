/*
 * Exposes REST endpoints under /rest/webservices/entityParameter for listing, adding, editing and
 * deleting entity parameters, and for listing the tables of a database and the columns of a table.
 * Every handler first checks the token and deviceId headers with the inherited validateToken.
 * Write handlers then check required fields through validateEntityParameter, whose type code (1
 * add, 2 edit, 3 delete) picks the rule set, before calling IEntityParameterService. Results and
 * failures alike are wrapped in a WebServiceResponseEventDTO by setWebServieResponse and sent with
 * HTTP 200, so callers must read the SUCCESS or FAILURE status string in the body rather than the
 * HTTP code.
 */
package com.vallario.event.web.rest.controller;

import com.vallario.event.common.utility.constant.RestWebServiceErrConstants;
import com.vallario.event.service.IEntityParameterService;
import com.vallario.event.service.IEventCommonService;
import com.vallario.event.web.dto.EntityParameterDTO;
import com.vallario.event.web.dto.WebServiceResponseEventDTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/webservices/entityParameter")
public class EntityParameterRestWebServiceController extends  RestWebEventServiceController {

	/**
	 * Handles reads and writes of entity parameters; its save, update and delete methods return
	 * int codes that the handlers below turn into messages.
	 */
	@Autowired
	private IEntityParameterService entityParameterService;
	
	/**
	 * Used only for schema lookups: table names by database, and column names by database and
	 * table.
	 */
	@Autowired
	private IEventCommonService eventCommonService;

	/**
	 * Returns the full parameter list under the key entityParameterList; with an invalid token it
	 * returns a FAILURE body and makes no service call.
	 */
	@RequestMapping(value = "/data", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseEventDTO> getEntityParameterList(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token) throws Exception {

		// A new response object is built per request and filled in by whichever branch returns, so
		// no response state is shared between calls.
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");
		if (validateToken(token, deviceId)) {
			List<EntityParameterDTO> entityParameter = entityParameterService.getEntityParameter();
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",
					getApiResponse(null, "entityParameterList", entityParameter), "success".toUpperCase()));
		} else {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					"Invalid Token. Please try Again", null, "failure".toUpperCase()));
		}
	}
	
	/**
	 * Lists table names for the database named in the path, under the key entityDBList; dbName is
	 * passed to the service as received.
	 */
	@RequestMapping(value = "/entityParameterDBListByDbName/{dbName}", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseEventDTO> getEntityParameterDBListByDbName(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token, @PathVariable("dbName") String dbName) throws Exception {
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");
		if (validateToken(token, deviceId)) {
			List<String> entityByName = eventCommonService.getTableByDBName(dbName);
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",
					getApiResponse(null, "entityDBList", entityByName), "success".toUpperCase()));
		} else {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					"Invalid Token. Please try Again", null, "failure".toUpperCase()));
		}
	}
	
	
	/**
	 * Lists column names of tableName within dbName; the payload key is entityDBList, the same key
	 * the table listing uses, so clients tell the two apart only by the URL they called.
	 */
	@RequestMapping(value = "/entityParameterDBListColumnByTblName/{dbName}/{tableName}", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseEventDTO> getEntityParameterDBListColumnByTblName(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token, @PathVariable("dbName") String dbName, @PathVariable("tableName") String tableName) throws Exception {

		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");
		if (validateToken(token, deviceId)) {
			List<String> entityByColumn = eventCommonService.getTableColumnByTblName(dbName,tableName);
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",
					getApiResponse(null, "entityDBList", entityByColumn), "success".toUpperCase()));
		} else {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					"Invalid Token. Please try Again", null, "failure".toUpperCase()));
		}
	}
		
	/**
	 * The token check comes first, then the type 1 field check, so a bad token reports Invalid
	 * Token even when fields are also missing. The result code from saveEntityParameter is turned
	 * into a response by redirectEntityParameterAPIResponse.
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ResponseEntity<WebServiceResponseEventDTO> addEntityParameterDTO(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token, @RequestBody EntityParameterDTO entityParameterDTO) throws Exception {
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");
		if (validateToken(token, deviceId)) {
			if(validateEntityParameter(entityParameterDTO, 1)) {
				int isInsert = entityParameterService.saveEntityParameter(entityParameterDTO);
				return redirectEntityParameterAPIResponse(isInsert, webServiceResponse, entityParameterDTO);
			} else {
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
						"Please Enter Required Fields", null, "failure".toUpperCase()));
			}
		} else {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					"Invalid Token. Please try Again", null, "failure".toUpperCase()));
		}
	}
	
	/**
	 * Succeeds only when updateEntityParameter returns exactly 1; a return of 0, or of 2, gives
	 * the Error in Update Entity Parameter message.
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ResponseEntity<WebServiceResponseEventDTO> editEntityParameter(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token, @RequestBody EntityParameterDTO entityParameterDTO) throws Exception {
		
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");
		if (validateToken(token, deviceId)) {
			if(validateEntityParameter(entityParameterDTO, 2)) {
				int isUpdate = entityParameterService.updateEntityParameter(entityParameterDTO);
				if (isUpdate == 1) {
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",getApiResponse(null, "entityParameter", 
							"Entity Parameter Updated Successfully"), "success".toUpperCase()));
				}	
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
						"Error in Update Entity Parameter", null, "failure".toUpperCase()));
			} else {
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
						"Please Enter Required Fields", null, "failure".toUpperCase()));
			}
			
		} else {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					"Invalid Token. Please try Again", null, "failure".toUpperCase()));
		}
	}
	
	/**
	 * Takes the parameter in the body of a DELETE request, and only its id is checked (type 3).
	 * Any positive count from deleteEntityParameter counts as success, so 3 rows removed still
	 * returns the success message from RestWebServiceErrConstants.
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.DELETE)
	public ResponseEntity<WebServiceResponseEventDTO> deleteEntityParameter(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token, @RequestBody EntityParameterDTO entityParameterDTO) throws Exception {
		
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");
		if (validateToken(token, deviceId)) {
			if(validateEntityParameter(entityParameterDTO, 3)) {
				int isDelete = entityParameterService.deleteEntityParameter(entityParameterDTO);
				if (isDelete > 0) {
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",getApiResponse(null, "entityParameter", 
							RestWebServiceErrConstants.ENTITY_PARAMETER_DELETE_SUCCESS), "success".toUpperCase()));
				}	
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
						"Error in Delete Entity Parameter", null, "failure".toUpperCase()));
			} else {
				return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
						"Please Enter Required Fields", null, "failure".toUpperCase()));
			}
			
		} else {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					"Invalid Token. Please try Again", null, "failure".toUpperCase()));
		}
	}
	
	/**
	 * Maps the save result code: 1 gives the added message, 2 gives the already-exists failure,
	 * and any other value, such as 0 or -1, falls back to the Please Enter Required Fields
	 * failure.
	 */
	private ResponseEntity<WebServiceResponseEventDTO> redirectEntityParameterAPIResponse(int isInsert, WebServiceResponseEventDTO webServiceResponse,
			EntityParameterDTO entityParameterDTO) {
		if (isInsert == 1) {
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",getApiResponse(null, "entityParameter", 
						"Entity Parameter Added Successfully"), "success".toUpperCase()));
		} else if (isInsert == 2) {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					"Entity Parameter Aready Exist", null, "failure".toUpperCase()));
		} 
		return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
				"Please Enter Required Fields", null, "failure".toUpperCase()));
	}
	
	/**
	 * Checks required fields by operation type. Type 1 (add) needs a name, a description and a
	 * positive entityId; type 2 (edit) needs those plus a positive id; type 3 (delete) needs only
	 * a positive id. A null DTO returns false.
	 */
	private boolean validateEntityParameter(EntityParameterDTO entityParameterDTO, int type) {
		
		switch (type) {

		case 1:
			// isNotEmpty rejects null and "" but accepts whitespace, so a name of " " passes; an
			// entityId of 0 or below fails.
			if (entityParameterDTO != null && StringUtils.isNotEmpty(entityParameterDTO.getEntityParameterName())
					&& StringUtils.isNotEmpty(entityParameterDTO.getDescription())
					&& entityParameterDTO.getEntityId() > 0) {
				return true;
			} else {
				return false;
			}
		case 2:
			if (entityParameterDTO != null && StringUtils.isNotEmpty(entityParameterDTO.getEntityParameterName())
					&& StringUtils.isNotEmpty(entityParameterDTO.getDescription())
					&& entityParameterDTO.getEntityId() > 0
						&& entityParameterDTO.getId() > 0) {
				return true;
			} else {
				return false;
			}
		case 3:
			if (entityParameterDTO != null && entityParameterDTO.getId() > 0) {
				return true;
			} else {
				return false;
			}	
			
		}
		// Reached only for a type code outside 1 to 3, since every case returns.
		return false;
	}

}
