/*
 * Decides for each gesture whether the parent may intercept this list's touches. A down event
 * records the start point and clears the vertical flag. Each move checks horizontal drift first,
 * so more than 1 px sideways keeps the gesture in this list. Only a drift of over 100 px up or
 * down, with no such sideways drift, hands it to the parent. Up or cancel applies the last
 * decision again.
 */
package com.dravator.basic.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ScrollRecyclerView : RecyclerView {
  private var downX = 0f
  private var downY = 0f
  private var verticalScroll = false

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  // Keeps horizontal drags in this list; a large vertical drag lets the parent intercept.
  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    ev?.run {
      when (action) {
        MotionEvent.ACTION_DOWN -> {
          downX = ev.x
          downY = ev.y
          verticalScroll = false
        }
        MotionEvent.ACTION_MOVE -> {
          val curX = ev.x
          val curY = ev.y
          // For example, a down at (0,0) and a move to (3,150) trigger the sideways test first, so
          // the parent stays blocked.
          if (downX - curX > 1) {
            parent.requestDisallowInterceptTouchEvent(true)
            verticalScroll = false
          } else if (curX - downX > 1) {
            parent.requestDisallowInterceptTouchEvent(true)
            verticalScroll = false
          } else if (downY - curY > 100) {
            parent.requestDisallowInterceptTouchEvent(false)
            verticalScroll = true
          } else if (curY - downY > 100) {
            parent.requestDisallowInterceptTouchEvent(false)
            verticalScroll = true
          }
        }
        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
          if (verticalScroll) {
            parent.requestDisallowInterceptTouchEvent(false)
          } else {
            parent.requestDisallowInterceptTouchEvent(true)
          }
        }
      }
    }
    return super.dispatchTouchEvent(ev)
  }
}
