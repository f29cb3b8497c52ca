package com.vallario.event.service.impl;

import com.vallario.event.dao.IEventParameterDao;
import com.vallario.event.service.IEventParameterService;
import com.vallario.event.web.dto.EventParameterDTO;
import com.vallario.event.web.dto.EventParameterDetailDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * This class for have all EventParameter service functions.
 * </p>
 * 
 */
@Service
public class EventParameterServiceImpl implements IEventParameterService {

	/**
	 * Every method delegates to this DAO unchanged, with no validation before save, update or
	 * delete.
	 */
	@Autowired
	private IEventParameterDao eventParameterDao;

	/**
	 * This Method used to get complete EventParameter List.
	 * 
	 * @return List
	 */
	@Override
	public List<EventParameterDTO> getEventParameter() {
		return eventParameterDao.getEventParameter();
	}

	/**
	 * This Method used to save EventParameter details.
	 * 
	 * @param eventParameterDTO
	 *            EventParameterDTO
	 * @return int
	 */
	@Override
	public int saveEventParameter(EventParameterDTO eventParameterDTO) {
		return eventParameterDao.saveEventParameter(eventParameterDTO);
	}

	/**
	 * This Method used to update EventParameter details.
	 * 
	 * @param eventParameterDTO
	 *            EventParameterDTO
	 * @return int
	 */
	@Override
	public int updateEventParameter(EventParameterDTO eventParameterDTO) {
		return eventParameterDao.updateEventParameter(eventParameterDTO);
	}

	/**
	 * This Method used to delete EventParameter details.
	 * 
	 * @param eventParameterDTO
	 *            EventParameterDTO
	 * @return int
	 */
	@Override
	public int deleteEventParameter(EventParameterDTO eventParameterDTO) {
		return eventParameterDao.deleteEventParameter(eventParameterDTO);
	}

	/**
	 * This Method used to get EventParameter details By EventParameter Id.
	 * 
	 * @param id int
	 * @return EventParameterDTO
	 */
	@Override
	public EventParameterDTO getEventParameterById(int id) {
		return eventParameterDao.getEventParameterById(id);
	}

	/**
	 * This Method used to get EventParameter details By event source and event id.
	 * 
	 * @param eventSourceId
	 *            int
	 * @param eventId
	 *            int
	 * @return EventParameterDTO
	 */
	@Override
	public EventParameterDTO getEventParameterBySource(int eventSourceId, int eventId) {
		return eventParameterDao.getEventParameterBySource(eventSourceId, eventId);
	}
	
	/**
	 * This Method used to get EventParameter details By event id.
	 * 
	 * @param eventId
	 *            int
	 * @return EventParameterDTO
	 */
	public EventParameterDTO getEventParameterByEvent(int eventId) {
		// This method is not on the interface (no @Override) and is used by
		// getEventParametersByEId.
		return eventParameterDao.getEventParameterByEvent(eventId);
	}
	
	/**
	 * This Method used to get EventParameter details By EventParameter Id.
	 * 
	 * @param eventParameterId int
	 * @return List
	 */
	@Override
	public List<EventParameterDetailDTO> getEventParameterDetail(int eventParameterId) {
		return eventParameterDao.getEventParameterDetail(eventParameterId);
	}

	@Override
	public List<EventParameterDetailDTO> getEventParametersByEId(int eventId) {
		// This takes two lookups: the parameter header by event, then its detail rows by the
		// header's id.
		EventParameterDTO eventParameter = getEventParameterByEvent(eventId);
		if(eventParameter != null){
			return getEventParameterDetail(eventParameter.getId());
		}else {
			// Callers get null, not an empty list, when the event has no parameter header.
			return null;
		}
	}
}
