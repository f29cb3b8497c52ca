/*
 * Contract for message templates: list, save, update and delete on EventMsgTemplateDTO, lookup by
 * template id or by an event and source id pair, and a message string chosen by menu name and
 * CommonScreenEvent.
 */
package com.vallario.event.service;

import com.vallario.event.common.utility.CommonScreenEvent;
import com.vallario.event.web.dto.EventMsgTemplateDTO;

import java.util.List;

/**
 * Interface class for Event Message Template operation
 **/
public interface IEventMsgTemplateService {

	List<EventMsgTemplateDTO> getEventMsgTemplate();
	int saveEventMsgTemplate(EventMsgTemplateDTO eventMsgTemplateDTO);
	int updateEventMsgTemplate(EventMsgTemplateDTO eventMsgTemplateDTO);
	int deleteEventMsgTemplate(EventMsgTemplateDTO eventMsgTemplateDTO);
	EventMsgTemplateDTO getEventMsgTemplateByEvent(int eventId, int sourceId);
	EventMsgTemplateDTO getEventMsgTemplateById(int msgId);
	String getEventMessage(String menuName, CommonScreenEvent eventName);

}
