/*
 * Named integer codes: DEFAULT 0, APPLYFORAGREE 13, APPLYFOR 14.
 */
package com.tallatra.skycastle.plugin.im.dao;

public enum MessageTypeStatusCode {
	DEFAULT(0), APPLYFORAGREE(13), APPLYFOR(14);

	public int type;

	private MessageTypeStatusCode(int v) {
		type = v;
	}

}
