/*
 * Parcelable BaseEntity with no constructor properties, so Parcelize parcels no fields.
 */
package com.tallatra.skycastle.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CommonEntity : BaseEntity() , Parcelable
