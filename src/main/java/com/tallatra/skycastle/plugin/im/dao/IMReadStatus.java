/*
 * Message read state; each constant carries integer code 0 or 1.
 */
package com.tallatra.skycastle.plugin.im.dao;

public enum IMReadStatus {
	NOT_READ(0), READ(1);

	public int status;

	private IMReadStatus(int v) {
		status = v;
	}
}
