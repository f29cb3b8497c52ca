/*
 * These combine into the classpath resource location classpath:app.properties.
 */
package com.vallario.event.common.constant;

public class FilePathConstants {
	public static final String CLASSPATH = "classpath:";
	public static final String APP_PROPERTIES = "app.properties";	
}
