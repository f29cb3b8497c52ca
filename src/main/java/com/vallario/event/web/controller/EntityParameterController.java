package com.vallario.event.web.controller;

import com.vallario.event.service.IAppPropertiesEventService;
import com.vallario.event.service.IEntityParameterService;
import com.vallario.event.service.IEntityService;
import com.vallario.event.service.IEventCommonService;
import com.vallario.event.service.IUtilityEventService;
import com.vallario.event.web.dto.EntityDTO;
import com.vallario.event.web.dto.EntityParameterDTO;

import java.util.List;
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
 * @result controller to handle web requests of entity parameter information.
 * 
 *
 */

@Controller
@RequestMapping("/entityParameter")
public class EntityParameterController {

	private static final Logger LOGGER = LoggerFactory.getLogger(EntityParameterController.class);

	@Autowired
	private IUtilityEventService utilityEventService;

	@Autowired
	private IEntityParameterService entityParameterService;

	@Autowired
	private IEntityService entityService;

	@Autowired
	private IAppPropertiesEventService appPropertiesEventService;

	@Autowired
	private IEventCommonService eventCommonService;


	/**
	 * @method view get entity parameter view with entity parameter list and
	 *         entity list.
	 * 
	 * @return view of entity parameter information.
	 * 
	 */

	@RequestMapping(value = "/view", method = RequestMethod.GET)
	public ModelAndView view(HttpServletRequest request, HttpServletResponse response, Model model) {

		ModelAndView view = new ModelAndView(
				utilityEventService.getViewResolverName(request.getSession(), "entityParameter"));

		// entityList is loaded on every view request alongside the parameters, since each
		// parameter refers to an entity by entityId.
		request.setAttribute("entityParameterList", entityParameterService.getEntityParameter());

		request.setAttribute("entityList", entityService.getEntity());

		// Flash attributes from add, update, edit and delete arrive in the model after the
		// redirect and are copied to request attributes; on a direct visit each is null.
		Map<String, Object> requestMap = model.asMap();

		if (Objects.nonNull(requestMap)) {

			request.setAttribute("message", requestMap.get("message"));
			request.setAttribute("is_success", requestMap.get("is_success"));
			request.setAttribute("entityParameter", requestMap.get("entityParameter"));
			request.setAttribute("action", requestMap.get("action"));
		}

		return view;
	}

	/**
	 * @method add add entity parameter information.
	 * 
	 * @param entityParameterDTO value of fields .
	 * 
	 * @param redirectAttribute  used for pass value in parameter while
	 *                           redirection.
	 * 
	 * @return to define successful entity parameter getting inserted and redirect
	 *         to view.
	 * 
	 */

	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ModelAndView add(@ModelAttribute("entityParameterDTO") EntityParameterDTO entityParameterDTO,
			RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {

		try {

			// Return code 1 means inserted and 2 means already exists; any other value, as well as
			// an exception, ends in the generic error message.
			int isInsert = entityParameterService.saveEntityParameter(entityParameterDTO);

			if (isInsert == 1) {

				redirectAttribute.addFlashAttribute("message", "Entity Parameter Added Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				// Post-redirect-get: each outcome redirects to the view, so refreshing the page
				// does not resubmit the form.
				return new ModelAndView("redirect:/entityParameter/view");
			} else if (isInsert == 2) {

				redirectAttribute.addFlashAttribute("message", "Entity Parameter Already Exists.");
				redirectAttribute.addFlashAttribute("is_success", "failure");
				return new ModelAndView("redirect:/entityParameter/view");
			}

		} catch (Exception e) {
			LOGGER.error("Error in save Entity Parameter -->  " + e);

		}

		redirectAttribute.addFlashAttribute("message", "Error in Add Entity Parameter.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/entityParameter/view");

	}

	/**
	 * @method update load entity parameter information and its column names for
	 *         update and redirect to view.
	 * 
	 * @param id                 id of entity parameter.
	 * 
	 * @param redirectAttribute  used for pass value in parameter while
	 *                           redirection.
	 * 
	 * @return view of update entity parameter information.
	 * 
	 */

	@RequestMapping(value = "/update", method = RequestMethod.GET)
	public ModelAndView update(@RequestParam("id") String id, RedirectAttributes redirectAttribute,
			HttpServletRequest request, HttpServletResponse response, Model model) {

		// A missing id parameter is rejected by Spring before this method; an empty one gets only
		// an error message, with no is_success flag.
		if (StringUtils.isNotEmpty(id)) {

			// The id passes through convertStringToInt, which drops non-digits, so "7a" looks up 7
			// and a digit-free id looks up 0.
			EntityParameterDTO entityParameter = entityParameterService
					.getEntityParameterById(utilityEventService.convertStringToInt(id));

			// Column names of the parameter's entity table are sent with the parameter for the
			// update page; an entityId of zero or below sends null.
			redirectAttribute.addFlashAttribute("columnNameList",
					getEntityParameterName(entityParameter.getEntityId()));

			redirectAttribute.addFlashAttribute("entityParameter", entityParameter);

			redirectAttribute.addFlashAttribute("action", "update");
			return new ModelAndView("redirect:/entityParameter/view");
		}

		redirectAttribute.addFlashAttribute("message", "Error in update Entity Parameter.");
		return new ModelAndView("redirect:/entityParameter/view");

	}

	/**
	 * @method edit edit entity parameter information.
	 * 
	 * @param entityParameterDTO value of fields .
	 * 
	 * @param redirectAttribute  used for pass value in parameter while
	 *                           redirection.
	 * 
	 * @return to define successful entity parameter getting updated and redirect to
	 *         view.
	 * 
	 */

	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ModelAndView edit(@ModelAttribute("entityParameterDTO") EntityParameterDTO entityParameterDTO,
			RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {

		try {

			// Any positive count counts as success, unlike add, which checks exact codes.
			int isUpdate = entityParameterService.updateEntityParameter(entityParameterDTO);

			if (isUpdate > 0) {

				redirectAttribute.addFlashAttribute("message", "Entity Parameter Updated Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/entityParameter/view");
			}

		} catch (Exception e) {
			LOGGER.error("Error in update Entity Parameter -->  " + e);

		}

		redirectAttribute.addFlashAttribute("message", "Error in Update Entity Parameter.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/entityParameter/view");

	}

	/**
	 * @method delete delete entity parameter object and redirect to entity parameter
	 *         view.
	 * 
	 * @param entityParameterDTO value of fields .
	 * 
	 * @param redirectAttribute  used for pass value in parameter while
	 *                           redirection.
	 * 
	 * @return to define successful entity parameter getting deleted and redirect to
	 *         view.
	 * 
	 */

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public ModelAndView delete(@ModelAttribute("entityParameterDTO") EntityParameterDTO entityParameterDTO,
			RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {

		try {

			int isDelete = entityParameterService.deleteEntityParameter(entityParameterDTO);

			// A positive return is success; zero or an exception reports the delete error.
			if (isDelete > 0) {

				redirectAttribute.addFlashAttribute("message", "Entity Parameter Deleted Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/entityParameter/view");
			}

		} catch (Exception e) {
			LOGGER.error("Error in delete Entity Parameter -->  " + e);

		}

		redirectAttribute.addFlashAttribute("message", "Error in delete Entity Parameter.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/entityParameter/view");

	}

	/**
	 * @method getEntityParameterName column names of the entity's table in database.
	 * 
	 * @param entityId id of entity.
	 * 
	 * @return list of column names, or null if entityId is not positive.
	 * 
	 */

	private List<String> getEntityParameterName(int entityId) {

		// Non-positive ids return null without touching the database. The database name comes from
		// the system parameter eventEntityDB, the same one EntityController uses for its table
		// list, and the table name from the entity record.
		if (entityId > 0) {
			String dataBaseName = appPropertiesEventService.getSystemParamValueByName("eventEntityDB");
			EntityDTO entityDTO = entityService.getEntityById(entityId);

			return eventCommonService.getTableColumnByTblName(dataBaseName, entityDTO.getTableName());
		}
		return null;
	}

}
