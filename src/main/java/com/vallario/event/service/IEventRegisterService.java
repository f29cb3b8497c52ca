package com.vallario.event.service;

/**
 * Interface class for Event Register
 **/
public interface IEventRegisterService {

	/**
	 * Returns nothing, so callers get no result back from registration.
	 */
	void eventRegister(String eventName, String eventArgument, String contactId);
}
