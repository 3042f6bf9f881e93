/*
 * Send state as string codes: SUCCESS "0", FAILURE "1", SENDING "2".
 */
package com.tallatra.skycastle.plugin.im.dao;

public enum MessageSendStatus {
	SUCCESS("0"), FAILURE("1"), SENDING("2");
	public String status;

	private MessageSendStatus(String v) {
		status = v;
	}
}
