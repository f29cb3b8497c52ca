/*
 * Drives the admin screens through MockMvc helpers inherited from EventTestBase: open fetches a
 * page, submit posts alternating field names and values, and makeEventGroups, makeEvent and
 * makeEntityParameter create the rows a test builds on. Every check looks for HTML fragments in
 * the returned page, so a change to a template's markup or a message's wording breaks these tests
 * even when the data is right. Some tests also read the database through jdbcTemplate, or use the
 * Redis cache through IRedisService and redisTemplate.
 */
package com.vallario.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.vallario.event.common.utility.CommonScreenEvent;
import com.vallario.event.service.IEventMsgTemplateService;
import com.vallario.event.service.IRedisService;
import com.vallario.event.service.impl.EventMsgTemplateServiceImpl;
import com.vallario.event.web.dto.EventMsgTemplateDTO;

import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The admin screens as a browser uses them: each form posts, and the page it lands on shows the
 * outcome and the rows.
 */
class AdminScreensTest extends EventTestBase {

	/**
	 * getEventMessage returns this text when the cache has no template for a source and event, as
	 * the checks after the cache is emptied and after a delete rely on.
	 */
	private static final String ADDED = "<strong>Well done!</strong> Role Added Successfully";

	@Autowired
	private IEventMsgTemplateService eventMsgTemplateService;

	@Autowired
	private IRedisService redisService;

	/**
	 * Checks containment only, not position, and puts the whole page in the failure message so the
	 * missing fragment can be found.
	 */
	private void assertShows(String page, String... texts) {
		for (String text : texts) {
			assertTrue(page.contains(text), text + " missing from " + page);
		}
	}

	/**
	 * Adds a row, then the same row again, on one of the screens whose rows stand alone.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"eventCategory | categoryName=Manual | Category Added Successfully. | Category Name Already Exists.",
			"eventType | eventTypeName=Email | Event Type Added Successfully. | Event Type Name Already Exists.",
			"eventSource | sourceName=Role | Event Source Added Successfully. | Source Name Already Exists.",
			"eventHandler | handlerName=Communication | Event Handler Added Successfully. | Handler Name Already Exists.",
			"entity | tableName=eventLog&entityName=Log | Entity Added Successfully. | Entity Already Exists." })
	void aScreenAddsARowAndRefusesItTwice(String screen, String fields, String added, String exists) throws Exception {
		// Splitting "tableName=eventLog&entityName=Log&description=first row" on & and = gives six
		// items that alternate name and value, which is the form submit takes; a value containing
		// & or = would split wrongly.
		String[] namesAndValues = (fields + "&description=first row").split("[&=]");
		assertShows(open("/" + screen + "/view"), "<form method=\"post\" action=\"/" + screen + "/add\">");
		// The first row of each screen gets id 1, so its edit link is update?id=1, and the page
		// shown after the add lists the row.
		assertShows(submit("/" + screen + "/add", namesAndValues), "class=\"success\">" + added, "<td>first row</td>",
				"href=\"/" + screen + "/update?id=1\"");
		// The same name again is refused, and the refusal is shown with the failure class.
		assertShows(submit("/" + screen + "/add", namesAndValues), "class=\"failure\">" + exists);
	}

	@Test
	void aRowLoadsIntoTheFormAndIsEditedAndDeleted() throws Exception {
		submit("/eventCategory/add", "categoryName", "Manual", "description", "first");
		// The update page fills the form from row 1 and posts it to edit, with the stored name
		// selected in the list.
		assertShows(open("/eventCategory/update?id=1"), "action=\"/eventCategory/edit\"", "name=\"id\" value=\"1\"",
				"<option value=\"Manual\" selected=\"selected\">", "value=\"first\"");
		assertShows(submit("/eventCategory/edit", "id", "1", "categoryName", "Automatic", "description", "second"),
				"Category Updated Successfully.", "<td>Automatic</td>");
		assertShows(submit("/eventCategory/delete", "id", "1"), "Category Deleted Successfully.");
		// Only active rows are counted, so the check holds whether delete removes the row or
		// clears its isActive.
		assertEquals(0, jdbcTemplate.queryForObject("select count(*) from eventCategory where isActive = 1", Integer.class));
	}

	@Test
	void anOtherSourceIsStoredUnderTheTypedName() throws Exception {
		// The source list offers fixed names plus Other, which lets a name be typed in.
		assertShows(open("/eventSource/view"), "<option value=\"Event Category\">", "<option value=\"Other\">");
		submit("/eventSource/add", "sourceName", "Other", "otherSourceName", "Payroll", "description", "d");
		// Other is not stored as the name. The typed name takes its place, and isOtherSource marks
		// it with 1.
		assertEquals(Map.of("sourceName", "Payroll", "isOtherSource", 1),
				jdbcTemplate.queryForMap("select sourceName, isOtherSource from eventSource where id = 1"));
		// Reopening the row selects Other again and puts the typed name back in its text field.
		assertShows(open("/eventSource/update?id=1"), "<option value=\"Other\" selected=\"selected\">", "value=\"Payroll\"");
	}

	@Test
	void anEntityOffersTheTablesAndItsParameterIsSavedWithTwoColumns() throws Exception {
		// The entity form lists the tables of the database, eventLog among them.
		assertShows(open("/entity/view"), "<option value=\"eventLog\">");
		submit("/entity/add", "tableName", "eventLog", "entityName", "Log", "description", "d");
		// The column lookup for entity 1 answers with the columns of its table, contactId among
		// them.
		mockMvc.perform(post("/rest/event/ajax/getTableColumnList/1")).andExpect(content().string(Matchers.containsString("\"contactId\"")));
		// Sending entityParameterName twice stores the two columns as one comma-joined value.
		assertShows(submit("/entityParameter/add", "entityId", "1", "entityParameterName", "contactId", "entityParameterName", "eventArgs",
				"description", "d"), "Entity Parameter Added Successfully.", "<td>contactId,eventArgs</td>");
		// The update page splits the stored value back up and selects each column.
		assertShows(open("/entityParameter/update?id=1"), "<option value=\"contactId\" selected=\"selected\">",
				"<option value=\"eventArgs\" selected=\"selected\">", "<option value=\"eventLog\">");
	}

	@Test
	void anEventIsAddedFromItsGroups() throws Exception {
		makeEventGroups();
		// The form offers the category and handler made by makeEventGroups, both with id 1.
		assertShows(open("/event/view"), "<option value=\"1\">Manual</option>", "<option value=\"1\">Communication</option>");
		String[] event = { "eventCategoryId", "1", "eventTypeId", "1", "eventSourceId", "1", "eventHandlerId", "1",
				"eventName", "ADD_SUCCESS", "description", "d" };
		// The list shows the source's name, Role, instead of its id.
		assertShows(submit("/event/add", event), "Event Added Successfully.", "<td>ADD_SUCCESS</td>", "<td>Role</td>");
		assertShows(submit("/event/add", event), "Event Name Already Exists.");
	}

	@Test
	void anEventParameterKeepsItsNumberedRowsAndShowsThem() throws Exception {
		makeEvent();
		makeEntityParameter();
		assertShows(open("/eventParameter/view"), "<option value=\"1\">Role</option>");
		// Row 1 was removed in the form: rows 0 and 2 are sent, and rowNumber is the highest index.
		assertShows(submit("/eventParameter/add", "eventSourceId", "1", "eventId", "1", "rowNumber", "2",
				"entityId0", "1", "entityParameterName0", "contactId", "variableName0", "contact", "description0", "c",
				"entityId2", "1", "entityParameterName2", "eventArgs", "variableName2", "args", "description2", "a"),
				"Event Parameters Added Successfully.", "<td>ADD_SUCCESS</td>");
		// The two rows sent as 0 and 2 come back as 0 and 1, so the form's rowNumber is 1 and the
		// second row shows args.
		assertShows(open("/eventParameter/update?id=1"), "name=\"rowNumber\" value=\"1\"", "<option value=\"1\" selected=\"selected\">ADD_SUCCESS</option>",
				"name=\"entityParameterName0\">", "<option value=\"contactId\" selected=\"selected\">", "value=\"args\"");
		// The detail modal lists the stored rows in the order they were sent.
		mockMvc.perform(post("/eventParameter/detail/1")).andExpect(view().name("gradient/event/eventParameterDetailModal"))
				.andExpect(content().string(Matchers.stringContainsInOrder("<td>contactId</td>", "<td>contact</td>", "<td>eventArgs</td>")));
	}

	@Test
	void aTemplateWriteGoesThroughTheCacheThatGetEventMessageReads() throws Exception {
		makeEvent();
		assertShows(submit("/eventMsgTemplate/add", "eventSourceId", "1", "eventId", "1", "msgTemplate", "Role saved"),
				"Event Message Template Added Successfully.", "<td>Role saved</td>");
		// The template written through the screen is already in the cache under Role and
		// ADD_SUCCESS.
		assertEquals("Role saved", eventMsgTemplateService.getEventMessage("Role", CommonScreenEvent.ADD_SUCCESS));
		assertShows(open("/eventMsgTemplate/update?id=1"), "<option value=\"1\" selected=\"selected\">ADD_SUCCESS</option>", ">Role saved</textarea>");
		submit("/eventMsgTemplate/edit", "id", "1", "eventSourceId", "1", "eventId", "1", "msgTemplate", "Role stored");
		// An edit writes through to the cache too, so the new text is read at once.
		assertEquals("Role stored", eventMsgTemplateService.getEventMessage("Role", CommonScreenEvent.ADD_SUCCESS));
		// An update replaces an entry that is there and adds none that is not.
		EventMsgTemplateDTO cached = new EventMsgTemplateDTO();
		cached.setMsgTemplate("Role updated");
		// Replaces the template that is already cached for Role_ADD_SUCCESS.
		redisService.update("eventMsgTemplate", "Role_ADD_SUCCESS", cached);
		// No template is cached for Role_ADD_ERROR, so nothing is added for it.
		redisService.update("eventMsgTemplate", "Role_ADD_ERROR", cached);
		assertEquals("Role updated", eventMsgTemplateService.getEventMessage("Role", CommonScreenEvent.ADD_SUCCESS));
		assertNull(redisService.find("eventMsgTemplate", "Role_ADD_ERROR"));
		// At start every template is loaded into the cache again.
		redisTemplate.delete("eventMsgTemplate");
		// With the whole hash deleted, the lookup falls back to the default message.
		assertEquals(ADDED, eventMsgTemplateService.getEventMessage("Role", CommonScreenEvent.ADD_SUCCESS));
		((EventMsgTemplateServiceImpl) eventMsgTemplateService).init();
		// init reloads the templates from the database, so the edited text is read again.
		assertEquals("Role stored", eventMsgTemplateService.getEventMessage("Role", CommonScreenEvent.ADD_SUCCESS));
		assertShows(submit("/eventMsgTemplate/delete", "id", "1", "eventId", "1", "eventSourceId", "1"), "Event Message Template Deleted Successfully.");
		// A delete removes the template from the cache as well, so the default comes back.
		assertEquals(ADDED, eventMsgTemplateService.getEventMessage("Role", CommonScreenEvent.ADD_SUCCESS));
	}

	@Test
	void theAjaxLookupsAnswerForRowsMadeOnTheScreens() throws Exception {
		makeEvent();
		makeEntityParameter();
		// A second source named Common, typed under Other, gets id 2.
		submit("/eventSource/add", "sourceName", "Other", "otherSourceName", "Common", "description", "d");
		// DELETE_SUCCESS belongs to the Other source, so the lookups for source 1 can tell the two
		// lists apart.
		submit("/event/add", "eventCategoryId", "1", "eventTypeId", "1", "eventSourceId", "2", "eventHandlerId", "1",
				"eventName", "DELETE_SUCCESS", "description", "d");
		submit("/eventParameter/add", "eventSourceId", "1", "eventId", "1", "rowNumber", "0",
				"entityId0", "1", "entityParameterName0", "contactId", "variableName0", "contact", "description0", "c");
		// Each pair holds a lookup path under /rest/event/ajax/ and a fragment of the JSON reply
		// it must contain.
		String[][] lookups = {
				{ "getTableColumnList/1", "\"eventArgs\"" },
				{ "getEntityParameterList/1", "[\"contactId\",\"eventArgs\"]" },
				{ "getEventParameterList/1", "\"variableName\":\"contact\"" },
				{ "getEventList/1", "\"eventName\":\"ADD_SUCCESS\"" },
				{ "getEventList", "\"sourceName\":\"Common\"" },
				{ "getEntityList", "\"entityName\":\"Log\"" },
				{ "getManualEventList/1", "ADD_SUCCESS\"" } };
		for (String[] lookup : lookups) {
			mockMvc.perform(post("/rest/event/ajax/" + lookup[0])).andExpect(content().string(Matchers.containsString(lookup[1])));
		}
		// A source's own events exclude those of Other sources; the manual list adds them after.
		mockMvc.perform(post("/rest/event/ajax/getEventList/1")).andExpect(content().string(Matchers.not(Matchers.containsString("DELETE_SUCCESS"))));
		// Only the manual list includes DELETE_SUCCESS, and it comes after ADD_SUCCESS.
		mockMvc.perform(post("/rest/event/ajax/getManualEventList/1"))
				.andExpect(content().string(Matchers.stringContainsInOrder("ADD_SUCCESS", "DELETE_SUCCESS")));
	}
}
