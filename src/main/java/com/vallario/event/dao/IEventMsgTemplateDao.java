package com.vallario.event.dao;

import com.vallario.event.web.dto.EventMsgTemplateDTO;

import java.util.List;

public interface IEventMsgTemplateDao {

	List<EventMsgTemplateDTO> getEventMsgTemplate();

	int saveEventMsgTemplate(EventMsgTemplateDTO eventMsgTemplateDTO);

	int updateEventMsgTemplate(EventMsgTemplateDTO eventMsgTemplateDTO);

	int deleteEventMsgTemplate(EventMsgTemplateDTO eventMsgTemplateDTO);
	
	/**
	 * A template is found by its event id together with its source id; getEventMsgTemplateById
	 * uses the row id alone.
	 */
	EventMsgTemplateDTO getEventMsgTemplateByCode(int eventId, int eventSourceId);

	EventMsgTemplateDTO getEventMsgTemplateById(int id);
}
