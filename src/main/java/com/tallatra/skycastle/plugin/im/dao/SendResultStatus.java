/*
 * Send-result states with integer codes; keyCodeOf maps error-code strings onto them.
 */
package com.tallatra.skycastle.plugin.im.dao;

public enum SendResultStatus {
	ANONYMOUS(-11), BLACKED(2), BY_BLACKED(1), DEFAULT(0);

	public int status;

	private SendResultStatus(int v) {
		status = v;
	}

	/**
	 * Matching is exact and case-sensitive, so null, unknown or differently cased strings fall
	 * through to DEFAULT.
	 */
	public static SendResultStatus keyCodeOf(String keyCode) {
		if ("ERROR_CODE_IN_BLACK_LIST".equals(keyCode)) {
			return BY_BLACKED;
		} else if ("ERROR_CODE_TARGET_IN_BLACK_LIST".equals(keyCode)) {
			return BLACKED;
		} else if ("ERROR_CODE_NOT_FRIENDS_MESSAGE".equals(keyCode)) {
			return ANONYMOUS;
		}
		return DEFAULT;
	}
}
