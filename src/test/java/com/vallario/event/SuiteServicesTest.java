/*
 * Calls this module's services as the suite's other modules do, on data first made through the
 * screens by the helpers of EventTestBase, and checks each answer against fixed values or a direct
 * query of the database. Event registration is checked by polling the pending Manual/Communication
 * logs until one appears, then marking it used and reading it back by id and by date. System
 * parameters are written straight into sys_param and read back through both property services.
 */
package com.vallario.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallario.event.common.utility.EventCategory;
import com.vallario.event.common.utility.EventHandlers;
import com.vallario.event.dao.dto.SystemParamEventDTO;
import com.vallario.event.service.IAppPropertiesEventService;
import com.vallario.event.service.IEventAppPropertiesService;
import com.vallario.event.service.IEventLogService;
import com.vallario.event.service.IEventRegisterService;
import com.vallario.event.service.IEventService;
import com.vallario.event.service.IUtilityEventService;
import com.vallario.event.web.dto.EventLogDTO;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The calls that the suite's other modules make on this module's beans.
 */
class SuiteServicesTest extends EventTestBase {

	@Autowired
	private IEventRegisterService eventRegisterService;

	@Autowired
	private IEventLogService eventLogService;

	@Autowired
	private IAppPropertiesEventService appPropertiesEventService;

	@Autowired
	private IEventAppPropertiesService eventAppPropertiesService;

	@Autowired
	private IEventService eventService;

	@Autowired
	private IUtilityEventService utilityEventService;

	/**
	 * Returns only logs not yet marked used: after markUsedEvent the same log drops out of this
	 * list.
	 */
	private List<EventLogDTO> pendingLogs() {
		return eventLogService.getCommunicationEventLog(EventCategory.MANUAL.getEventCategory(),
				EventHandlers.COMMUNICATION.getEventHandler());
	}

	/**
	 * Polls up to 100 times at 50 ms, about 5 seconds, so the log may appear after eventRegister
	 * returns; the test then needs exactly one pending log.
	 */
	private EventLogDTO registerAndWait() throws InterruptedException {
		eventRegisterService.eventRegister("ADD_SUCCESS", "{\"role\":\"admin\"}", "contact-7");
		for (int wait = 0; wait < 100 && pendingLogs().isEmpty(); wait++) {
			Thread.sleep(50);
		}
		assertEquals(1, pendingLogs().size());
		return pendingLogs().get(0);
	}

	@Test
	void aRegisteredEventIsPendingUntilMarkedUsed() throws Exception {
		makeEvent();
		EventLogDTO pending = registerAndWait();
		assertEquals(Arrays.asList("ADD_SUCCESS", "Role", "contact-7", "{\"role\":\"admin\"}", 1),
				Arrays.asList(pending.getEventName(), pending.getSourceName(), pending.getContactId(), pending.getEventArgs(), pending.getIsActive()));
		// The time of day is kept: the log is from the last minute, not from midnight.
		assertTrue(Math.abs(System.currentTimeMillis() - pending.getEventDateTime().getTime()) < 60000, pending.getEventDateTime().toString());
		// A pending log is not found by id: getEventLogById answers null until the log is marked
		// used.
		assertNull(eventLogService.getEventLogById(pending.getId()));
		assertEquals(1, eventLogService.markUsedEvent(pending.getId()));
		assertTrue(pendingLogs().isEmpty());
		assertEquals("contact-7", eventLogService.getEventLogById(pending.getId()).getContactId());
		String today = LocalDate.now().toString();
		assertEquals(1, eventLogService.getEventLogByDate(today, today).size());
		// A range from two days ago to yesterday leaves out today's log, so the date filter is not
		// open-ended.
		assertEquals(0, eventLogService.getEventLogByDate(LocalDate.now().minusDays(2).toString(), LocalDate.now().minusDays(1).toString()).size());
	}

	@Test
	void aLogsStatusAndContentAreUpdated() throws Exception {
		makeEvent();
		EventLogDTO log = registerAndWait();
		assertEquals(1, eventLogService.updateEventStatus("SENT", log.getId()));
		log.setEventArgs("{}");
		log.setEventLog("mail sent");
		assertEquals(1, eventLogService.updateEventLog(log));
		// queryForMap keeps the select's column order, so the values compare in the order status,
		// eventArgs, eventLog.
		assertEquals(Arrays.asList("SENT", "{}", "mail sent"), Arrays.asList(jdbcTemplate.queryForMap(
				"select status, eventArgs, eventLog from eventLog where id = ?", log.getId()).values().toArray()));
	}

	@Test
	void systemParametersAreReadAsValuesListsAndFields() {
		// sys_param is not among the tables the base class truncates, so rows left by an earlier
		// run are removed first.
		jdbcTemplate.update("delete from sys_param where paramName in (?, ?)", "testFields", "testList");
		// Entries are split on commas and fields on tildes: "Amount~AMT~12" gives name Amount,
		// value AMT, length 12, while "Name~NM" has no third field and reads as length 0.
		jdbcTemplate.update("insert into sys_param (paramName, paramValue) values (?, ?), (?, ?)",
				"testFields", "Amount~AMT~12,Name~NM", "testList", "A,B");
		List<SystemParamEventDTO> fields = appPropertiesEventService.getDynamicFields("testFields");
		assertEquals(Arrays.asList("Amount", "AMT", 12, "Name", "NM", 0), Arrays.asList(fields.get(0).getParamDisplayName(),
				fields.get(0).getParamValue(), fields.get(0).getLength(), fields.get(1).getParamDisplayName(),
				fields.get(1).getParamValue(), fields.get(1).getLength()));
		assertEquals(Arrays.asList("A", "B"), appPropertiesEventService.getReconFields("testList"));
		assertEquals(Arrays.asList("A", "B"), eventAppPropertiesService.getEventFields("testList"));
		assertEquals("A,B", appPropertiesEventService.getSystemParamByName("testList").getParamValue());
		assertEquals("event_test", appPropertiesEventService.getSystemParamValueByName("eventEntityDB"));
		assertTrue(appPropertiesEventService.getSystemParamValues().size() >= 8);
		// A missing parameter gives an empty string for its value, null for its record and an
		// empty field list.
		assertEquals("", appPropertiesEventService.getSystemParamValueByName("noSuchParam"));
		assertNull(appPropertiesEventService.getSystemParamByName("noSuchParam"));
		assertTrue(appPropertiesEventService.getDynamicFields("noSuchParam").isEmpty());
	}

	@Test
	void eventsAreFoundByNameCategoryAndManualSource() throws Exception {
		makeEvent();
		// The truncated tables restart their ids, so the first event made is id 1.
		assertEquals(1, eventService.getEventByName("ADD_SUCCESS").getId());
		assertNull(eventService.getEventByName("NO_SUCH_EVENT"));
		assertEquals("Role", eventService.getEventByCategory("Manual").get(0).getSourceName());
		assertEquals(1, eventService.getManualEventBySource(1).size());
		assertEquals(0, eventService.getEventByCategory("Automatic").size());
		// Deleting through the screen removes the event from both the category and the
		// manual-source lookups.
		submit("/event/delete", "id", "1");
		assertTrue(eventService.getEventByCategory("Manual").isEmpty());
		assertTrue(eventService.getManualEventBySource(1).isEmpty());
	}

	@Test
	void theUtilityCallsAnswer() {
		// Only the digits are kept, so "a1b-2" gives 12 with the minus dropped; no digits, or a
		// number beyond int range such as 99999999999, gives 0.
		assertEquals(12, utilityEventService.convertStringToInt("a1b-2"));
		assertEquals(0, utilityEventService.convertStringToInt("none"));
		assertEquals(0, utilityEventService.convertStringToInt("99999999999"));
		assertTrue(utilityEventService.generateNumber(8, true, true).matches("[A-Z0-9]{8}"));
		assertEquals("http://localhost:8080", utilityEventService.getBaseUrl());
	}
}
