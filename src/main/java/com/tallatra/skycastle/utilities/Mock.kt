/*
 * Holds four identical strings in a mutable top-level list that any caller can change.
 */
package com.tallatra.skycastle.utilities

val mock: MutableList<String> = mutableListOf(
    "我是选项一",
    "我是选项一",
    "我是选项一",
    "我是选项一",
)
