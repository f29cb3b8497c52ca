package com.vallario.event.service;

import java.util.Map;

/**
 * Service interfaces for redis operations 
 **/
public interface IRedisService {
	
	/**
	 * use for fetch redis into map object
	 * @param key redis key
	 * @param field field to fetch
	 * @return stored entries as a map
	 */
	Map<String, String> find(final String key, final String field);

	/**
	 * use for delete redis obj
	 * @param key redis key
	 * @param field field to delete
	 */
	void delete(final String key, final String field);

	/**
	 * use for save in to redis
	 * @param key redis key
	 * @param field field to save
	 * @param value value to save
	 */
	void save(final String key, final String field, final Object value);

	/**
	 * use for update in redis
	 * @param key redis key
	 * @param field field to update
	 * @param value new value
	 */
	void update(final String key, final String field, final Object value);
}
