/*
 * Serves POST endpoints under /rest/event/ajax that return lists as response bodies, mostly looked
 * up by an id taken from the URL path. Each id arrives as a String, is turned into an int by the
 * utility service and is passed to the matching entity, event or parameter service; an empty id
 * skips the lookup and returns null. The table-column lookup chains two calls: it reads a database
 * name from the system parameters, loads the entity to get its table name, then asks the common
 * service for that table's columns. The manual event list joins source events and common events
 * into one list.
 */
package com.vallario.event.web.rest.controller;

import com.vallario.event.service.IAppPropertiesEventService;
import com.vallario.event.service.IEntityParameterService;
import com.vallario.event.service.IEntityService;
import com.vallario.event.service.IEventCommonService;
import com.vallario.event.service.IEventParameterService;
import com.vallario.event.service.IEventService;
import com.vallario.event.service.IUtilityEventService;
import com.vallario.event.web.dto.EntityDTO;
import com.vallario.event.web.dto.EventDTO;
import com.vallario.event.web.dto.EventParameterDetailDTO;

import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/rest/event/ajax")
public class AjaxEventRestWSController {
    private static final Logger           LOGGER = LoggerFactory.getLogger(AjaxEventRestWSController.class);

    /**
     * All service fields are injected by Spring; the handlers call into them and keep no state of
     * their own between requests.
     */
    @Autowired
    private IUtilityEventService          utilityEventService;

    @Autowired
    private IEntityService                entityService;

    @Autowired
    private IAppPropertiesEventService    appPropertiesEventService;

    @Autowired
    private IEventCommonService           eventCommonService;

    @Autowired
    private IEventParameterService        eventParameterService;

    @Autowired
    private IEntityParameterService       entityParameterService;

    @Autowired
    private IEventService                 eventService;

    /**
     * Get entity table column/field list using entity table name.
     *
     * @param entityId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/getTableColumnList/{entityId}", method = RequestMethod.POST)
    public @ResponseBody List<String> getEntityParameterNameList(@PathVariable(value = "entityId") String entityId,
            HttpServletRequest request, HttpServletResponse response) {

        // For an empty id nothing is looked up and null is returned as the body.
        if (StringUtils.isNotEmpty(entityId)) {

            // The database to search is the value of the system parameter "eventEntityDB", not a
            // fixed name.
            String dataBaseName = appPropertiesEventService.getSystemParamValueByName("eventEntityDB");

            EntityDTO entityDTO = entityService.getEntityById(utilityEventService.convertStringToInt(entityId));

            // The column names come from the database named above and the table name stored on the
            // entity record.
            return eventCommonService.getTableColumnByTblName(dataBaseName, entityDTO.getTableName());
        }
        return null;
    }

    /**
     * Get Entity Parameter List using Entity id.
     *
     * @param entityId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/getEntityParameterList/{entityId}", method = RequestMethod.POST)
    public @ResponseBody List<String> getEntityParameterList(@PathVariable(value = "entityId") String entityId,
            HttpServletRequest request, HttpServletResponse response) {

        if (StringUtils.isNotEmpty(entityId)) {

            // Returns the parameter names the entity service stores for this entity, unlike the
            // method above, which reads the table's actual columns.
            return entityParameterService.getEntityParamListByEntityId(utilityEventService.convertStringToInt(entityId));
        }
        return null;
    }

    /**
     * Get Event Parameter List using Event id.
     * 
     * @param eventId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/getEventParameterList/{eventId}", method = RequestMethod.POST)
    public @ResponseBody List<EventParameterDetailDTO> getEventParameterList(
            @PathVariable(value = "eventId") String eventId, HttpServletRequest request, HttpServletResponse response) {

        if (StringUtils.isNotEmpty(eventId)) {
            // The list holds EventParameterDetailDTO objects, each with entity, parameter and
            // variable names for the event.
            return eventParameterService.getEventParametersByEId(utilityEventService.convertStringToInt(eventId));
        }
        return null;
    }

    /**
     * Get event list by event source id.
     * 
     * @param eventSourceId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/getEventList/{eventSourceId}", method = RequestMethod.POST)
    public @ResponseBody List<EventDTO> getEventBySource(@PathVariable(value = "eventSourceId") String eventSourceId,
            HttpServletRequest request, HttpServletResponse response) {

        if (StringUtils.isNotEmpty(eventSourceId)) {
            // Only events of the given source are returned here; getManualEventList below adds the
            // common events after these.
            return eventService.getEventByEventSource(utilityEventService.convertStringToInt(eventSourceId));
        }
        return null;
    }

    /**
     * Get Event List.
     * 
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/getEventList", method = RequestMethod.POST)
    public @ResponseBody List<EventDTO> getEventList(HttpServletRequest request, HttpServletResponse response) {
        // No filter is applied: every event the service returns is sent back.
        return eventService.getEvent();
    }

    /**
     * Get Entity List.
     *
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/getEntityList", method = RequestMethod.POST)
    public @ResponseBody List<EntityDTO> getEntityList(HttpServletRequest request, HttpServletResponse response) {
        return entityService.getEntity();
    }

    /**
     * Get event list by event source id, followed by the common events.
     *
     * @param eventSourceId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/getManualEventList/{eventSourceId}", method = RequestMethod.POST)
    public @ResponseBody List<EventDTO> getManualEventList(@PathVariable(value = "eventSourceId") String eventSourceId,
            HttpServletRequest request, HttpServletResponse response) {

        // A LinkedList keeps insertion order: for source events [A, B] and common events [C] the
        // result is [A, B, C]. An event returned by both calls appears twice, since nothing
        // removes duplicates.
        LinkedList<EventDTO> eventList = new LinkedList<>();
        if (StringUtils.isNotEmpty(eventSourceId)) {
            eventList.addAll(eventService.getEventByEventSource(utilityEventService.convertStringToInt(eventSourceId)));
            eventList.addAll(eventService.getCommonEventSource());
            return eventList;
        }
        return null;
    }
}
