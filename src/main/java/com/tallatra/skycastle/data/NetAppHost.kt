/*
 * Extends AppHost with flags; data-class equality ignores inherited host fields.
 */
package com.tallatra.skycastle.data

data class NetAppHost(
    val ifMaintain: Boolean?,

    val prdFlag: Boolean?,

    var  localMetaData :Any?
    ) : AppHost()
