/*
 * Property key names, grouped into two nested interfaces. AppProperties holds application keys
 * such as app.name, app.version and the token settings, and ServerProperties holds the sender
 * email key. Interface fields are implicitly public static final, so each is a compile-time
 * constant referenced as, for example, PropertyKeyConstants.AppProperties.APP_NAME.
 */
package com.vallario.event.common.constant;

public class PropertyKeyConstants {

	public interface AppProperties {
		public static final String APP_SECRET_KEY = "app.secret.key";
		public static final String TOKEN_SECRET_KEY = "token.secret.key";
		public static final String TOKEN_EXPIRY_DAYS = "token.expiry.days";
		public static final String APP_NAME = "app.name";
		public static final String APP_VERSION = "app.version";
		public static final String APP_LOGO_WHITE_URL = "app.logo.white.url";
		public static final String APP_LOGO_DARK_URL = "app.logo.dark.url";
		public static final String APP_BG_URL = "app.bg.url";
	}

	public interface ServerProperties {
		public static final String SENDER_EMAIL = "sender.email";
	}

}
