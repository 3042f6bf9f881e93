/*
 * Wraps a ViewBinding in a BaseViewHolder, giving the binding's root view to the base class and
 * exposing the binding itself through viewBind.
 */
package com.tallatra.skycastle.ui.widget.viewBingingAdapter

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseViewBingingHolder<VB: ViewBinding>(private val vb: VB) : BaseViewHolder(vb.root) {
    val viewBind: VB
        get() = vb
}
