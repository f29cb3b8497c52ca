package com.vallario.event.service.impl;

import com.vallario.event.dao.IEventLogDao;
import com.vallario.event.service.IEventLogService;
import com.vallario.event.service.IUtilityEventService;
import com.vallario.event.web.dto.EventLogDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * This class for have all EventLog service functions.
 * </p>
 * 
 */
@Service
public class EventLogServiceImpl implements IEventLogService {

	@Autowired
	private IEventLogDao eventLogDao;

	/**
	 * Used only to convert the date strings in getEventLogByDate.
	 */
	@Autowired
	private IUtilityEventService utilityEventService;

	/**
	 * This method is used to save EventLog details.
	 * 
	 * @param eventLogDTO
	 *            EventLogDTO
	 * @return int
	 */
	@Override
	public int saveEventLog(EventLogDTO eventLogDTO) {
		return eventLogDao.saveEventLog(eventLogDTO);
	}

	/**
	 * This method used to get EventLog details By EventLog Id.
	 * 
	 * @param id int
	 * @return EventLogDTO
	 */
	@Override
	public EventLogDTO getEventLogById(int id) {
		return eventLogDao.getEventLogById(id);
	}

	/**
	 * This method used to get EventLog details By Period.
	 * 
	 * @param fromDate String 
	 * @param toDate String 
	 * @return List
	 */
	@Override
	public List<EventLogDTO> getEventLogByDate(String fromDate, String toDate) {
		// The raw strings are turned into range bounds by the utility service before the DAO
		// query, so callers pass text, not dates.
		return eventLogDao.getEventLogByDate(utilityEventService.getFromDate(fromDate),
				utilityEventService.getToDate(toDate));
	}

	/**
	 * This method used to get Communication EventLog details By Event Category.
	 * 
	 * @param eventCategoryName String 
	 * @param handlerName String 
	 * @return List
	 */
	@Override
	public List<EventLogDTO> getCommunicationEventLog(String eventCategoryName, String handlerName) {
		return eventLogDao.getCommunicationEventLog(eventCategoryName, handlerName);
	}

	/**
	 * This method used to update event details.
	 * 
	 * @param eventLogDTO EventLogDTO 
	 * @return int 
	 */
	@Override
	public int updateEventLog(EventLogDTO eventLogDTO) {
		return eventLogDao.updateEventLog(eventLogDTO);
	}

	/**
	 * This method used to update event status.
	 * 
	 * @param status String 
	 * @param id int 
	 * @return int 
	 */
	@Override
	public int updateEventStatus(String status, int id) {
		// The status value is written as given; no set of allowed statuses is enforced here.
		return eventLogDao.updateEventStatus(status, id);
	}

	/**
	 * This method used to mark event as used.
	 * 
	 * @param id int 
	 * @return int 
	 */
	@Override
	public int markUsedEvent(int id) {
		// Only the log id is passed; what marks an event as used is left to the DAO.
		return eventLogDao.markUsedEvent(id);
	}

}
