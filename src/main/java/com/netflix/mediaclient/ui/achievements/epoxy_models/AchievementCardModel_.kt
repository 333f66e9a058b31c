package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistType
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/** One achievement card: its image (or the trophy fallback), title, description and status line. */
class AchievementCardModel_ : EpoxyModel<LinearLayout>() {
    var fallbackImage: Drawable? = null; private set
    var achievementImageUrl: String? = null; private set
    var title: String? = null; private set
    var description: String? = null; private set
    /** The unlock date and the whole status line, or null for no status line. */
    var statusText: Pair<String, String>? = null; private set
    var background: Drawable? = null; private set
    var highlight = false; private set
    var sublistType: SublistType? = null; private set
    var posInSublist = 0; private set
    var opacity = 1f; private set
    private var renderCompletionListener: RenderCompletionListener? = null

    fun fallbackImage(value: Drawable?) = apply { fallbackImage = value }
    fun achievementImageUrl(value: String?) = apply { achievementImageUrl = value }
    fun title(value: String) = apply { title = value }
    fun description(value: String) = apply { description = value }
    fun statusText(value: Pair<String, String>?) = apply { statusText = value }
    fun background(value: Drawable?) = apply { background = value }
    fun highlight(value: Boolean) = apply { highlight = value }
    fun sublistType(value: SublistType) = apply { sublistType = value }
    fun posInSublist(value: Int) = apply { posInSublist = value }
    fun opacity(value: Float) = apply { opacity = value }
    fun renderCompletionListener(value: RenderCompletionListener) = apply { renderCompletionListener = value }

    override fun getDefaultLayout(): Int = 0

    override fun getViewType(): Int = VIEW_TYPE

    override fun buildView(parent: ViewGroup): LinearLayout {
        val context = parent.context
        val res = context.resources
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val margin = res.getDimensionPixelSize(R.dimen.achievement_card_margin)
            layoutParams = ViewGroup.MarginLayoutParams(
                res.getDimensionPixelSize(R.dimen.achievement_card_fixed_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply { setMargins(margin, margin, margin, margin) }
            addView(ImageView(context))
            repeat(3) { addView(TextView(context)) }
        }
    }

    override fun bind(view: LinearLayout) {
        val image = view.getChildAt(0) as ImageView
        val url = achievementImageUrl
        if (url == null) {
            Glide.with(image).clear(image)
            image.setImageDrawable(fallbackImage)
        } else {
            Glide.with(image).load(url).placeholder(fallbackImage).error(fallbackImage).into(image)
        }
        (view.getChildAt(1) as TextView).text = title
        (view.getChildAt(2) as TextView).text = description
        val status = view.getChildAt(3) as TextView
        status.text = statusText?.second
        status.visibility = if (statusText == null) View.GONE else View.VISIBLE
        view.background = background
        view.isSelected = highlight
        view.alpha = opacity
        renderCompletionListener?.onRenderEnded(RenderCompletionReason.Success)
    }

    private companion object {
        const val VIEW_TYPE = 0xAC4D
    }
}
