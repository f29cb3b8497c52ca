/*
 * Manages event sources with the same post-redirect-get cycle as the other event admin screens.
 * add, edit and delete POST to the service, and update GET flashes the selected source with action
 * "update". Each of them redirects to /eventSource/view, which copies the flashed values into
 * request attributes and always adds the source list and the screen menu list. Before a save or
 * update, getEventSourceObj swaps the chosen source name for the typed one when "Other" was
 * selected.
 */
package com.vallario.event.web.controller;

import com.vallario.event.service.IEventSourceService;
import com.vallario.event.service.IUtilityEventService;
import com.vallario.event.web.dto.EventSourceDTO;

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
@RequestMapping("/eventSource")
public class EventSourceController {

	private static final Logger LOGGER = LoggerFactory.getLogger(EventSourceController.class);
	
	@Autowired
	private IUtilityEventService utilityEventService;

	@Autowired
	private IEventSourceService eventSourceService;

	
	@RequestMapping(value = "/view", method = RequestMethod.GET)
	public ModelAndView view(HttpServletRequest request,
			HttpServletResponse response, Model model) {
		ModelAndView view = new ModelAndView(utilityEventService
				.getViewResolverName(request.getSession(), "eventSource"));

		// The full source list is loaded on every view.
		request.setAttribute("eventSourceList", eventSourceService.getEventSource());
		
		// Holds the flash attributes from the previous redirect. On a direct visit these keys are
		// absent and the attributes are set to null.
		Map<String, Object> requestMap = model.asMap();
		if (requestMap != null) {
			request.setAttribute("message", requestMap.get("message"));
			request.setAttribute("is_success", requestMap.get("is_success"));
			request.setAttribute("eventSource", requestMap.get("eventSource"));			
			request.setAttribute("action", requestMap.get("action"));
		}
		// Adds the menu list on every view, after the flashed values are copied.
		setRequestAttribute(request);
		return view;
	}

	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ModelAndView add(@ModelAttribute("eventSourceDTO") EventSourceDTO eventSourceDTO,
			RedirectAttributes redirectAttribute, HttpServletRequest request,
			HttpServletResponse response) {
		try {

			// The name is normalized before the service sees it, so a duplicate check applies to
			// the typed name when "Other" is chosen.
			EventSourceDTO eventSource = getEventSourceObj(eventSourceDTO);
			
			int isInsert = eventSourceService.saveEventSource(eventSource);
			
			// The code treats 1 as inserted and 2 as a name that already exists. Any other value
			// ends in the generic error.
			if (isInsert == 1) {
				redirectAttribute.addFlashAttribute("message",
						"Event Source Added Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/eventSource/view");

			} else if (isInsert == 2) {
				redirectAttribute.addFlashAttribute("message",
						"Source Name Already Exists.");
				redirectAttribute.addFlashAttribute("is_success", "failure");
				return new ModelAndView("redirect:/eventSource/view");
			}

		} catch (Exception e) {
			LOGGER.error(new StringBuilder(
					"Error in save Event Source-->  ").append(e)
					.toString());
		}
		redirectAttribute
				.addFlashAttribute("message", "Error in Add Event Source.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/eventSource/view");
	}

	@RequestMapping(value = "/update", method = RequestMethod.GET)
	public ModelAndView update(@RequestParam("id") int id,
			RedirectAttributes redirectAttribute, HttpServletRequest request,
			HttpServletResponse response, Model model) {

		// The id is bound as an int. Zero or a negative id skips the lookup and only flashes an
		// error message, with no is_success flag.
		if (id > 0) {
			redirectAttribute.addFlashAttribute("eventSource",
					eventSourceService.getEventSourceById(id));
			redirectAttribute.addFlashAttribute("action", "update");
			return new ModelAndView("redirect:/eventSource/view");
		}

		redirectAttribute
				.addFlashAttribute("message", "Error in update Event Source.");
		return new ModelAndView("redirect:/eventSource/view");
	}

	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ModelAndView edit(@ModelAttribute("eventSourceDTO") EventSourceDTO eventSourceDTO,
			RedirectAttributes redirectAttribute, HttpServletRequest request,
			HttpServletResponse response) {
		try {

			// The "Other" handling is applied on edit as well, so changing a source to a custom
			// name behaves the same as adding one.
			EventSourceDTO eventSource = getEventSourceObj(eventSourceDTO);
			
			int isUpdate = eventSourceService.updateEventSource(eventSource);

			// Any positive count counts as success.
			if (isUpdate > 0) {
				redirectAttribute.addFlashAttribute("message",
						"Event Source Updated Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/eventSource/view");
			}
		} catch (Exception e) {
			LOGGER.error(new StringBuilder(
					"Error in update Event Source -->  ").append(e)
					.toString());
		}
		redirectAttribute
				.addFlashAttribute("message", "Error in Update Event Source.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/eventSource/view");
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public ModelAndView delete(@ModelAttribute("eventSourceDTO") EventSourceDTO eventSourceDTO,
			RedirectAttributes redirectAttribute, HttpServletRequest request,
			HttpServletResponse response) {
		try {

			// Passed to the service unchanged, without the "Other" normalization.
			int isDelete = eventSourceService.deleteEventSource(eventSourceDTO);

			// Only a positive result is reported as deleted.
			if (isDelete > 0) {
				redirectAttribute.addFlashAttribute("message",
						"Event Source Deleted Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/eventSource/view");
			}
		} catch (Exception e) {
			LOGGER.error(new StringBuilder(
					"Error in delete Event Source -->  ").append(e)
					.toString());
		}
		redirectAttribute
				.addFlashAttribute("message", "Error in delete Event Source.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/eventSource/view");
	}
	
	private void setRequestAttribute(HttpServletRequest request) {
		// Supplies a separate list from the service's screen list, used alongside eventSourceList
		// on the page.
		request.setAttribute("eventSourceMenuList",eventSourceService.getEventSourceScreenList());
	}
		  
	// "Other" means the user typed a custom source name, which replaces the selected one
	private EventSourceDTO getEventSourceObj(EventSourceDTO eventSource){
		// For example, sourceName "Other" with otherSourceName "Billing" becomes sourceName
		// "Billing" with isOtherSource 1. Any other name leaves the DTO unchanged. A null
		// sourceName throws here, and the calling handler's catch turns that into the failure
		// message.
		if(eventSource.getSourceName().equals("Other")){
			eventSource.setSourceName(eventSource.getOtherSourceName());
			eventSource.setIsOtherSource(1);
		} 
		return eventSource;
	}
}
