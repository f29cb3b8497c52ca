/*
 * Exposes REST endpoints under /rest/webservices/entity for listing, adding, editing and deleting
 * entities, and for listing the table names of a database. Each handler checks the token and
 * deviceId headers with the inherited validateToken before doing anything else. Write handlers
 * then run validateEntity with a type code (1 add, 2 edit, 3 delete) and call IEntityService,
 * mapping its int result to a message. Every outcome, including failures, is returned with HTTP
 * 200; success or failure is carried by the SUCCESS or FAILURE status string in the
 * WebServiceResponseEventDTO body.
 */
package com.vallario.event.web.rest.controller;

import com.vallario.event.common.utility.constant.RestWebServiceErrConstants;
import com.vallario.event.service.IEntityService;
import com.vallario.event.service.IEventCommonService;
import com.vallario.event.web.dto.EntityDTO;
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
@RequestMapping("/rest/webservices/entity")
public class EntityRestWebServiceController extends RestWebEventServiceController {

	/**
	 * Source of entity data; saveEntity, updateEntity and deleteEntity report their outcomes as
	 * int codes that are interpreted below.
	 */
	@Autowired
	private IEntityService entityService;

	/**
	 * Used here only by getEntityDBListByDbName to list table names.
	 */
	@Autowired
	private IEventCommonService eventCommonService;

	/**
	 * Returns all entities under the key entityList, or a FAILURE body with Invalid Token when the
	 * headers don't validate.
	 */
	@RequestMapping(value = "/data", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseEventDTO> getEntityList(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token) throws Exception {

		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");
		if (validateToken(token, deviceId)) {
			List<EntityDTO> entityDTO = entityService.getEntity();
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",
					getApiResponse(null, "entityList", entityDTO), "success".toUpperCase()));
		} else {
			return ResponseEntity.status(HttpStatus.OK).body(setWebServieResponse(webServiceResponse,
					"Invalid Token. Please try Again", null, "failure".toUpperCase()));
		}
	}

	/**
	 * Same lookup and payload key (entityDBList) as the entity parameter controller's table
	 * listing; dbName is forwarded as received.
	 */
	@RequestMapping(value = "/entityDBListByDbName/{dbName}", method = RequestMethod.GET)
	public ResponseEntity<WebServiceResponseEventDTO> getEntityDBListByDbName(@RequestHeader("deviceId") String deviceId,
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
	 * An entity needs a non-empty name and table name to be added; the service's result code then
	 * goes through redirectEntityAPIResponse.
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ResponseEntity<WebServiceResponseEventDTO> addEntity(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token, @RequestBody EntityDTO entityDTO) throws Exception {
		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");
		if (validateToken(token, deviceId)) {
			if (validateEntity(entityDTO, 1)) {
				int isInsert = entityService.saveEntity(entityDTO);
				return redirectEntityAPIResponse(isInsert, webServiceResponse, entityDTO);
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
	 * Requires the id as well as the add fields. Only an update result of exactly 1 counts as
	 * success, so 0 rows changed reports Error in Update Entity.
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ResponseEntity<WebServiceResponseEventDTO> editEntity(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token, @RequestBody EntityDTO entityDTO) throws Exception {

		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");
		if (validateToken(token, deviceId)) {
			if (validateEntity(entityDTO, 2)) {
				int isUpdate = entityService.updateEntity(entityDTO);
				if (isUpdate == 1) {
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",
							getApiResponse(null, "entity", "Entity Updated Successfully"), "success".toUpperCase()));
				}
				return ResponseEntity.status(HttpStatus.OK).body(
						setWebServieResponse(webServiceResponse, "Error in Update Entity", null, "failure".toUpperCase()));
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
	 * Reads the entity from the body of a DELETE request and needs only a positive id; any
	 * positive return from deleteEntity, not just 1, reports success.
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.DELETE)
	public ResponseEntity<WebServiceResponseEventDTO> deleteEntity(@RequestHeader("deviceId") String deviceId,
			@RequestHeader("token") String token, @RequestBody EntityDTO entityDTO) throws Exception {

		WebServiceResponseEventDTO webServiceResponse = new WebServiceResponseEventDTO("");
		if (validateToken(token, deviceId)) {
			if (validateEntity(entityDTO, 3)) {
				int isDelete = entityService.deleteEntity(entityDTO);
				if (isDelete > 0) {
					return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",
							getApiResponse(null, "entity", RestWebServiceErrConstants.ENTITY_DELETE_SUCCESS),
							"success".toUpperCase()));
				}
				return ResponseEntity.status(HttpStatus.OK).body(
						setWebServieResponse(webServiceResponse, "Error in Delete Entity", null, "failure".toUpperCase()));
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
	 * Code 1 means added and 2 means the entity already exists; every other code, for example 0,
	 * is reported as missing required fields.
	 */
	private ResponseEntity<WebServiceResponseEventDTO> redirectEntityAPIResponse(int isInsert,
			WebServiceResponseEventDTO webServiceResponse, EntityDTO entityDTO) {
		if (isInsert == 1) {
			return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",
					getApiResponse(null, "entity", "Entity Added Successfully"), "success".toUpperCase()));
		} else if (isInsert == 2) {
			return ResponseEntity.status(HttpStatus.OK)
					.body(setWebServieResponse(webServiceResponse, "Entity Aready Exist", null, "failure".toUpperCase()));
		}
		return ResponseEntity.status(HttpStatus.OK).body(
				setWebServieResponse(webServiceResponse, "Please Enter Required Fields", null, "failure".toUpperCase()));
	}

	/**
	 * Returns false for a null DTO or for a type code other than 1, 2 or 3. Because isNotEmpty
	 * accepts whitespace, entityName " " with tableName "t" passes case 1; case 2 also rejects an
	 * id of 0.
	 */
	private boolean validateEntity(EntityDTO entityDTO, int type) {

		switch (type) {

		case 1:
			if (entityDTO != null && StringUtils.isNotEmpty(entityDTO.getEntityName())
					&& StringUtils.isNotEmpty(entityDTO.getTableName())) {
				return true;
			} else {
				return false;
			}
		case 2:
			if (entityDTO != null && StringUtils.isNotEmpty(entityDTO.getEntityName())
					&& StringUtils.isNotEmpty(entityDTO.getTableName()) && entityDTO.getId() > 0) {
				return true;
			} else {
				return false;
			}
		case 3:
			// Delete ignores name and table, so a body holding only an id such as 7 is enough.
			if (entityDTO != null && entityDTO.getId() > 0) {
				return true;
			} else {
				return false;
			}

		}
		return false;
	}

}
