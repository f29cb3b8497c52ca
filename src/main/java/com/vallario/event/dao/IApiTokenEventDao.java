package com.vallario.event.dao;

import com.vallario.event.web.dto.ApiTokenEventDTO;

/**
 * Stores one API token record and reports the outcome as an int.
 */
public interface IApiTokenEventDao {
	
	int saveToken(ApiTokenEventDTO apiTokenEventDTO);
}
