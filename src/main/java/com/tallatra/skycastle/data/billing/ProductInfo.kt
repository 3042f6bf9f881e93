/*
 * Holds the display fields for one product: id, name, formatted price and description.
 */
package com.tallatra.skycastle.data.billing

data class ProductInfo(
    val id:String,
    val name:String,
    val price:String,
    val description:String
)
