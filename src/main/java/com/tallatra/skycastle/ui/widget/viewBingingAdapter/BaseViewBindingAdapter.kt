/*
 * Base adapter for BaseQuickAdapter lists whose rows are built from a ViewBinding. The library's
 * default holder factory is routed to getViewBinding, which each subclass implements to inflate
 * its binding and wrap it in a holder such as BaseViewBingingHolder.
 */
package com.tallatra.skycastle.ui.widget.viewBingingAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseViewBindingAdapter<T, VH: BaseViewHolder>(layoutId: Int): BaseQuickAdapter<T,VH>(layoutId) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(context)
        return getViewBinding(parent, viewType, inflater)
    }

    //获得ViewBinding
    abstract fun getViewBinding(parent: ViewGroup, viewType: Int, from: LayoutInflater) : VH
}
