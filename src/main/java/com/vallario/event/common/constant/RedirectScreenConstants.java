/*
 * View names that send the browser to one screen's view path for each managed record type. In
 * Spring MVC a view name starting with redirect: produces an HTTP redirect instead of a rendered
 * template, so a handler returning REDIRECT_ENTITY ends with a fresh GET of /entity/view.
 */
package com.vallario.event.common.constant;

public class RedirectScreenConstants {
	public static final String REDIRECT_EVENT_CATEGORY = "redirect:/eventCategory/view";
	public static final String REDIRECT_EVENT_TYPE = "redirect:/eventType/view";
	public static final String REDIRECT_EVENT_SOURCE = "redirect:/eventSource/view";
	public static final String REDIRECT_EVENT_HANDLER = "redirect:/eventHandler/view";
	public static final String REDIRECT_ENTITY = "redirect:/entity/view";
	public static final String REDIRECT_ENTITY_PARAMETER = "redirect:/entityParameter/view";
	public static final String REDIRECT_EVENT_PARAMETER = "redirect:/eventParameter/view";
	public static final String REDIRECT_COMM_VARIABLE = "redirect:/commVariable/view";
	public static final String REDIRECT_EVENT = "redirect:/event/view";
	public static final String REDIRECT_EVENT_MSG_TEMPLATE = "redirect:/eventMsgTemplate/view";
}
