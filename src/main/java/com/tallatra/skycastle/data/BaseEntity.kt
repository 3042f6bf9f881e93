package com.tallatra.skycastle.data

/**
 * Common base of the server's DTOs; subclasses bring their own Parcelable code.
 */
open class BaseEntity
