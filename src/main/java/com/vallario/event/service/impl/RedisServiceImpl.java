package com.vallario.event.service.impl;

import com.vallario.event.service.IRedisService;
import com.vallario.event.web.dto.EventMsgTemplateDTO;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * @result implementation of event message template storage in redis. 
 *
 * 
 */


@Service
public class RedisServiceImpl implements IRedisService {

	private static final Logger LOGGER = LoggerFactory.getLogger(RedisServiceImpl.class);

	
	@Autowired
	private RedisTemplate<String, String> redisTemplate;

	/** @see IRedisService#save(String, String, Object) method.*/
	@Override
	public void save(String key, String field, Object value) {
		try {
			// Stores the value as field inside the Redis hash named key; any failure is only
			// logged, so the caller never learns whether the write happened.
			redisTemplate.opsForHash().put(key, field, value); 
		} catch (Exception e) {
			LOGGER.error("Error in save Redis Data ==>" + e.getMessage());

		}
	}

	/** @see IRedisService#update(String, String, Object) method.*/
	@Override
	public void update(String key, String field, Object value) {
		try {
			Map<String, String> eventMsgObj = find(key, field);
			if (Objects.nonNull(eventMsgObj))
				redisTemplate.opsForHash().put(key, field, value);					// set redis in hash format

		} catch (Exception e) {
			LOGGER.error("Error in Update Redis Data ==>" + e.getMessage());

		}
	}

	/** @see IRedisService#find(String, String) method.*/
	@Override
	public Map<String, String> find(String key, String field) {
		try {
			// The stored value must be an EventMsgTemplateDTO; any other type throws
			// ClassCastException and ends in the catch below. A missing field comes back null, and
			// converting null yields null.
			EventMsgTemplateDTO eventMsgObj = (EventMsgTemplateDTO) redisTemplate.opsForHash().get(key, field);
			return new ObjectMapper().convertValue(eventMsgObj, Map.class);
		} catch (Exception e) {
			LOGGER.error("Error in Find Redis data");
		}
		// Null therefore means either no entry or a failed read.
		return null;
	}

	/** @see IRedisService#delete(String, String) method.*/
	@Override
	public void delete(String key, String field) {
		try {
			// Removes only the field; the rest of the hash stays.
			redisTemplate.opsForHash().delete(key, field);
		} catch (Exception e) {
			LOGGER.error("Error in delete Redis data");
		}
	}

}
