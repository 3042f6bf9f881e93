/*
 * Defines string event ids to pass to Track.reportLog and Track.reportLogExt. Each constant's
 * value is its own name in lower case, for example EA_1013 is "ea_1013". Being const val, they are
 * inlined into callers at compile time.
 */
package com.tallatra.skycastle.plugin.track

// Event ids reported through Track
const val EA_1013 = "ea_1013"
const val EA_1014 = "ea_1014"
const val EA_1021 = "ea_1021"
const val EA_1022 = "ea_1022"
const val EA_0000 = "ea_0000"
const val EA_0001 = "ea_0001"
const val EA_0009 = "ea_0009"
const val EA_1015 = "ea_1015"
const val EA_1016 = "ea_1016"
const val EA_1017 = "ea_1017"
const val EA_1008 = "ea_1008"
const val EA_1009 = "ea_1009"
const val EA_087 = "ea_087"
const val EA_1011 = "ea_1011"
const val EA_1012 = "ea_1012"
const val EA_1018 = "ea_1018"
const val EA_1019 = "ea_1019"
const val EA_1020 = "ea_1020"
const val EA_088 = "ea_088"
const val EA_089 = "ea_089"
const val EA_090 = "ea_090"
const val EA_091 = "ea_091"
const val EA_092 = "ea_092"
