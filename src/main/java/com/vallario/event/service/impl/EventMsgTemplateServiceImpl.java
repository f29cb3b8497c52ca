package com.vallario.event.service.impl;

import com.vallario.event.common.utility.CommonScreenEvent;
import com.vallario.event.dao.IEventMsgTemplateDao;
import com.vallario.event.service.IEventMsgTemplateService;
import com.vallario.event.service.IRedisService;
import com.vallario.event.web.dto.EventMsgTemplateDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * This class for have all EventMsgTemplate service functions.
 * </p>
 * 
 */
@Service
public class EventMsgTemplateServiceImpl implements IEventMsgTemplateService {

	private static final Logger LOGGER = LoggerFactory.getLogger(EventMsgTemplateServiceImpl.class);

	@Autowired
	private IEventMsgTemplateDao eventMsgTemplateDao;

	@Autowired
	private IRedisService redisService;

	/**
	 * Runs once after injection, so the cache is filled from the database before the service
	 * handles requests.
	 */
	@PostConstruct
	public void init() {
		LOGGER.info("Init Event Msg Template Service");
		getEventMsgTemplates();
	}

	/**
	 * This Method used to get complete EventMsgTemplate List.
	 * 
	 * @return List
	 */
	@Override
	public List<EventMsgTemplateDTO> getEventMsgTemplate() {
		return eventMsgTemplateDao.getEventMsgTemplate();
	}

	/**
	 * This Method used to save EventMsgTemplate details.
	 * 
	 * @param eventMsgTemplate
	 *            EventMsgTemplateDTO
	 * @return int
	 */
	@Override
	public int saveEventMsgTemplate(EventMsgTemplateDTO eventMsgTemplate) {
		// The cache is refreshed only when exactly one row was inserted; any other count leaves it
		// untouched.
		int isInsert = eventMsgTemplateDao.saveEventMsgTemplate(eventMsgTemplate);
		if (isInsert == 1) {
			// The key is built from the stored row re-read by event and source id, not from the
			// argument, so it matches the sourceName_eventName keys written at startup.
			String mainKey = getEventMsgTemplateKey(getEventMsgTemplateByEvent(eventMsgTemplate.getEventId(),
					eventMsgTemplate.getEventSourceId()));
			redisService.save("eventMsgTemplate", mainKey, eventMsgTemplate);
		}
		return isInsert;
	}

	/**
	 * This Method used to update EventMsgTemplate details.
	 * 
	 * @param eventMsgTemplate
	 *            EventMsgTemplateDTO
	 * @return int
	 */
	@Override
	public int updateEventMsgTemplate(EventMsgTemplateDTO eventMsgTemplate) {
		int isUpdate = eventMsgTemplateDao.updateEventMsgTemplate(eventMsgTemplate);
		if (isUpdate == 1) {
			// The same key rule as save applies, and the cached entry is replaced only when
			// exactly one row was updated.
			String mainKey = getEventMsgTemplateKey(getEventMsgTemplateByEvent(eventMsgTemplate.getEventId(),
					eventMsgTemplate.getEventSourceId()));
			redisService.save("eventMsgTemplate", mainKey, eventMsgTemplate);
		}
		return isUpdate;
	}

	/**
	 * This Method used to delete EventMsgTemplate details.
	 * 
	 * @param eventMsgTemplate
	 *            EventMsgTemplateDTO
	 * @return int
	 */
	@Override
	public int deleteEventMsgTemplate(EventMsgTemplateDTO eventMsgTemplate) {
		// The key must be read before the delete, because the row that supplies the source and
		// event names is gone afterwards.
		String mainKey = getEventMsgTemplateKey(getEventMsgTemplateByEvent(eventMsgTemplate.getEventId(),
				eventMsgTemplate.getEventSourceId()));
		int isDeleted = eventMsgTemplateDao.deleteEventMsgTemplate(eventMsgTemplate);
		// The cache entry is removed only when the delete reports exactly one row.
		if (isDeleted == 1) {
			redisService.delete("eventMsgTemplate", mainKey);
		}
		return isDeleted;
	}

	/**
	 * This Method used to get EventMsgTemplate details By event and source id.
	 * 
	 * @param eventId
	 *            int
	 * @param eventSourceId
	 *            int
	 * @return EventMsgTemplateDTO
	 */
	@Override
	public EventMsgTemplateDTO getEventMsgTemplateByEvent(int eventId, int eventSourceId) {
		return eventMsgTemplateDao.getEventMsgTemplateByCode(eventId, eventSourceId);
	}

	/**
	 * This Method used to get EventMsgTemplate details By MsgTemplate Id.
	 * 
	 * @param id
	 *            int
	 * @return EventMsgTemplateDTO
	 */
	@Override
	public EventMsgTemplateDTO getEventMsgTemplateById(int id) {
		return eventMsgTemplateDao.getEventMsgTemplateById(id);
	}

	/**
	 * This method is used to get Event Msg Template Key.
	 * 
	 * @param eventMsgTemplate
	 *            EventMsgTemplateDTO
	 * @return String
	 */
	private String getEventMsgTemplateKey(EventMsgTemplateDTO eventMsgTemplate) {
		// The key has the form sourceName_eventName; for example, source Role and event ADD give
		// "Role_ADD".
		return new StringBuilder().append(eventMsgTemplate.getSourceName()).append("_")
				.append(eventMsgTemplate.getEventName()).toString();
	}

	/**
	 * This method is used to load all Event Msg Templates into the cache.
	 */
	private void getEventMsgTemplates() {
		List<EventMsgTemplateDTO> eventMsgTemplateList = getEventMsgTemplate();
		for (EventMsgTemplateDTO eventMsgTemplate : eventMsgTemplateList) {
			// Every template loaded at startup goes into the "eventMsgTemplate" hash under its
			// sourceName_eventName key.
			redisService.save("eventMsgTemplate", getEventMsgTemplateKey(eventMsgTemplate), eventMsgTemplate);
		}
	}

	/**
	 * This method is used to get Event Template Message By Screen ID And Event Code.
	 * 
	 * @param menuName
	 *            String
	 * @param eventName
	 *            CommonScreenEvent
	 * @return String
	 */
	@Override
	public String getEventMessage(String menuName, CommonScreenEvent eventName) {
		// The lookup key is menuName_ followed by the enum's event source value. It must match the
		// sourceName_eventName keys above to hit the cache.
		String mainKey = new StringBuilder().append(menuName).append("_")
				.append(eventName.getCommonEventSource()).toString();
		Map<String, String> screenMessage = redisService.find("eventMsgTemplate", mainKey);
		String message = screenMessage == null ? null : screenMessage.get("msgTemplate");
		// A missing or empty cached template falls back to the built-in texts below.
		if (StringUtils.isEmpty(message)) {
			message = getEventMessages(menuName, eventName);
		}
		return message;
	}

	/**
	 * This method is used to get Event Messages.
	 * 
	 * @param menuName
	 *            String
	 * @param commonEventSource
	 *            CommonScreenEvent
	 * @return String
	 */
	public String getEventMessages(String menuName, CommonScreenEvent commonEventSource) {

		// The built-in texts carry HTML markup. Menu name "Role" with ADD_SUCCESS gives
		// "<strong>Well done!</strong> Role Added Successfully".
		switch (commonEventSource) {

		case ADD_SUCCESS:
			return "<strong>Well done!</strong> %SCREEN_NAME% Added Successfully".replace("%SCREEN_NAME%", menuName);

		case ALREADY_EXISTS:
			return "<strong>Oh snap!</strong> %SCREEN_NAME% Already Exists".replace("%SCREEN_NAME%", menuName);

		case ADD_ERROR:
			return "<strong>Oh snap!</strong> Error in save %SCREEN_NAME%".replace("%SCREEN_NAME%", menuName);

		case UPDATE_ERROR:
			return "<strong>Oh snap!</strong> Error in update %SCREEN_NAME%".replace("%SCREEN_NAME%", menuName);

		case UPDATE_SUCCESS:
			return "<strong>Well done!</strong> %SCREEN_NAME% Updated Successfully".replace("%SCREEN_NAME%", menuName);

		case DELETE_SUCCESS:
			return "<strong>Well done!</strong> %SCREEN_NAME% Deleted Successfully".replace("%SCREEN_NAME%", menuName);

		case DELETE_ERROR:
			return "<strong>Oh snap!</strong> Error in delete %SCREEN_NAME%".replace("%SCREEN_NAME%", menuName);

		// Any other constant gives an empty message.
		default:
			return "";
		}
	}

}
