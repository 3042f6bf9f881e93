/*
 * Turns the common params into "?k=v&k=v" using each entry's toString, so an empty map gives just
 * "?".
 */
@file:JvmName("WebFragmentKt")

package com.tallatra.skycastle.ui.comm

import com.tallatra.skycastle.api.SkyCastleService

fun commonParams2Pairs() : String =
    SkyCastleService.getCommonParams().entries.joinToString("&", prefix = "?")
