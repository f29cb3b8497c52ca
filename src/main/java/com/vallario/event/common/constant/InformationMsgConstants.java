/*
 * Declares no members, so no constants can be referenced from it.
 */
package com.vallario.event.common.constant;

public class InformationMsgConstants {
}
