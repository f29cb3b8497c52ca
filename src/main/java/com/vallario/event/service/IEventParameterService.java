/*
 * Contract for event parameters: list, save, update and delete on EventParameterDTO, single
 * lookups by id or by source and event id together, and two queries returning
 * EventParameterDetailDTO lists for an id.
 */
package com.vallario.event.service;

import com.vallario.event.web.dto.EventParameterDTO;
import com.vallario.event.web.dto.EventParameterDetailDTO;

import java.util.List;

/**
 * Interface class for Event Parameter operation
 **/
public interface IEventParameterService {

	List<EventParameterDTO> getEventParameter();
	int saveEventParameter(EventParameterDTO eventParameterDTO);
	int updateEventParameter(EventParameterDTO eventParameterDTO);
	int deleteEventParameter(EventParameterDTO eventParameterDTO);
	EventParameterDTO getEventParameterBySource(int eventSourceId, int eventId);
	EventParameterDTO getEventParameterById(int id);
	List<EventParameterDetailDTO> getEventParametersByEId(int id);
	List<EventParameterDetailDTO> getEventParameterDetail(int id);

}
