/*
 * Normal or deleted message state, carrying integer codes 0 and 1.
 */
package com.tallatra.skycastle.plugin.im.dao;

public enum ImMessageStatus {
	NORMAL(0), DELETE(1);

	public int status;

	private ImMessageStatus(int v) {
		status = v;
	}
}
