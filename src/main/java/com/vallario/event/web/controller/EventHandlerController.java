/*
 * Serves the handler admin page under /eventHandler. GET /view renders the stored handlers and the
 * handler types; every other endpoint redirects back to /view with its result in flash attributes
 * ("message", "is_success", "eventHandler", "action"). view copies those flash values into request
 * attributes for the page. IEventHandlerService performs the changes, and its integer return
 * values choose the flashed message; exceptions are logged and shown as a generic failure.
 */
package com.vallario.event.web.controller;

import com.vallario.event.service.IAppPropertiesEventService;
import com.vallario.event.service.IEventHandlerService;
import com.vallario.event.service.IUtilityEventService;
import com.vallario.event.web.dto.EventHandlerDTO;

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
@RequestMapping("/eventHandler")
public class EventHandlerController {
	private static final Logger LOGGER = LoggerFactory.getLogger(EventHandlerController.class);

	@Autowired
	private IUtilityEventService utilityEventService;

	@Autowired
	private IEventHandlerService eventHandlerService;

	/**
	 * Supplies the handler type list under the "eventHandler" key.
	 */
	@Autowired
	private IAppPropertiesEventService appPropertiesEventService;

	/**
	 * The view name comes from the utility service for this session and the "eventHandler" key.
	 * The handler list and type list are set as request attributes before rendering.
	 */
	@RequestMapping(value = "/view", method = RequestMethod.GET)
	public ModelAndView view(HttpServletRequest request, HttpServletResponse response, Model model) {
		ModelAndView view = new ModelAndView(utilityEventService.getViewResolverName(request.getSession(), "eventHandler"));
		request.setAttribute("eventHandlerList", eventHandlerService.getEventHandler());
		request.setAttribute("eventHandlerTypeList", appPropertiesEventService.getReconFields("eventHandler"));
		// Picks up flash values left by the preceding redirect. On a plain visit each value is
		// null, so the matching request attribute is cleared and the page shows no message or
		// selected handler.
		Map<String, Object> requestMap = model.asMap();
		if (requestMap != null) {
			request.setAttribute("message", requestMap.get("message"));
			request.setAttribute("is_success", requestMap.get("is_success"));
			request.setAttribute("eventHandler", requestMap.get("eventHandler"));
			request.setAttribute("action", requestMap.get("action"));
		}
		return view;
	}

	/**
	 * Saves the bound form, then redirects to /view, so the outcome is shown from flash scope
	 * rather than rendered from this POST.
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ModelAndView add(@ModelAttribute("eventHandlerDTO") EventHandlerDTO eventHandlerDTO, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response) {
		try {
			// The code 1 means added and 2 means the handler name is taken. Other codes drop to
			// the generic error message after the catch.
			int isInsert = eventHandlerService.saveEventHandler(eventHandlerDTO);
			if (isInsert == 1) {
				redirectAttribute.addFlashAttribute("message", "Event Handler Added Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/eventHandler/view");
			} else if (isInsert == 2) {
				redirectAttribute.addFlashAttribute("message", "Handler Name Already Exists.");
				redirectAttribute.addFlashAttribute("is_success", "failure");
				return new ModelAndView("redirect:/eventHandler/view");
			}
		} catch (Exception e) {
			// Logs only the exception's string form; execution then continues to the failure
			// flash.
			LOGGER.error(new StringBuilder("Error in save Event Handler -->  ").append(e).toString());
		}
		redirectAttribute.addFlashAttribute("message", "Error in Add Event Handler.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/eventHandler/view");
	}

	/**
	 * Loads the handler for the given id and flashes it with action "update", so /view can show it
	 * in edit mode. A missing or non-integer id is rejected during binding.
	 */
	@RequestMapping(value = "/update", method = RequestMethod.GET)
	public ModelAndView update(@RequestParam("id") int id, RedirectAttributes redirectAttribute, HttpServletRequest request,
			HttpServletResponse response, Model model) {
		if (id > 0) {
			redirectAttribute.addFlashAttribute("eventHandler", eventHandlerService.getEventHandlerById(id));
			redirectAttribute.addFlashAttribute("action", "update");
			return new ModelAndView("redirect:/eventHandler/view");
		}
		// An id of 0 or less flashes only this message, leaving "is_success" unset.
		redirectAttribute.addFlashAttribute("message", "Error in update Event Handler.");
		return new ModelAndView("redirect:/eventHandler/view");
	}

	/**
	 * Treats any positive count from the service as success. Zero, a negative count or an
	 * exception all give the same failure message.
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ModelAndView edit(@ModelAttribute("eventHandlerDTO") EventHandlerDTO eventHandlerDTO, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response) {
		try {
			int isUpdate = eventHandlerService.updateEventHandler(eventHandlerDTO);
			if (isUpdate > 0) {
				redirectAttribute.addFlashAttribute("message", "Event Handler Updated Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/eventHandler/view");
			}
		} catch (Exception e) {
			LOGGER.error(new StringBuilder("Error in update Event Handler -->  ").append(e).toString());
		}
		redirectAttribute.addFlashAttribute("message", "Error in Update Event Handler.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/eventHandler/view");
	}

	/**
	 * Passes the full bound DTO to the service and treats a positive count as a successful delete.
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public ModelAndView delete(@ModelAttribute("eventHandlerDTO") EventHandlerDTO eventHandlerDTO,
			RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {
		try {
			int isDelete = eventHandlerService.deleteEventHandler(eventHandlerDTO);
			if (isDelete > 0) {
				redirectAttribute.addFlashAttribute("message", "Event Handler Deleted Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/eventHandler/view");
			}
		} catch (Exception e) {
			LOGGER.error(new StringBuilder("Error in delete Event Handler -->  ").append(e).toString());
		}
		redirectAttribute.addFlashAttribute("message", "Error in delete Event Handler.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/eventHandler/view");
	}
}
