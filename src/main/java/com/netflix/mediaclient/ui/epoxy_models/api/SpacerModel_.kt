package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/** An empty gap of [width] pixels between the items of a row. */
class SpacerModel_ : EpoxyModel<View>() {
    private var width = 0

    fun width(width: Int): SpacerModel_ = apply { this.width = width }

    override fun getDefaultLayout(): Int = 0

    override fun getViewType(): Int = VIEW_TYPE

    override fun buildView(parent: ViewGroup): View = View(parent.context)

    override fun bind(view: View) {
        view.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private companion object {
        const val VIEW_TYPE = 0x5ACE
    }
}
