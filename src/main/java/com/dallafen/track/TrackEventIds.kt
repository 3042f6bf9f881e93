/*
 * Event id constants; EA_108 is a default real-time point in Tracker.
 */
package com.dallafen.track

const val EA_108: String = "ea_108"
const val EA_108T: String = "ea_108_t"
const val EA_400: String = "ea_400"
const val EA_500: String = "ea_500"
