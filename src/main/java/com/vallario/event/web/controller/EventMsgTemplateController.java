/*
 * Serves the admin screens for event message templates as a post-redirect-get cycle. Every handler
 * that changes or selects a template finishes with a redirect to /eventMsgTemplate/view, and its
 * outcome travels as flash attributes. Those attributes are message, is_success, eventMsgTemplate
 * and action, and view copies them from its Model into request attributes for the page. The update
 * GET only loads a template and flashes it with action "update"; the edit POST is what saves the
 * changes. setRequestAttribute runs on every view and adds the source list, plus the event list
 * for the flashed template's source when there is one.
 */
package com.vallario.event.web.controller;

import com.vallario.event.service.IEventMsgTemplateService;
import com.vallario.event.service.IEventService;
import com.vallario.event.service.IEventSourceService;
import com.vallario.event.service.IUtilityEventService;
import com.vallario.event.web.dto.EventMsgTemplateDTO;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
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
@RequestMapping("/eventMsgTemplate")
public class EventMsgTemplateController {
					
	private static final Logger LOGGER = LoggerFactory.getLogger(EventMsgTemplateController.class);	
	
	@Autowired
	private IUtilityEventService utilityEventService;
	
	@Autowired
	private IEventMsgTemplateService eventMsgTemplateService;
	
	@Autowired
	private IEventService eventService;
	
	@Autowired
	private IEventSourceService eventSourceService; 
	
	@RequestMapping(value = "/view", method = RequestMethod.GET)
	public ModelAndView view(HttpServletRequest request,
			HttpServletResponse response, Model model) {
		// The page name comes from the utility service, using the session and the
		// "eventMsgTemplate" key, rather than a fixed view name.
		ModelAndView view = new ModelAndView(utilityEventService
				.getViewResolverName(request.getSession(), "eventMsgTemplate"));
		
		request.setAttribute("eventMsgTemplateList", eventMsgTemplateService.getEventMsgTemplate());
		
		// After a redirect, the Model holds the flash attributes set by the previous handler. On a
		// direct visit those keys are missing, so the request attributes below are set to null.
		Map<String, Object> requestMap = model.asMap(); 
		if(requestMap!=null){
		   request.setAttribute("message", requestMap.get("message"));
		   request.setAttribute("is_success", requestMap.get("is_success"));
		   request.setAttribute("eventMsgTemplate", requestMap.get("eventMsgTemplate"));
		   request.setAttribute("action", requestMap.get("action"));
		}
		// Reads requestMap directly, so it sees the same flashed eventMsgTemplate that was just
		// copied above.
		setRequestAttribute(request,requestMap);
		return view;		 
	}
	
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ModelAndView add(@ModelAttribute("eventMsgTemplate") EventMsgTemplateDTO eventMsgTemplate,
							RedirectAttributes redirectAttribute,
							HttpServletRequest request,
							HttpServletResponse response) {
		try{
			
			// The code treats a result of 1 as inserted and 2 as already existing. Any other value
			// falls through to the generic error message below.
			int isInsert = eventMsgTemplateService.saveEventMsgTemplate(eventMsgTemplate);
			
			if(isInsert == 1){
				redirectAttribute.addFlashAttribute("message","Event Message Template Added Successfully.");
				redirectAttribute.addFlashAttribute("is_success","success");
				return new ModelAndView("redirect:/eventMsgTemplate/view");
				
			}else if(isInsert == 2){
				redirectAttribute.addFlashAttribute("message","Event Message Template Already Exists.");
				redirectAttribute.addFlashAttribute("is_success","failure");
				return new ModelAndView("redirect:/eventMsgTemplate/view");
			}
			
		} catch (Exception e) {
			// The exception is only logged, not rethrown, so the user still gets a redirect with
			// the failure message.
			LOGGER.error(new StringBuilder(
					"Error in save Event Message Template -->  ").append(e)
					.toString());
		}	
		// Reached when the result is neither 1 nor 2, or when the save threw.
		redirectAttribute.addFlashAttribute("message","Error in Add Event Message Template.");
		redirectAttribute.addFlashAttribute("is_success","failure");
		return new ModelAndView("redirect:/eventMsgTemplate/view");
	}
	
	@RequestMapping(value = "/update", method = RequestMethod.GET)
	public ModelAndView update(@RequestParam("id") String id,
			RedirectAttributes redirectAttribute, HttpServletRequest request,
			HttpServletResponse response, Model model) {

		// An empty id skips the lookup entirely and only flashes an error message. No is_success
		// flag is set on that path.
		if (StringUtils.isNotEmpty(id)) {
			EventMsgTemplateDTO eventMsgTemplateDTO = eventMsgTemplateService.getEventMsgTemplateById(utilityEventService
					.convertStringToInt(id));
			// On the next view this DTO becomes the eventMsgTemplate request attribute, and
			// setRequestAttribute uses its source id to load the matching events.
			redirectAttribute.addFlashAttribute("eventMsgTemplate",
					eventMsgTemplateDTO);
			
			redirectAttribute.addFlashAttribute("action", "update");
			return new ModelAndView("redirect:/eventMsgTemplate/view");
		}

		redirectAttribute
				.addFlashAttribute("message", "Error in update Event Message Template.");
		return new ModelAndView("redirect:/eventMsgTemplate/view");
	}
	
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ModelAndView edit(@ModelAttribute("eventMsgTemplateDTO") EventMsgTemplateDTO eventMsgTemplateDTO,
			RedirectAttributes redirectAttribute, HttpServletRequest request,
			HttpServletResponse response) {
		try {

			// Any positive result counts as success. Zero, a negative value or an exception all
			// lead to the failure message.
			int isUpdate = eventMsgTemplateService.updateEventMsgTemplate(eventMsgTemplateDTO);

			if (isUpdate > 0) {
				redirectAttribute.addFlashAttribute("message",
						"Event Message Template Updated Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/eventMsgTemplate/view");
			}
		} catch (Exception e) {
			LOGGER.error(new StringBuilder(
					"Error in update Event Message Template -->  ").append(e)
					.toString());
		}
		redirectAttribute
				.addFlashAttribute("message", "Error in Update Event Message Template.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/eventMsgTemplate/view");
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)  
	public ModelAndView delete(@ModelAttribute("eventMsgTemplateDTO") EventMsgTemplateDTO eventMsgTemplateDTO,
							   RedirectAttributes redirectAttribute, 
							   HttpServletRequest request,
							   HttpServletResponse response) {

		try{			
			// Same rule as edit: only a positive result is reported as deleted.
			int isDeleted = eventMsgTemplateService.deleteEventMsgTemplate(eventMsgTemplateDTO);

			if (isDeleted > 0) {
				redirectAttribute.addFlashAttribute("message",
						"Event Message Template Deleted Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/eventMsgTemplate/view");				
			}
		}catch (Exception e) {
			LOGGER.error(new StringBuilder(
					"Error in delete Event Message Template -->  ").append(e)
					.toString());
		}
		
		redirectAttribute
				.addFlashAttribute("message", "Error in delete Event Message Template.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/eventMsgTemplate/view");
	}
	
    // Loads the events of the selected source when a template is being edited
    private void setRequestAttribute(HttpServletRequest request, Map<String, Object> requestMap) {
    	// The object is present only after an update redirect. On other requests it is null and
    	// the event list is not set.
    	EventMsgTemplateDTO eventMsgTemplateDTO = (EventMsgTemplateDTO)requestMap.get("eventMsgTemplate");
        if(eventMsgTemplateDTO!=null){
        	// Narrows the event list to the template's selected source. For example, a template
        	// with source id 3 gets only the events of source 3.
        	request.setAttribute("eventList", eventService.getEventByEventSource(eventMsgTemplateDTO.getEventSourceId()));
        }
        // Loaded on every view, whether or not a template is being edited.
        request.setAttribute("eventSourceList", eventSourceService.getEventSource());
	}
					
}
