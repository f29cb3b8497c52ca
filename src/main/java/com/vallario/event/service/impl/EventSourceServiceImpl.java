/*
 * Spring service for event sources whose create, read, update and delete methods hand their
 * arguments directly to the injected event source DAO. The screen list takes a different path:
 * query texts are first read from the properties service by parameter name, and then each query is
 * run through the DAO.
 */
package com.vallario.event.service.impl;

import com.vallario.event.dao.IEventSourceDao;
import com.vallario.event.service.IEventAppPropertiesService;
import com.vallario.event.service.IEventSourceService;
import com.vallario.event.web.dto.EventSourceDTO;

import java.util.LinkedList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EventSourceServiceImpl implements IEventSourceService {

	@Autowired
	private IEventSourceDao eventSourceDao;
	
	@Autowired
	private IEventAppPropertiesService eventAppPropertiesService;
	
	
	@Override
	public List<EventSourceDTO> getEventSource() {
		return eventSourceDao.getEventSource();
	}

	@Override
	public int saveEventSource(EventSourceDTO eventSourceDTO) {
		return eventSourceDao.saveEventSource(eventSourceDTO);
	}

	@Override
	public int updateEventSource(EventSourceDTO eventSourceDTO) {
		return eventSourceDao.updateEventSource(eventSourceDTO);
	}

	@Override
	public int deleteEventSource(EventSourceDTO eventSourceDTO) {
		return eventSourceDao.deleteEventSource(eventSourceDTO);
	}

	@Override
	public EventSourceDTO getEventSourceById(int id) {
		return eventSourceDao.getEventSourceById(id);
	}
	
	/**
	 * Menu names come before sub-menu names because the two results are appended to one list in
	 * that order, and any names found by both queries are kept twice.
	 */
	@Override
	public List<String> getEventSourceScreenList() {
		
		List<String> eventSourceList = new LinkedList<String>();
		eventSourceList.addAll(getEventSourceMenuList(eventAppPropertiesService.getSystemParamValueByName("eventSourceMenuQuery")));
		eventSourceList.addAll(getEventSourceMenuList(eventAppPropertiesService.getSystemParamValueByName("eventSourceSubMenuQuery")));
		
		return eventSourceList;
	}
	
	/**
	 * The query text comes from a system parameter, not from the web caller, and is handed to the
	 * DAO as is.
	 */
	private List<String> getEventSourceMenuList(String query)  {
		return eventSourceDao.getEventSourceMenuList(query);
	}
}
