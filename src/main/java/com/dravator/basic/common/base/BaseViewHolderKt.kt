/*
 * Exposes RecyclerView.ViewHolder's layout position, item view and view type under new property
 * names, and reads each one live on every access.
 */
package com.dravator.basic.common.base

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseViewHolderKt(view: View) : BaseViewHolder(view) {
    val layoutIndex: Int
        get() = layoutPosition
    val itemRoot: View
        get() = itemView
    val viewType: Int
        get() = itemViewType
}
