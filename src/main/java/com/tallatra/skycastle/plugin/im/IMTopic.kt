/*
 * Declares nineteen topic constants with no fields or behavior of their own.
 */
package com.tallatra.skycastle.plugin.im

enum class IMTopic {
    FPNP,
    FP,
    UPUI,
    US,
    FAR,
    FHR,
    FRUS,
    FRP,
    FDL,
    BLU,
    FN,
    FRN,
    LRM,
    MS,
    MP,
    MN,
    UN,
    UP,
    UG,
    ;
}
