/*
 * Manages event parameters, where each parameter carries a variable number of detail rows posted
 * as numbered form fields. add and edit rebuild the detail list from the request through
 * getEventParameterDetailInstance, which uses getRowIndexes to find the numbered rows before the
 * service saves or updates. update GET loads a parameter, its detail rows and each row's entity
 * parameter names, plus the events of its source. It flashes all of these and redirects to view,
 * the same post-redirect-get flow used for the other event admin screens. detail returns a
 * separate modal view listing one parameter's details.
 */
package com.vallario.event.web.controller;

import com.vallario.event.service.IEntityParameterService;
import com.vallario.event.service.IEntityService;
import com.vallario.event.service.IEventParameterService;
import com.vallario.event.service.IEventService;
import com.vallario.event.service.IEventSourceService;
import com.vallario.event.service.IUtilityEventService;
import com.vallario.event.web.dto.EventParameterDTO;
import com.vallario.event.web.dto.EventParameterDetailDTO;

import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller 
@RequestMapping("/eventParameter")
public class EventParameterController {
			
	private static final Logger LOGGER = LoggerFactory.getLogger(EventParameterController.class);	
	
	@Autowired
	private IUtilityEventService utilityEventService;
	
	@Autowired
	private IEventParameterService eventParameterService;
	
	@Autowired
	private IEntityParameterService entityParameterService;
	
	@Autowired
	private IEventService eventService;
	
	@Autowired
	private IEntityService entityService;
	
	@Autowired
	private IEventSourceService eventSourceService;
	
	@RequestMapping(value = "/view", method = RequestMethod.GET)
	public ModelAndView view(HttpServletRequest request,
			HttpServletResponse response, Model model) {
		ModelAndView view = new ModelAndView(utilityEventService
				.getViewResolverName(request.getSession(), "eventParameter"));
		
		// These three lists are loaded on every view, independent of any flashed state.
		request.setAttribute("eventParameterList", eventParameterService.getEventParameter());
		request.setAttribute("entityList", entityService.getEntity());
		request.setAttribute("eventSourceList", eventSourceService.getEventSource());
		
		// Only these four flashed keys are copied to request attributes. The
		// eventParameterDetailList and eventList flashed by update are left in the Model.
		Map<String, Object> requestMap = model.asMap(); 
		if(requestMap!=null){
		   request.setAttribute("message", requestMap.get("message"));
		   request.setAttribute("is_success", requestMap.get("is_success"));
		   request.setAttribute("eventParameter", requestMap.get("eventParameter"));
		   request.setAttribute("action", requestMap.get("action"));
		}		
		return view;		 
	}
	
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ModelAndView add(@ModelAttribute("eventParameterDTO") EventParameterDTO eventParameterDTO,
							@RequestParam("rowNumber") String rowNumber,
							RedirectAttributes redirectAttribute,
							HttpServletRequest request,
							HttpServletResponse response) {
		try{
			// The detail rows must be attached before saving, because the bound DTO alone does not
			// carry the numbered row fields.
			EventParameterDTO eventParameter = getEventParameterDetailInstance(eventParameterDTO,rowNumber,request);
			
			int isInsert = eventParameterService.saveEventParameter(eventParameter);
			
			// The code treats 1 as inserted and 2 as a duplicate. Every other result, and any
			// exception, ends in the generic error below.
			if(isInsert == 1){
				redirectAttribute.addFlashAttribute("message","Event Parameters Added Successfully.");
				redirectAttribute.addFlashAttribute("is_success","success");
				return new ModelAndView("redirect:/eventParameter/view");
				
			}else if(isInsert == 2){
				redirectAttribute.addFlashAttribute("message","Event Parameters Already Exists.");
				redirectAttribute.addFlashAttribute("is_success","failure");
				return new ModelAndView("redirect:/eventParameter/view");
			}
			
		} catch (Exception e) {
			LOGGER.error(new StringBuilder(
					"Error in save Event Parameters -->  ").append(e)
					.toString());
		}	
		
		redirectAttribute.addFlashAttribute("message","Error in Add Event Parameters.");
		redirectAttribute.addFlashAttribute("is_success","failure");
		return new ModelAndView("redirect:/eventParameter/view");
	}
	
	@RequestMapping(value = "/update", method = RequestMethod.GET)
	public ModelAndView update(@ModelAttribute("eventParameterDTO") EventParameterDTO eventParameterDTO,
			RedirectAttributes redirectAttribute, HttpServletRequest request,
			HttpServletResponse response, Model model) {

		if (eventParameterDTO != null) {
			// The id here comes from the request parameter bound into the DTO, not from a path or
			// session value.
			EventParameterDTO eventParameter = eventParameterService.getEventParameterById(eventParameterDTO.getId());
			redirectAttribute.addFlashAttribute("eventParameter",eventParameter);
			
			// Each detail row gets its entity's parameter names, so the edit form can offer
			// choices per row.
			List<EventParameterDetailDTO> eventParameterDetailList = getEventParameterDetailList(eventParameter);
			redirectAttribute.addFlashAttribute("eventParameterDetailList", eventParameterDetailList);
			redirectAttribute.addFlashAttribute("action", "update");
			// The events are narrowed to the loaded parameter's source, in the same way the
			// message template screen does it.
			redirectAttribute.addFlashAttribute("eventList", eventService.getEventByEventSource(eventParameter.getEventSourceId()));
			return new ModelAndView("redirect:/eventParameter/view");
		}

		redirectAttribute.addFlashAttribute("message", "Error in update Event Parameters.");
		return new ModelAndView("redirect:/eventParameter/view");
	}
	
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ModelAndView edit(@ModelAttribute("eventParameterDTO") EventParameterDTO eventParameterDTO,
							 @RequestParam("rowNumber") String rowNumber,
							 RedirectAttributes redirectAttribute, 
							 HttpServletRequest request,
							 HttpServletResponse response) {
		try {

			// Detail rows are rebuilt from the submitted form, so the update receives the full
			// current set of rows.
			EventParameterDTO eventParameter = getEventParameterDetailInstance(eventParameterDTO, rowNumber,request);

			int isUpdate = eventParameterService.updateEventParameter(eventParameter);

			// Any positive count counts as success.
			if (isUpdate > 0) {
				redirectAttribute.addFlashAttribute("message","Event Parameters Updated Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/eventParameter/view");
			}
		} catch (Exception e) {
			LOGGER.error(new StringBuilder(
					"Error in update Event Parameter -->  ").append(e)
					.toString());
		}
		redirectAttribute.addFlashAttribute("message", "Error in Update Event Parameters.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/eventParameter/view");
	}
	
	
	/**
	 * The id is bound as an int, so Spring's conversion handles a non-numeric path segment before
	 * this method runs.
	 */
	@RequestMapping(value = "/detail/{eventParameterId}", method = RequestMethod.POST)
	public ModelAndView detail(@PathVariable("eventParameterId") int eventParameterId,
							   RedirectAttributes redirectAttribute,
							   HttpServletRequest request,
							   HttpServletResponse response) {
		
		ModelAndView view = new ModelAndView(utilityEventService.getViewResolverName(request.getSession(), "eventParameterDetailModal"));		
		// If the lookup throws, the error is logged and the modal view is still returned, just
		// without eventParameterDetailList set.
		try{		   
		   List<EventParameterDetailDTO> eventParameterDetailList = eventParameterService.getEventParameterDetail(eventParameterId);
		   request.setAttribute("eventParameterDetailList",eventParameterDetailList);
		} catch (Exception e) {
			LOGGER.error(new StringBuilder("Error in Get Event Parameter Detail List -->  ").append(e).toString());
		}	
		return view;
	}
	
	
    
    // Collects the numbered detail rows (entityId0..entityIdN etc.) from the request; rows without an entity are skipped
    private EventParameterDTO getEventParameterDetailInstance(EventParameterDTO eventParameterDTO, String rowNumber,HttpServletRequest request) {
		// rowNumber is the highest row index the form reports. Rows numbered above it are ignored
		// by getRowIndexes.
		int number = utilityEventService.convertStringToInt(rowNumber);
		
		List<EventParameterDetailDTO> eventParameterDetailList = new LinkedList<EventParameterDetailDTO>();
		// For example, with fields entityId0, entityId2 and entityId5 and rowNumber "3", the loop
		// visits 0 then 2. Row 5 lies outside 0..3 and is dropped.
		for (int rowIndex : getRowIndexes(request, number)) {
			
			EventParameterDetailDTO eventParameterDetail = new EventParameterDetailDTO();
			
			// Field names are the prefix plus the row index, such as "entityId2" and
			// "variableName2", so all four fields of a row share the same suffix.
			eventParameterDetail.setEntityId(utilityEventService.convertStringToInt(request.getParameter(new StringBuilder("entityId").append(rowIndex).toString())));
			eventParameterDetail.setEntityParameterName(request.getParameter(new StringBuilder("entityParameterName").append(rowIndex).toString()));
			eventParameterDetail.setVariableName(request.getParameter(new StringBuilder("variableName").append(rowIndex).toString()));
			eventParameterDetail.setDescription(request.getParameter(new StringBuilder("description").append(rowIndex).toString()));					
			
			// A row whose converted entity id is zero or negative is left out of the saved list.
			if(eventParameterDetail.getEntityId()>0){
			   eventParameterDetailList.add(eventParameterDetail);
			}
	    }
		// Overwrites whatever detail list the binding may have placed on the DTO.
		eventParameterDTO.setEventParameterDetail(eventParameterDetailList);
		return eventParameterDTO;
	}

	// Row indexes 0..number for which the request carries an entityId field, in ascending order
	private SortedSet<Integer> getRowIndexes(HttpServletRequest request, int number) {
		// A TreeSet gives ascending order and drops duplicates, so the saved rows follow their
		// index order whatever order the request enumerates its parameters in.
		SortedSet<Integer> rowIndexes = new TreeSet<Integer>();
		Enumeration<?> parameterNames = request.getParameterNames();
		while (parameterNames != null && parameterNames.hasMoreElements()) {
			String parameterName = String.valueOf(parameterNames.nextElement());
			// Names that start with the prefix but have no integer after it, such as "entityId"
			// alone or "entityIdX", throw NumberFormatException and are skipped.
			if (parameterName.startsWith("entityId")) {
				try {
					int rowIndex = Integer.parseInt(parameterName.substring("entityId".length()));
					// Both ends are inclusive. A name like "entityId-1" parses to -1 and is
					// rejected here.
					if (rowIndex >= 0 && rowIndex <= number) {
						rowIndexes.add(rowIndex);
					}
				} catch (NumberFormatException e) {
					// not a numbered row field
				}
			}
		}
		return rowIndexes;
	}


	@RequestMapping(value = "/delete", method = RequestMethod.POST)  
	public ModelAndView delete(@ModelAttribute("eventParameterDTO") EventParameterDTO eventParameterDTO,
							   RedirectAttributes redirectAttribute, 
							   HttpServletRequest request,
							   HttpServletResponse response) {
		try{			
			int isDelete = eventParameterService.deleteEventParameter(eventParameterDTO);
			
			// Only a positive result is reported as deleted.
			if(isDelete > 0){
				redirectAttribute.addFlashAttribute("message","Event Parameter Deleted Successfully.");
				redirectAttribute.addFlashAttribute("is_success","success");
				return new ModelAndView("redirect:/eventParameter/view");				
			}
		}catch (Exception e) {
			LOGGER.error(new StringBuilder(
					"Error in delete Event Parameter -->  ").append(e)
					.toString());
		}
		redirectAttribute.addFlashAttribute("message","Error in delete Event Parameter.");
		redirectAttribute.addFlashAttribute("is_success","failure");
		return new ModelAndView("redirect:/eventParameter/view");
	}
	
	private List<EventParameterDetailDTO> getEventParameterDetailList(EventParameterDTO eventParameter) {
		// Makes one lookup for the detail rows and then one service call per row for its entity
		// parameters. Five rows therefore mean six service calls.
		List<EventParameterDetailDTO> eventParameterDetailList = eventParameterService.getEventParameterDetail(eventParameter.getId());
		
		for(EventParameterDetailDTO eventParameterDetail : eventParameterDetailList){			
			List<String> entityParameter = entityParameterService.getEntityParamListByEntityId(eventParameterDetail.getEntityId());
			eventParameterDetail.setEntityParameterList(entityParameter);
		}
		return eventParameterDetailList;
	}										
					
}
