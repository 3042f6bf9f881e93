/*
 * Extension on Tracker for log lines, visible from Java as TrackerKt.
 */
@file:JvmName("TrackerKt")

package com.dallafen.track

fun Tracker.log(logString: String) {
}
