/*
 * Named integer codes 1, 3 and 7, held in the field type.
 */
package com.tallatra.skycastle.plugin.im.dao;

public enum Scope {
	DISTURB(1), TOP(3), MESSAGE(7);

	public int type;

	private Scope(int v) {
		type = v;
	}
}
