/*
 * Message kinds, each mapped to an integer type code; the codes are not contiguous.
 */
package com.tallatra.skycastle.plugin.im.dao;

public enum MessageType {
	Text(1), Voice(2), IMG(3), Location(4), GAME(12), GROUP(104),ACCEPTED(90),REJECTED(91),GROUPAPPLY(110);

	public int type;

	private MessageType(int v) {
		type = v;
	}

}
