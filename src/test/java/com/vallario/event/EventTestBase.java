package com.vallario.event;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Runs the whole program on its own database (event_test) and Redis database 1, each test starting
 * from empty tables and an empty template cache.
 */
@SpringBootTest(properties = {
		"spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/event_test?createDatabaseIfNotExist=true",
		"spring.redis.database=1" })
@AutoConfigureMockMvc
public abstract class EventTestBase {

	private static final String[] TABLES = { "apiToken", "eventCategory", "eventType", "eventSource", "eventHandler",
			"entity", "entityParameter", "event", "eventParameters", "eventParameterDetail", "eventTemplate", "eventLog" };

	@Autowired
	protected MockMvc mockMvc;

	@Autowired
	protected JdbcTemplate jdbcTemplate;

	@Autowired
	protected RedisTemplate<String, String> redisTemplate;

	@BeforeEach
	void emptyTables() {
		for (String table : TABLES) {
			jdbcTemplate.execute("truncate table " + table);
		}
		redisTemplate.delete("eventMsgTemplate");
	}

	/**
	 * Posts a screen form as a browser does, then opens the page it redirects to, with its flash
	 * message, and returns that page.
	 */
	protected String submit(String path, String... namesAndValues) throws Exception {
		MockHttpServletRequestBuilder request = post(path);
		for (int i = 0; i < namesAndValues.length; i += 2) {
			request.param(namesAndValues[i], namesAndValues[i + 1]);
		}
		return follow(mockMvc.perform(request).andReturn());
	}

	protected String open(String path) throws Exception {
		return follow(mockMvc.perform(get(path)).andReturn());
	}

	private String follow(MvcResult result) throws Exception {
		if (result.getResponse().getRedirectedUrl() == null) {
			return result.getResponse().getContentAsString();
		}
		return mockMvc.perform(get(result.getResponse().getRedirectedUrl()).flashAttrs(result.getFlashMap()))
				.andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
	}

	/**
	 * Makes, through the screens, category 1 Manual, type 1 Email, source 1 Role and handler 1
	 * Communication.
	 */
	protected void makeEventGroups() throws Exception {
		submit("/eventCategory/add", "categoryName", "Manual", "description", "manual events");
		submit("/eventType/add", "eventTypeName", "Email", "description", "mails");
		submit("/eventSource/add", "sourceName", "Role", "description", "role screen");
		submit("/eventHandler/add", "handlerName", "Communication", "description", "sends messages");
	}

	/**
	 * Makes the groups of makeEventGroups and under them event 1 ADD_SUCCESS.
	 */
	protected void makeEvent() throws Exception {
		makeEventGroups();
		submit("/event/add", "eventCategoryId", "1", "eventTypeId", "1", "eventSourceId", "1", "eventHandlerId", "1",
				"eventName", "ADD_SUCCESS", "description", "a role is added");
	}

	/**
	 * Makes, through the screens, entity 1 Log on table eventLog with the parameters contactId and
	 * eventArgs.
	 */
	protected void makeEntityParameter() throws Exception {
		submit("/entity/add", "tableName", "eventLog", "entityName", "Log", "description", "event log");
		submit("/entityParameter/add", "entityId", "1", "entityParameterName", "contactId,eventArgs", "description", "log fields");
	}
}
