/*
 * Tests the device JSON API through MockMvc as a device uses it. Before each test, device-1 gets a
 * token with the configured app.secret.key; every later call sends the deviceId and token headers
 * and reads a reply with status, message and data. Helpers send a request, parse the JSON reply
 * and check status and message. The tests create rows with ids starting at 1 and then read them
 * back both through the API and straight from the database with jdbcTemplate.
 */
package com.vallario.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

/**
 * The device JSON API as a device uses it: a token first, then each group with that token.
 */
class DeviceApiTest extends EventTestBase {

	/**
	 * ObjectMapper is thread-safe once configured, so one instance serves every test.
	 */
	private static final ObjectMapper JSON = new ObjectMapper();

	@Autowired
	private Environment environment;

	/**
	 * Replaced before each test, so every test starts with a token issued just then.
	 */
	private String token;

	@BeforeEach
	void generateToken() throws Exception {
		// The token sits at data.token in the reply.
		token = generateToken("device-1", environment.getProperty("app.secret.key")).at("/data/token").asText();
	}

	/**
	 * Sends deviceId and apiKey as headers and returns the parsed reply, whether it succeeded or
	 * not.
	 */
	private JsonNode generateToken(String deviceId, String apiKey) throws Exception {
		return JSON.readTree(mockMvc.perform(get("/rest/webservices/jwt/event/generateToken")
				.header("deviceId", deviceId).header("apiKey", apiKey)).andReturn().getResponse().getContentAsString());
	}

	/**
	 * Sends a null body as an empty string and returns the whole parsed reply; the path is
	 * relative to /rest/webservices/.
	 */
	private JsonNode call(HttpMethod method, String path, String deviceId, String token, String body) throws Exception {
		return JSON.readTree(mockMvc.perform(request(method, "/rest/webservices/" + path).header("deviceId", deviceId)
				.header("token", token).contentType(MediaType.APPLICATION_JSON).content(body == null ? "" : body))
				.andReturn().getResponse().getContentAsString());
	}

	/**
	 * Calls as device-1 with the token issued before this test.
	 */
	private JsonNode call(HttpMethod method, String path, String body) throws Exception {
		return call(method, path, "device-1", token, body);
	}

	/**
	 * Puts the whole reply in each failure message so it can be seen when status or message
	 * differs.
	 */
	private void assertReply(String status, String message, JsonNode reply) {
		assertEquals(status, reply.get("status").asText(), reply.toString());
		assertEquals(message, reply.get("message").asText(), reply.toString());
	}

	@Test
	void aTokenIsGivenForTheApiKeyOnlyAndSwitchesOffTheDevicesOlderTokens() throws Exception {
		// Device-1 already got a token before this test, so this is its second token.
		JsonNode reply = generateToken("device-1", environment.getProperty("app.secret.key"));
		assertEquals("SUCCESS", reply.get("status").asText());
		// Two rows ordered by id: the older token now reads isActive 0 and the newer one reads 1.
		assertEquals(Arrays.asList(0, 1), jdbcTemplate.queryForList(
				"select isActive from apiToken where deviceId = ? order by id", Integer.class, "device-1"));
		// The wrong api key gets a failure reply, not a token.
		assertReply("FAILURE", "Unable to Create Token. Please try Again", generateToken("device-2", "wrong key"));
	}

	@Test
	void aTokenOfAnotherDeviceOrForgedOrExpiredIsRefused() throws Exception {
		// Signed with the real key but expired a second ago, so expiry alone makes it fail.
		String expired = Jwts.builder().setSubject("device-1").setExpiration(new Date(System.currentTimeMillis() - 1000))
				.signWith(Keys.hmacShaKeyFor(environment.getProperty("token.secret.key").getBytes(StandardCharsets.UTF_8)))
				.compact();
		// The three tokens fail for different reasons: one belongs to another device, one has an
		// altered signature, and one has expired.
		for (String[] deviceAndToken : new String[][] { { "device-2", token }, { "device-1", token + "x" },
				{ "device-1", expired } }) {
			assertReply("FAILURE", "Invalid Token. Please try Again",
					call(HttpMethod.GET, "eventCategory/data", deviceAndToken[0], deviceAndToken[1], null));
		}
		// The genuine token still works, so the refusals above came from the tokens and not from
		// the endpoint.
		assertEquals("SUCCESS", call(HttpMethod.GET, "eventCategory/data", null).get("status").asText());
	}

	/**
	 * Each group gives its path, the key of its list under data, a JSON row, and the duplicate and
	 * delete-error messages, which must match the replies letter for letter.
	 */
	static Stream<Arguments> simpleGroups() {
		return Stream.of(
				Arguments.of("eventCategory", "eventCategoryList", "{\"categoryName\":\"Manual\",\"description\":\"d\"}", "Event Category Aready Exist", "Error in Delete Event Category"),
				Arguments.of("eventType", "eventTypeList", "{\"eventTypeName\":\"Email\",\"description\":\"d\"}", "Event Type Aready Exist", "Error in Delete Event Type"),
				Arguments.of("eventSource", "eventSourceList", "{\"sourceName\":\"Role\",\"description\":\"d\"}", "Event Source Aready Exist", "Error in Delete Event Source"),
				Arguments.of("eventHandler", "eventHandlerList", "{\"handlerName\":\"Communication\",\"description\":\"d\"}", "Event Handler Aready Exist", "Error in Delete Event Handler"),
				Arguments.of("entity", "entityList", "{\"tableName\":\"eventLog\",\"entityName\":\"Log\",\"description\":\"d\"}", "Entity Aready Exist", "Error in Delete Entity"));
	}

	/**
	 * Adds, refuses the same row again, lists, edits and deletes one row of the group, and reports
	 * the delete of a row that is not there.
	 */
	@ParameterizedTest
	@MethodSource("simpleGroups")
	void aGroupAddsListsEditsAndDeletes(String group, String listKey, String row, String duplicate, String deleteError)
			throws Exception {
		assertCrud(group, listKey, row, duplicate);
		// Id 99 was never created, so its delete fails with the group's delete error.
		assertReply("FAILURE", deleteError, call(HttpMethod.DELETE, group + "/delete", "{\"id\":99}"));
	}

	/**
	 * Expects success messages to be empty strings, and expects the added row to get id 1.
	 */
	private void assertCrud(String group, String listKey, String row, String duplicate) throws Exception {
		assertReply("SUCCESS", "", call(HttpMethod.POST, group + "/add", row));
		assertReply("FAILURE", duplicate, call(HttpMethod.POST, group + "/add", row));
		// Copies the row and sets id 1 and a new description, so the edit changes only the
		// description.
		ObjectNode edited = (ObjectNode) JSON.readTree(row);
		edited.put("id", 1).put("description", "edited");
		assertReply("SUCCESS", "", call(HttpMethod.POST, group + "/edit", edited.toString()));
		JsonNode list = call(HttpMethod.GET, group + "/data", null).at("/data/" + listKey);
		// Exactly one row, because the duplicate was refused and the edit did not add a row.
		assertEquals(1, list.size());
		assertEquals("edited", list.get(0).get("description").asText());
		assertReply("SUCCESS", "", call(HttpMethod.DELETE, group + "/delete", "{\"id\":1}"));
		// Once the row is deleted it is gone from the list.
		assertEquals(0, call(HttpMethod.GET, group + "/data", null).at("/data/" + listKey).size());
	}

	@Test
	void entityParametersOfAnEntityAddListEditAndDelete() throws Exception {
		// The parameter needs entity 1 to exist first.
		call(HttpMethod.POST, "entity/add", "{\"tableName\":\"eventLog\",\"entityName\":\"Log\",\"description\":\"d\"}");
		assertCrud("entityParameter", "entityParameterList",
				"{\"entityId\":1,\"entityParameterName\":\"contactId,eventArgs\",\"description\":\"d\"}", "Entity Parameter Aready Exist");
	}

	@Test
	void eventsOfACategoryTypeSourceAndHandlerAddListEditAndDelete() throws Exception {
		makeEventGroups();
		assertCrud("event", "eventList", "{\"eventCategoryId\":1,\"eventTypeId\":1,\"eventSourceId\":1,\"eventHandlerId\":1,"
				+ "\"eventName\":\"UPDATE_SUCCESS\",\"description\":\"d\"}", "Event Aready Exist");
	}

	@Test
	void eventParametersWithTwoDetailRowsAddListEditAndDelete() throws Exception {
		makeEvent();
		makeEntityParameter();
		// Two detail rows under one parameter of event 1 and source 1.
		String row = "{\"eventId\":1,\"eventSourceId\":1,\"eventParameterDetail\":["
				+ "{\"entityId\":1,\"entityParameterName\":\"contactId\",\"variableName\":\"contact\",\"description\":\"c\"},"
				+ "{\"entityId\":1,\"entityParameterName\":\"eventArgs\",\"variableName\":\"args\",\"description\":\"a\"}]}";
		assertReply("SUCCESS", "", call(HttpMethod.POST, "eventParameter/add", row));
		assertReply("FAILURE", "Event Parameter Aready Exist", call(HttpMethod.POST, "eventParameter/add", row));
		// The detail rows are stored in the order they were sent.
		assertEquals(Arrays.asList("contact", "args"), jdbcTemplate.queryForList(
				"select variableName from eventParameterDetail where eventParameterId = ? order by id", String.class, 1));
		JsonNode list = call(HttpMethod.GET, "eventParameter/data", null).at("/data/eventParameterList");
		assertEquals("ADD_SUCCESS", list.get(0).get("eventName").asText());
		// The list carries the joined event and source names, not just their ids.
		assertEquals("Role", list.get(0).get("eventSourceName").asText());
		// An edit stores the parameter again under a new id, with the rows it was sent.
		assertReply("SUCCESS", "", call(HttpMethod.POST, "eventParameter/edit", row.replace("{\"eventId\"", "{\"id\":1,\"eventId\"")));
		// The edited parameter now has id 2, and both rows were stored again under it.
		assertEquals(2, jdbcTemplate.queryForObject("select count(*) from eventParameterDetail where eventParameterId = ?", Integer.class, 2));
		assertReply("SUCCESS", "", call(HttpMethod.DELETE, "eventParameter/delete", "{\"id\":2}"));
		// Deleting id 2 empties the list, so the parameter with id 1 is no longer active either.
		assertEquals(0, call(HttpMethod.GET, "eventParameter/data", null).at("/data/eventParameterList").size());
		// A parameter sent without detail rows leaves nothing behind, on add and on edit alike.
		assertReply("FAILURE", "Please Enter Required Fields", call(HttpMethod.POST, "eventParameter/add", "{\"eventId\":1,\"eventSourceId\":1}"));
		assertReply("SUCCESS", "", call(HttpMethod.POST, "eventParameter/add", row));
		// queryForObject throws unless exactly one parameter is active.
		int id = jdbcTemplate.queryForObject("select id from eventParameters where isActive = 1", Integer.class);
		// An edit without detail rows is not answered with a reply; the call itself throws.
		assertThrows(Exception.class, () -> call(HttpMethod.POST, "eventParameter/edit", "{\"id\":" + id + ",\"eventId\":1,\"eventSourceId\":1}"));
		// The active parameter still has its two rows after the failed edit.
		assertEquals(2, jdbcTemplate.queryForObject("select count(*) from eventParameterDetail d join eventParameters p "
				+ "on p.id = d.eventParameterId where p.isActive = 1", Integer.class));
	}

	@Test
	void theExtraListsAnswerFromTheSystemParametersAndTheDatabase() throws Exception {
		// These lists come from system parameters and are returned in the order shown.
		assertEquals("[\"Automatic\",\"Manual\"]", call(HttpMethod.GET, "eventCategory/eventCategoryTypeList", null).at("/data/eventCategoryTypeList").toString());
		assertEquals("[\"Email\",\"SMS\"]", call(HttpMethod.GET, "eventType/eventTypeSystemList", null).at("/data/eventTypeSystemList").toString());
		assertEquals("[\"Communication\"]", call(HttpMethod.GET, "eventHandler/eventHandlerTypeList", null).at("/data/eventHandlerTypeList").toString());
		// Both paths list the tables of the event_test database.
		for (String path : new String[] { "entity/entityDBListByDbName/event_test", "entityParameter/entityParameterDBListByDbName/event_test" }) {
			assertTrue(call(HttpMethod.GET, path, null).at("/data/entityDBList").toString().contains("\"eventLog\""));
		}
		JsonNode columns = call(HttpMethod.GET, "entityParameter/entityParameterDBListColumnByTblName/event_test/apiToken", null).at("/data/entityDBList");
		// The columns of apiToken are returned in table order.
		assertEquals("[\"id\",\"deviceId\",\"token\",\"apiKey\",\"isActive\",\"createdDate\",\"updatedDate\"]", columns.toString());
	}

	/**
	 * Each group refuses a body without its required fields, on add, edit and delete alike.
	 */
	@ParameterizedTest
	@ValueSource(strings = { "eventCategory", "eventType", "eventSource", "eventHandler", "entity", "entityParameter",
			"event", "eventParameter" })
	void aBodyWithoutTheRequiredFieldsIsRefused(String group) throws Exception {
		// An empty body fails on add, edit and delete alike.
		assertReply("FAILURE", "Please Enter Required Fields", call(HttpMethod.POST, group + "/add", "{}"));
		assertReply("FAILURE", "Please Enter Required Fields", call(HttpMethod.POST, group + "/edit", "{}"));
		assertReply("FAILURE", "Please Enter Required Fields", call(HttpMethod.DELETE, group + "/delete", "{}"));
		// A bad token is refused before the body is read.
		assertReply("FAILURE", "Invalid Token. Please try Again", call(HttpMethod.GET, group + "/data", "device-1", "bad", null));
	}
}
