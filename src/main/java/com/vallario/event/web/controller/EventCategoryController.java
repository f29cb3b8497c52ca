/*
 * Serves the category admin page under /eventCategory. GET /view renders the list, while the add,
 * edit and delete POSTs and the GET /update selector each end with a redirect back to /view
 * instead of rendering a page themselves. Results cross that redirect as flash attributes
 * ("message", "is_success", "eventCategory", "action"), which view reads from its Model and copies
 * into request attributes for the page. Saving and duplicate checks are left to
 * IEventCategoryService, whose integer return codes decide which message is flashed; any exception
 * it throws is logged and turned into a generic failure message.
 */
package com.vallario.event.web.controller;

import com.vallario.event.service.IAppPropertiesEventService;
import com.vallario.event.service.IEventCategoryService;
import com.vallario.event.service.IUtilityEventService;
import com.vallario.event.web.dto.EventCategoryDTO;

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
@RequestMapping("/eventCategory")
public class EventCategoryController {
	private static final Logger LOGGER = LoggerFactory.getLogger(EventCategoryController.class);

	/**
	 * Supplies the page name that view renders, worked out from the session.
	 */
	@Autowired
	private IUtilityEventService utilityEventService;

	@Autowired
	private IEventCategoryService eventCategoryService;

	@Autowired
	private IAppPropertiesEventService appPropertiesEventService;

	/**
	 * Builds the category page from three sources: the view name from the utility service for this
	 * session and the "eventCategory" key, the stored categories, and the category types read from
	 * the app-properties service under "eventCategoryType".
	 */
	@RequestMapping(value = "/view", method = RequestMethod.GET)
	public ModelAndView view(HttpServletRequest request, HttpServletResponse response, Model model) {
		ModelAndView view = new ModelAndView(utilityEventService.getViewResolverName(request.getSession(), "eventCategory"));
		request.setAttribute("eventCategoryList", eventCategoryService.getEventCategory());
		request.setAttribute("eventCategoryTypeList", appPropertiesEventService.getReconFields("eventCategoryType"));
		// Flash attributes from a preceding redirect arrive in this Model. On a plain visit each
		// lookup yields null, and setting a request attribute to null removes it, so the page then
		// sees no message and no selected record.
		Map<String, Object> requestMap = model.asMap();
		if (requestMap != null) {
			request.setAttribute("message", requestMap.get("message"));
			request.setAttribute("is_success", requestMap.get("is_success"));
			request.setAttribute("eventCategory", requestMap.get("eventCategory"));
			request.setAttribute("action", requestMap.get("action"));
		}
		return view;
	}

	/**
	 * Post/redirect/get: the form is bound into the DTO, passed to the service, and the browser is
	 * sent back to /view with the outcome in flash attributes.
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ModelAndView add(@ModelAttribute("eventCategoryDTO") EventCategoryDTO eventCategoryDTO, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response) {
		try {
			// The return code picks the message: 1 means inserted and 2 means the name already
			// exists. Any other value falls through to the generic error after the catch.
			int isInsert = eventCategoryService.saveEventCategory(eventCategoryDTO);
			if (isInsert == 1) {
				redirectAttribute.addFlashAttribute("message", "Category Added Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/eventCategory/view");
			} else if (isInsert == 2) {
				redirectAttribute.addFlashAttribute("message", "Category Name Already Exists.");
				redirectAttribute.addFlashAttribute("is_success", "failure");
				return new ModelAndView("redirect:/eventCategory/view");
			}
		} catch (Exception e) {
			// Only the exception's string form is logged, not its stack trace; control then
			// continues to the error flash below.
			LOGGER.error(new StringBuilder("Error in save Category -->  ").append(e).toString());
		}
		redirectAttribute.addFlashAttribute("message", "Error in Add Category.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/eventCategory/view");
	}

	/**
	 * Loads the record for the given id and flashes it with action "update", so the next /view
	 * render shows it in edit mode. A missing or non-integer id fails request binding before this
	 * method runs.
	 */
	@RequestMapping(value = "/update", method = RequestMethod.GET)
	public ModelAndView update(@RequestParam("id") int id, RedirectAttributes redirectAttribute, HttpServletRequest request,
			HttpServletResponse response, Model model) {
		if (id > 0) {
			redirectAttribute.addFlashAttribute("eventCategory", eventCategoryService.getEventCategoryById(id));
			redirectAttribute.addFlashAttribute("action", "update");
			return new ModelAndView("redirect:/eventCategory/view");
		}
		// For an id of 0 or less, only the message is flashed; "is_success" stays unset.
		redirectAttribute.addFlashAttribute("message", "Error in update Category.");
		return new ModelAndView("redirect:/eventCategory/view");
	}

	/**
	 * Any positive count from the service counts as success. Zero, a negative result or an
	 * exception all end in the same failure message.
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ModelAndView edit(@ModelAttribute("eventCategoryDTO") EventCategoryDTO eventCategoryDTO, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response) {
		try {
			int isUpdate = eventCategoryService.updateEventCategory(eventCategoryDTO);
			if (isUpdate > 0) {
				redirectAttribute.addFlashAttribute("message", "Category Updated Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/eventCategory/view");
			}
		} catch (Exception e) {
			LOGGER.error(new StringBuilder("Error in update Category -->  ").append(e).toString());
		}
		redirectAttribute.addFlashAttribute("message", "Error in Update Category.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/eventCategory/view");
	}

	/**
	 * The service receives the whole bound DTO, not just an id, and its count is judged the same
	 * way as in edit.
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public ModelAndView delete(@ModelAttribute("eventCategoryDTO") EventCategoryDTO eventCategoryDTO,
			RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {
		try {
			int isDelete = eventCategoryService.deleteEventCategory(eventCategoryDTO);
			if (isDelete > 0) {
				redirectAttribute.addFlashAttribute("message", "Category Deleted Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/eventCategory/view");
			}
		} catch (Exception e) {
			LOGGER.error(new StringBuilder("Error in delete Category -->  ").append(e).toString());
		}
		redirectAttribute.addFlashAttribute("message", "Error in delete Category.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/eventCategory/view");
	}
}
