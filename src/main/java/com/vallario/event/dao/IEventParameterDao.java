package com.vallario.event.dao;

import com.vallario.event.web.dto.EventParameterDTO;
import com.vallario.event.web.dto.EventParameterDetailDTO;

import java.util.List;

/**
 * Data access for event parameters: list, save, update and remove a parameter, find one by source
 * and event, by its own id or by its event, and read the detail rows under it.
 */
public interface IEventParameterDao {

	List<EventParameterDTO> getEventParameter();

	int saveEventParameter(EventParameterDTO eventParameterDTO);

	int updateEventParameter(EventParameterDTO eventParameterDTO);

	int deleteEventParameter(EventParameterDTO eventParameterDTO);
	
	/**
	 * Argument order is eventSourceId then eventId, the order SELECT_EVENT_PARAMETER_BY_NAME binds
	 * them in.
	 */
	EventParameterDTO getEventParameterBySource(int eventSourceId, int eventId);
	
	EventParameterDTO getEventParameterById(int eventParameterId);
	
	EventParameterDTO getEventParameterByEvent(int eventId);
	
	/**
	 * Returns the detail rows that belong to one parameter, looked up by that parameter's id.
	 */
	List<EventParameterDetailDTO> getEventParameterDetail(int eventParameterId);
}
