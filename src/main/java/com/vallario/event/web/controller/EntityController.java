package com.vallario.event.web.controller;

import com.vallario.event.service.IAppPropertiesEventService;
import com.vallario.event.service.IEntityService;
import com.vallario.event.service.IEventCommonService;
import com.vallario.event.service.IUtilityEventService;
import com.vallario.event.web.dto.EntityDTO;

import java.util.Map;
import java.util.Objects;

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

/**
 * @result controller to handle web requests of entity information.
 * 
 */

@Controller
@RequestMapping("/entity")
public class EntityController {

	private static final Logger LOGGER = LoggerFactory.getLogger(EntityController.class);

	@Autowired
	private IUtilityEventService utilityEventService;

	@Autowired
	private IEntityService entityService;

	@Autowired
	private IAppPropertiesEventService appPropertiesEventService;
	
	@Autowired
	private IEventCommonService eventCommonService;

	/**
	 * @method view get entity view with entity list and table list.
	 * 
	 * @return view of entity information.
	 * 
	 */

	@RequestMapping(value = "/view", method = RequestMethod.GET)
	public ModelAndView view(HttpServletRequest request, HttpServletResponse response, Model model) {

		ModelAndView view = new ModelAndView(
				utilityEventService.getViewResolverName(request.getSession(), "entity"));

		request.setAttribute("entityList", entityService.getEntity());
		
		// tablesList holds the tables of the database named by the system parameter eventEntityDB.
		String dbName = appPropertiesEventService.getSystemParamValueByName("eventEntityDB");
		request.setAttribute("tablesList", eventCommonService.getTableByDBName(dbName));
		
		
		// After a redirect the model holds the flash attributes set by add, update, edit or
		// delete; they are copied to request attributes for the page. On a direct visit each is
		// null.
		Map<String, Object> requestMap = model.asMap();

		if (Objects.nonNull(requestMap)) {

			request.setAttribute("message", requestMap.get("message"));
			request.setAttribute("is_success", requestMap.get("is_success"));
			request.setAttribute("entity", requestMap.get("entity"));
			request.setAttribute("action", requestMap.get("action"));
		}

		return view;
	}

	/**
	 * @method add add entity information.
	 * 
	 * @param entityDTO value of fields .
	 * 
	 * @param redirectAttribute used for pass value in parameter while
	 *                          redirection.
	 * 
	 * @return to define successful entity getting inserted and redirect to view.
	 * 
	 */

	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ModelAndView add(@ModelAttribute("entityDTO") EntityDTO entityDTO,
			RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {

		try {

			// saveEntity returns 1 for an insert and 2 when the entity already exists; any other
			// value, like an exception, falls through to the generic error below.
			int isInsert = entityService.saveEntity(entityDTO);

			if (isInsert == 1) {

				redirectAttribute.addFlashAttribute("message", "Entity Added Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				// Every outcome redirects to the view, so a browser refresh repeats a GET, not
				// this POST, and the flash message shows once.
				return new ModelAndView("redirect:/entity/view");
			} else if (isInsert == 2) {

				redirectAttribute.addFlashAttribute("message", "Entity Already Exists.");
				redirectAttribute.addFlashAttribute("is_success", "failure");
				return new ModelAndView("redirect:/entity/view");
			}

		} catch (Exception e) {
			LOGGER.error("Error in save Entity -->  " + e);

		}

		redirectAttribute.addFlashAttribute("message", "Error in Add Entity.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/entity/view");

	}

	/**
	 * @method update load entity information for update and redirect to view.
	 * 
	 * @param id                id of entity.
	 * 
	 * @param redirectAttribute used for pass value in parameter while
	 *                          redirection.
	 * 
	 * @return view of update entity information.
	 * 
	 */

	@RequestMapping(value = "/update", method = RequestMethod.GET)
	public ModelAndView update(@RequestParam("id") String id, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response, Model model) {

		// A missing id parameter is rejected by Spring before this method runs; only an empty one
		// reaches the branch below, which sets no is_success.
		if (StringUtils.isNotEmpty(id)) {

			// convertStringToInt strips non-digits, so "12x" loads entity 12 and "abc" loads id 0.
			redirectAttribute.addFlashAttribute("entity",
					entityService.getEntityById(utilityEventService.convertStringToInt(id)));
			// The view copies "entity" and "action" to the request, so the page receives the
			// loaded entity with action "update".
			redirectAttribute.addFlashAttribute("action", "update");
			return new ModelAndView("redirect:/entity/view");
		}

		redirectAttribute.addFlashAttribute("message", "Error in update Entity.");
		return new ModelAndView("redirect:/entity/view");

	}

	/**
	 * @method edit edit entity information.
	 * 
	 * @param entityDTO value of fields .
	 * 
	 * @param redirectAttribute used for pass value in parameter while
	 *                          redirection.
	 * 
	 * @return to define successful entity getting updated and redirect to view.
	 * 
	 */

	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ModelAndView edit(@ModelAttribute("entityDTO") EntityDTO entityDTO,
			RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {

		try {

			// Any positive count is success here, unlike add, which checks exact codes.
			int isUpdate = entityService.updateEntity(entityDTO);

			if (isUpdate > 0) {

				redirectAttribute.addFlashAttribute("message", "Entity Updated Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/entity/view");
			}

		} catch (Exception e) {
			LOGGER.error("Error in update Entity -->  " + e);

		}

		redirectAttribute.addFlashAttribute("message", "Error in Update Entity.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/entity/view");

	}

	/**
	 * @method delete delete entity object and redirect to entity view.
	 * 
	 * @param entityDTO value of fields .
	 * 
	 * @param redirectAttribute used for pass value in parameter while
	 *                          redirection.
	 * 
	 * @return to define successful entity getting deleted and redirect to view.
	 * 
	 */

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public ModelAndView delete(@ModelAttribute("entityDTO") EntityDTO entityDTO,
			RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {

		try {

			int isDelete = entityService.deleteEntity(entityDTO);

			// Same rule as edit: a positive return is success; zero or an exception reports an
			// error.
			if (isDelete > 0) {

				redirectAttribute.addFlashAttribute("message", "Entity Deleted Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/entity/view");
			}

		} catch (Exception e) {
			LOGGER.error("Error in delete Entity -->  " + e);

		}

		redirectAttribute.addFlashAttribute("message", "Error in delete Entity.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/entity/view");

	}

}
