package com.vallario.event;

import com.vallario.event.common.constant.FilePathConstants;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.PropertySource;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.StringRedisSerializer;

/**
 * Starts the event module and provides the beans that its classes autowire.
 */
@SpringBootApplication
@PropertySource(FilePathConstants.CLASSPATH + FilePathConstants.APP_PROPERTIES)
public class EventApplication {

	public static void main(String[] args) {
		SpringApplication.run(EventApplication.class, args);
	}

	@Bean
	public String baseUrl(@Value("${event.base-url}") String baseUrl) {
		return baseUrl;
	}

	/**
	 * Keys and hash keys are plain strings; hash values keep the JDK serializer, so the
	 * EventMsgTemplateDTO objects that RedisServiceImpl stores come back as themselves.
	 */
	@Bean
	public RedisTemplate<String, String> redisTemplate(RedisConnectionFactory redisConnectionFactory) {
		RedisTemplate<String, String> redisTemplate = new RedisTemplate<String, String>();
		redisTemplate.setConnectionFactory(redisConnectionFactory);
		redisTemplate.setKeySerializer(new StringRedisSerializer());
		redisTemplate.setHashKeySerializer(new StringRedisSerializer());
		return redisTemplate;
	}
}
