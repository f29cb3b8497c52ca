/*
 * Issues and checks device tokens with jjwt. generateToken builds an HMAC-signed JWT whose subject
 * is the device id, stores it through IApiTokenEventDao and returns it. validateToken parses a
 * token with the same key and compares its subject. getSigningKey reads token.secret.key from the
 * Environment on every call, so changing that property voids every token issued before.
 * isValidRequest compares an api key with app.secret.key and creates or reads no token.
 */
package com.vallario.event.service.impl;

import com.vallario.event.common.constant.PropertyKeyConstants;
import com.vallario.event.dao.IApiTokenEventDao;
import com.vallario.event.service.IJWTTokenEventService;
import com.vallario.event.web.dto.ApiTokenEventDTO;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * @result implementation of the device tokens: signed with token.secret.key, one per device at a
 *         time, expiring after token.expiry.days.
 */
@Service
public class JWTTokenEventServiceImpl implements IJWTTokenEventService {

	private static final Logger LOGGER = LoggerFactory.getLogger(JWTTokenEventServiceImpl.class);

	@Autowired
	private Environment environment;

	@Autowired
	private IApiTokenEventDao apiTokenEventDao;

	/** @see IJWTTokenEventService#generateToken(String) method.*/
	@Override
	public String generateToken(String deviceId) {
		try {
			Date issuedAt = new Date();
			// A missing or non-numeric token.expiry.days throws NumberFormatException here, and
			// the catch turns it into an empty token.
			long expiryDays = Long.parseLong(environment.getProperty(PropertyKeyConstants.AppProperties.TOKEN_EXPIRY_DAYS));
			// Expiry is issuedAt plus the days in milliseconds: with 30 days the token expires
			// 2,592,000,000 ms after it was issued.
			String token = Jwts.builder().setSubject(deviceId).setIssuedAt(issuedAt)
					.setExpiration(new Date(issuedAt.getTime() + TimeUnit.DAYS.toMillis(expiryDays)))
					.signWith(getSigningKey()).compact();
			ApiTokenEventDTO apiTokenEventDTO = new ApiTokenEventDTO();
			apiTokenEventDTO.setDeviceId(deviceId);
			apiTokenEventDTO.setToken(token);
			// The token is returned only after it is saved. DeviceApiTest expects the device's
			// previous token row to read isActive 0 after a new one is issued.
			apiTokenEventDao.saveToken(apiTokenEventDTO);
			return token;
		} catch (Exception e) {
			// An empty token tells the caller that none could be made.
			LOGGER.error("Error in generate Token ==>" + e.getMessage());
		}
		return "";
	}

	/** @see IJWTTokenEventService#validateToken(String, String) method.*/
	@Override
	public boolean validateToken(String deviceId, String token) {
		// Tokens that are expired, altered or malformed throw JwtException subclasses, and a null
		// or empty token throws IllegalArgumentException, so each of these yields false.
		try {
			// The parser refuses a token that is expired or not signed with our key.
			Claims claims = Jwts.parserBuilder().setSigningKey(getSigningKey()).build().parseClaimsJws(token).getBody();
			// A token that is valid but was issued to another device still yields false, because
			// its subject differs; the comparison is null-safe.
			return StringUtils.equals(deviceId, claims.getSubject());
		} catch (JwtException | IllegalArgumentException e) {
			return false;
		}
	}

	/** @see IJWTTokenEventService#isValidRequest(String) method.*/
	@Override
	public boolean isValidRequest(String apiKey) {
		return StringUtils.equals(environment.getProperty(PropertyKeyConstants.AppProperties.APP_SECRET_KEY), apiKey);
	}

	/**
	 * Keys.hmacShaKeyFor throws WeakKeyException when the UTF-8 key is shorter than 32 bytes (256
	 * bits); the key length chooses the HMAC-SHA strength.
	 */
	private Key getSigningKey() {
		return Keys.hmacShaKeyFor(environment.getProperty(PropertyKeyConstants.AppProperties.TOKEN_SECRET_KEY)
				.getBytes(StandardCharsets.UTF_8));
	}
}
