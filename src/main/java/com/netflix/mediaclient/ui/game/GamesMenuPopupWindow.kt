package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

/**
 * The Netflix menu button over the game. The first time it shows after [reset], a welcome message
 * with the profile's name stands beside it. [onPresented] runs each time it shows, [onSelected] on a tap.
 */
class GamesMenuPopupWindow(
    context: Context,
    private val onPresented: () -> Unit,
    private val onSelected: () -> Unit,
) : NetflixPopupWindow(context) {
    var isHeaderTextShowing: Boolean = false
        private set
    private var profileName: String? = null

    override fun updateContentView(context: Context) {
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        if (isHeaderTextShowing) {
            row.addView(TextView(context).apply { text = profileName?.let { "$WELCOME, $it" } ?: WELCOME })
        }
        row.addView(ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_more)
            setOnClickListener { onSelected() }
        })
        contentView = row
    }

    fun show(userAgent: UserAgent?, activity: Activity, showWelcome: Boolean) {
        isHeaderTextShowing = showWelcome && !welcomeShown
        if (isHeaderTextShowing) welcomeShown = true
        profileName = userAgent?.currentProfile?.profileName
        show(activity)
        onPresented()
    }

    override fun dismiss() {
        isHeaderTextShowing = false
        super.dismiss()
    }

    companion object {
        private const val WELCOME = "Welcome"
        private var welcomeShown = false

        /** The next button shown greets the player again (a new player or profile). */
        @JvmStatic
        fun reset() {
            welcomeShown = false
        }

        /** Where the code hides its strings: nothing is decoded, the argument comes back unchanged. */
        @JvmStatic
        fun dZt(value: String): String = value
    }
}
