package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel

/** The notice at the head of the achievements row while the device is offline. */
class OfflineModel_ : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = 0

    override fun getViewType(): Int = VIEW_TYPE

    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
        text = "Offline"
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private companion object {
        const val VIEW_TYPE = 0x0FF1
    }
}
