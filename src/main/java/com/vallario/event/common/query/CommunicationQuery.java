/*
 * Two SQL queries read INFORMATION_SCHEMA: one lists a schema's base tables and one lists a
 * table's columns. The column query binds the schema first and the table name second.
 */
package com.vallario.event.common.query;

public class CommunicationQuery {

	public static final String SELECT_TABLE_BY_DBNAME = "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE' AND TABLE_SCHEMA=?";
	
	public static final String SELECT_TABLECOLUMN_BY_TBLNAME = "SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ? AND TABLE_NAME=?";

}
