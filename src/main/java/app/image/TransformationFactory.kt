package app.image

import android.app.Activity

object TransformationFactory {
    fun create(activity: Activity): BaseHolder = ActivityHolder(activity)
}
