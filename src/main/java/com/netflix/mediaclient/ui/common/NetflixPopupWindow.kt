package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow

/** A popup over the game's activity, shown at its top end, that subclasses fill with their content. */
abstract class NetflixPopupWindow(context: Context) : PopupWindow(context) {
    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Sets the popup's content before it shows. */
    abstract fun updateContentView(context: Context)

    /** The space between the popup and the end edge of the screen, in pixels. */
    open fun getEndMargin(): Int = 0

    fun show(activity: Activity) {
        updateContentView(activity)
        val decor = activity.window?.decorView ?: return
        if (isShowing) {
            update(getEndMargin(), 0, -1, -1)
        } else {
            showAtLocation(decor, Gravity.TOP or Gravity.END, getEndMargin(), 0)
        }
    }
}
