/*
 * HTML flash messages for add, update and delete outcomes. Each contains the %SCREEN_NAME% token
 * once, so one template serves every screen: replacing the token with Entity turns ADD_SUCCESS
 * into Well done! Entity Added Successfully in bold-prefixed form. The strong tags are markup, so
 * the page must output these strings unescaped, or the tags appear as text.
 */
package com.vallario.event.common.constant;

public class ScreenMessageConstant {

	public static final String ADD_SUCCESS = "<strong>Well done!</strong> %SCREEN_NAME% Added Successfully";
	public static final String ALREADY_EXISTS = "<strong>Oh snap!</strong> %SCREEN_NAME% Already Exists";
	public static final String ADD_ERROR = "<strong>Oh snap!</strong> Error in save %SCREEN_NAME%";
	
	public static final String UPDATE_ERROR = "<strong>Oh snap!</strong> Error in update %SCREEN_NAME%";
	public static final String UPDATE_SUCCESS = "<strong>Well done!</strong> %SCREEN_NAME% Updated Successfully";
	
	public static final String DELETE_SUCCESS = "<strong>Well done!</strong> %SCREEN_NAME% Deleted Successfully";
	public static final String DELETE_ERROR = "<strong>Oh snap!</strong> Error in delete %SCREEN_NAME%";
}
