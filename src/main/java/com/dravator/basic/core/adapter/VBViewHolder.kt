/*
 * BaseViewHolder that also keeps a typed view binding for item code.
 */
package com.dravator.basic.core.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(val binding: VB, view: View) : BaseViewHolder(view)
