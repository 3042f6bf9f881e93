/*
 * Argument keys that UnityBridgeListDialogFragment reads in onViewCreated.
 */
@file:JvmName("UnityBridgeListDialogFragmentKt")

package com.tallatra.skycastle.ui.game

const val ARG_TYPE = "type"
const val ARG_ITEMS = "items"
