/*
 * Runs the event type admin page: the GET view handler fills request attributes for the page, and
 * the add, update, edit and delete handlers each end in a redirect back to /eventType/view.
 * Outcome text, the success flag, the record picked for editing and the action name cross that
 * redirect as flash attributes, and the view handler copies them from its model into request
 * attributes. The add handler reads service code 1 as added and 2 as a duplicate name; edit and
 * delete accept any positive count. The update handler changes nothing itself: it only loads the
 * record and sets action "update", and the change is then posted to edit.
 */
package com.vallario.event.web.controller;

import com.vallario.event.service.IAppPropertiesEventService;
import com.vallario.event.service.IEventTypeService;
import com.vallario.event.service.IUtilityEventService;
import com.vallario.event.web.dto.EventTypeDTO;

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

/**
 * Every handler below is mapped under /eventType, so each redirect target
 * "redirect:/eventType/view" lands on the view method of this class.
 */
@Controller
@RequestMapping(value = "/eventType")
public class EventTypeController {
    private static final Logger LOGGER = LoggerFactory.getLogger(EventTypeController.class);

    @Autowired
    private IUtilityEventService utilityEventService;

    @Autowired
    private IEventTypeService eventTypeService;

    @Autowired
    private IAppPropertiesEventService appPropertiesEventService;

    /**
     * Event Type view for insert, update and delete operation.
     *
     * @param request
     * @param response
     * @param model
     * @return
     */
    @RequestMapping(value = "/view", method = RequestMethod.GET)
    public ModelAndView view(HttpServletRequest request, HttpServletResponse response, Model model) {

        // The view name comes from the utility service, given the current session and the
        // "eventType" key, not from a fixed string here.
        ModelAndView view = new ModelAndView(
                utilityEventService.getViewResolverName(request.getSession(), "eventType"));

        // Both lists are reloaded on every page request, including each one that follows a
        // redirect, so the page reflects changes made just before.
        request.setAttribute("eventTypeList", eventTypeService.getEventType());
        request.setAttribute("eventTypeSysList", appPropertiesEventService.getReconFields("eventType"));
        // Flash attributes set by the other handlers before their redirect show up in this model;
        // a key that is absent, as on a plain first visit, yields null and the request attribute
        // is set to null.
        Map<String, Object> requestMap = model.asMap();
        if (requestMap != null) {
            request.setAttribute("message", requestMap.get("message"));
            request.setAttribute("is_success", requestMap.get("is_success"));
            request.setAttribute("eventType", requestMap.get("eventType"));
            request.setAttribute("action", requestMap.get("action"));
        }
        return view;
    }

    /**
     * Event Type Add.
     *
     * @param eventTypeDTO
     * @param redirectAttribute
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public ModelAndView add(@ModelAttribute("eventTypeDTO") EventTypeDTO eventTypeDTO,
            RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {
        try {
            // The service returns a result code: 1 means inserted, 2 means the name already
            // exists, and any other value falls through to the generic error below.
            int isInsert = eventTypeService.saveEventType(eventTypeDTO);
            if (isInsert == 1) {
                redirectAttribute.addFlashAttribute("message", "Event Type Added Successfully.");
                redirectAttribute.addFlashAttribute("is_success", "success");
                return new ModelAndView("redirect:/eventType/view");
            } else if (isInsert == 2) {
                redirectAttribute.addFlashAttribute("message", "Event Type Name Already Exists.");
                redirectAttribute.addFlashAttribute("is_success", "failure");
                return new ModelAndView("redirect:/eventType/view");
            }
        } catch (Exception e) {
            // Only the exception's toString is logged, without the stack trace, and control
            // continues to the generic failure message.
            LOGGER.error(new StringBuilder("Error in save event type -->  ").append(e).toString());
        }
        // Reached for any code other than 1 or 2, for example 0, and after any exception from the
        // service.
        redirectAttribute.addFlashAttribute("message", "Error in Add Event Type.");
        redirectAttribute.addFlashAttribute("is_success", "failure");
        return new ModelAndView("redirect:/eventType/view");
    }

    /**
     * Event Type Update.
     *
     * @param id
     * @param redirectAttribute
     * @param request
     * @param response
     * @param model
     * @return
     */
    @RequestMapping(value = "/update", method = RequestMethod.GET)
    public ModelAndView update(@RequestParam("id") int id, RedirectAttributes redirectAttribute,
            HttpServletRequest request, HttpServletResponse response, Model model) {

        // Only a positive id triggers the lookup; for 0 or a negative id the view gets just the
        // error message, with no is_success flag, so that attribute is null there.
        if (id > 0) {
            // The loaded record and action "update" are both flashed, so after the redirect the
            // view receives them as the "eventType" and "action" request attributes.
            redirectAttribute.addFlashAttribute("eventType", eventTypeService.getEventTypeById(id));
            redirectAttribute.addFlashAttribute("action", "update");
            return new ModelAndView("redirect:/eventType/view");
        }
        redirectAttribute.addFlashAttribute("message", "Error in update Event Type.");

        return new ModelAndView("redirect:/eventType/view");
    }

    /**
     * Event Type Edit.
     *
     * @param eventTypeDTO
     * @param redirectAttribute
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/edit", method = RequestMethod.POST)
    public ModelAndView edit(@ModelAttribute("eventTypeDTO") EventTypeDTO eventTypeDTO,
            RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {
        try {
            // Any positive count counts as success; 0, meaning nothing was updated, goes to the
            // failure message like an exception does.
            int isUpdate = eventTypeService.updateEventType(eventTypeDTO);
            if (isUpdate > 0) {
                redirectAttribute.addFlashAttribute("message", "Event Type Updated Successfully.");
                redirectAttribute.addFlashAttribute("is_success", "success");
                return new ModelAndView("redirect:/eventType/view");
            }
        } catch (Exception e) {
            LOGGER.error(new StringBuilder("Error in update event type -->  ").append(e).toString());
        }
        redirectAttribute.addFlashAttribute("message", "Error in Update Event Type.");
        redirectAttribute.addFlashAttribute("is_success", "failure");

        return new ModelAndView("redirect:/eventType/view");
    }

    /**
     * Event Type Delete.
     *
     * @param eventTypeDTO
     * @param redirectAttribute
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public ModelAndView delete(@ModelAttribute("eventTypeDTO") EventTypeDTO eventTypeDTO,
            RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {

        try {
            // As with edit, a positive count is success, while 0 or an exception leads to the
            // failure message below.
            int isDelete = eventTypeService.deleteEventType(eventTypeDTO);
            if (isDelete > 0) {
                redirectAttribute.addFlashAttribute("message", "Event Type Deleted Successfully.");
                redirectAttribute.addFlashAttribute("is_success", "success");

                return new ModelAndView("redirect:/eventType/view");
            }
        } catch (Exception e) {
            LOGGER.error(new StringBuilder("Error in delete event type -->  ").append(e).toString());
        }
        redirectAttribute.addFlashAttribute("message", "Error in delete Event Type.");
        redirectAttribute.addFlashAttribute("is_success", "failure");

        return new ModelAndView("redirect:/eventType/view");
    }
}
