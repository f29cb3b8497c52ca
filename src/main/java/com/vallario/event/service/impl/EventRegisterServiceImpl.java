package com.vallario.event.service.impl;

import com.vallario.event.service.IEventLogService;
import com.vallario.event.service.IEventRegisterService;
import com.vallario.event.service.IEventService;
import com.vallario.event.web.dto.EventDTO;
import com.vallario.event.web.dto.EventLogDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * This class is to register events in the event log
 * </p>
 * 
 */
@Service
public class EventRegisterServiceImpl implements IEventRegisterService {

	private static final Logger LOGGER = LoggerFactory.getLogger(EventRegisterServiceImpl.class);

	@Autowired
	private IEventService eventService;

	@Autowired
	private IEventLogService eventLogService;

	/**
	 * This method is used to save an event log entry for the named event in a background thread.
	 * @param eventName - String
	 * @param eventArgument - String
	 * @param contactId - String
	 */
	@Override
	public void eventRegister(final String eventName, final String eventArgument, final String contactId) {

		try {
			// The log entry is written on a new thread, so this method returns before the lookup
			// and save finish.
			new Thread(new Runnable() {

				@Override
				public void run() {
					EventDTO event = eventService.getEventByName(eventName);
					eventLogService.saveEventLog(getEventLogObj(event, eventArgument, contactId));
				}
			}).start();
		} catch (Exception e) {
			// This catch only covers starting the thread. Exceptions thrown inside run() are not
			// caught here.
			LOGGER.error("Error in Save Event Register -- " + e.getMessage());
		}
	}
	
	/**
	 * This method is used to get Event Log Object.
	 * @param event - EventDTO
	 * @param eventArgument - String
	 * @param contactId - String
	 */
	private EventLogDTO getEventLogObj(EventDTO event, String eventArgument, String contactId){
		EventLogDTO eventLog = new EventLogDTO();
		// When no event matches the name, an empty EventLogDTO is still returned and saved.
		if (event != null) {
			// Same-named properties are copied first. The explicit sets below run afterwards and
			// take precedence, placing the event's id in eventId.
			BeanUtils.copyProperties(event, eventLog);
			eventLog.setEventArgs(eventArgument);
			eventLog.setEventId(event.getId());
			eventLog.setContactId(contactId);
		}
		return eventLog;
	}

}
