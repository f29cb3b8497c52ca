/*
 * Serves the event admin page under /event, using the same redirect-and-flash cycle as the other
 * controllers. GET /view renders the events together with the category, type, source and handler
 * lists, each drawn from its own service. The add, edit and delete POSTs and the GET /update
 * selector all redirect back to /view. Each carries its result in flash attributes ("message",
 * "is_success", "event", "action"), which view copies into request attributes. IEventService does
 * the storage, and its integer codes choose the message shown.
 */
package com.vallario.event.web.controller;

import com.vallario.event.service.IEventCategoryService;
import com.vallario.event.service.IEventHandlerService;
import com.vallario.event.service.IEventService;
import com.vallario.event.service.IEventSourceService;
import com.vallario.event.service.IEventTypeService;
import com.vallario.event.service.IUtilityEventService;
import com.vallario.event.web.dto.EventDTO;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping("/event")
public class EventController {
	private static final Logger LOGGER = LoggerFactory.getLogger(EventController.class);

	@Autowired
	private IUtilityEventService utilityEventService;

	@Autowired
	private IEventCategoryService eventCategoryService;

	/**
	 * Used only by view, to supply the list of event types.
	 */
	@Autowired
	private IEventTypeService eventTypeService;

	/**
	 * Used only by view, to supply the list of event sources.
	 */
	@Autowired
	private IEventSourceService eventSourceService;

	/**
	 * Used only by view, to supply the list of handlers.
	 */
	@Autowired
	private IEventHandlerService eventHandlerService;

	@Autowired
	private IEventService eventService;

	/**
	 * Fills the request with five lists before rendering: categories, types, sources, handlers and
	 * the events themselves. The view name comes from the utility service for this session and the
	 * "event" key.
	 */
	@RequestMapping(value = "/view", method = RequestMethod.GET)
	public ModelAndView view(HttpServletRequest request, HttpServletResponse response, Model model) {
		ModelAndView view = new ModelAndView(utilityEventService.getViewResolverName(request.getSession(), "event"));
		request.setAttribute("eventCategoryList", eventCategoryService.getEventCategory());
		request.setAttribute("eventTypeList", eventTypeService.getEventType());
		request.setAttribute("eventSourceList", eventSourceService.getEventSource());
		request.setAttribute("eventHandlerList", eventHandlerService.getEventHandler());
		request.setAttribute("eventList", eventService.getEvent());
		// After a redirect, the Model holds the flash attributes set by add, update, edit or
		// delete. Without a redirect the lookups return null, which clears the matching request
		// attributes.
		Map<String, Object> requestMap = model.asMap();
		if (requestMap != null) {
			request.setAttribute("message", requestMap.get("message"));
			request.setAttribute("is_success", requestMap.get("is_success"));
			request.setAttribute("event", requestMap.get("event"));
			request.setAttribute("action", requestMap.get("action"));
		}
		return view;
	}

	/**
	 * Binds the posted form into the DTO and stores it. The browser is then redirected to /view,
	 * so reloading the result page does not resend the form.
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ModelAndView add(@ModelAttribute("eventDTO") EventDTO eventDTO, RedirectAttributes redirectAttribute, HttpServletRequest request,
			HttpServletResponse response) {
		try {
			// A code of 1 means stored and 2 means an event with that name exists. Any other code,
			// like an exception, reaches the generic "Error in Add Event." message.
			int isInsert = eventService.saveEvent(eventDTO);
			if (isInsert == 1) {
				redirectAttribute.addFlashAttribute("message", "Event Added Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/event/view");
			} else if (isInsert == 2) {
				redirectAttribute.addFlashAttribute("message", "Event Name Already Exists.");
				redirectAttribute.addFlashAttribute("is_success", "failure");
				return new ModelAndView("redirect:/event/view");
			}
		} catch (Exception e) {
			// Only the exception's string form is logged; the method then continues to the failure
			// flash below.
			LOGGER.error(new StringBuilder("Error in save Event -->  ").append(e).toString());
		}
		redirectAttribute.addFlashAttribute("message", "Error in Add Event.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/event/view");
	}

	/**
	 * Puts the event with the given id into flash scope under "event", with action "update", for
	 * the next /view render. A missing or non-integer id fails request binding before this method
	 * runs.
	 */
	@RequestMapping(value = "/update", method = RequestMethod.GET)
	public ModelAndView update(@RequestParam("id") int id, RedirectAttributes redirectAttribute, HttpServletRequest request,
			HttpServletResponse response, Model model) {
		if (id > 0) {
			redirectAttribute.addFlashAttribute("event", eventService.getEventById(id));
			redirectAttribute.addFlashAttribute("action", "update");
			return new ModelAndView("redirect:/event/view");
		}
		// Reached when the id is 0 or negative; "is_success" is not flashed on this path.
		redirectAttribute.addFlashAttribute("message", "Error in update Event.");
		return new ModelAndView("redirect:/event/view");
	}

	/**
	 * Success is any positive count returned by the service. A count of 0 or less, or a thrown
	 * exception, ends in the same failure flash.
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ModelAndView edit(@ModelAttribute("eventDTO") EventDTO eventDTO, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response) {
		try {
			int isUpdate = eventService.updateEvent(eventDTO);
			if (isUpdate > 0) {
				redirectAttribute.addFlashAttribute("message", "Event Updated Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/event/view");
			}
		} catch (Exception e) {
			LOGGER.error(new StringBuilder("Error in update Event -->  ").append(e).toString());
		}
		redirectAttribute.addFlashAttribute("message", "Error in Update Event.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/event/view");
	}

	/**
	 * The whole bound DTO goes to the service, and a positive count means the delete succeeded.
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public ModelAndView delete(@ModelAttribute("eventDTO") EventDTO eventDTO, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response) {
		try {
			int isDelete = eventService.deleteEvent(eventDTO);
			if (isDelete > 0) {
				redirectAttribute.addFlashAttribute("message", "Event Deleted Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/event/view");
			}
		} catch (Exception e) {
			LOGGER.error(new StringBuilder("Error in delete Event -->  ").append(e).toString());
		}
		redirectAttribute.addFlashAttribute("message", "Error in delete Event.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/event/view");
	}
}
