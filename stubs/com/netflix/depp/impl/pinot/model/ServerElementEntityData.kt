// Stand-in for the server-driven page library's entity model: one entity of a section, what a click on it does and how it is tracked.
package com.netflix.depp.impl.pinot.model

import com.netflix.cl.model.TrackingInfo

sealed class ServerElementEntityData {
    /** How the entity's impressions and clicks are logged, where the page gave it. */
    abstract val trackingInfo: TrackingInfo?

    /** The entity itself (what the section's renderers cast to their model). */
    fun entity(): Any = when (this) {
        is AppIconEntityData -> entity
        is VideoEntityData -> entity
        is TitleEntityData -> entity
    }

    /** The same entity, under the name that the list sections read. */
    fun entityData(): Any? = entity()

    /** A game's app icon: its click runs an action on a game or a link. */
    data class AppIconEntityData(val entity: AppIcon, override val trackingInfo: TrackingInfo?) : ServerElementEntityData()

    /** A video: its click navigates to its target. */
    data class VideoEntityData(val entity: Navigable, override val trackingInfo: TrackingInfo?) : ServerElementEntityData()

    /** A title: its click navigates to its target. */
    data class TitleEntityData(val entity: Navigable, override val trackingInfo: TrackingInfo?) : ServerElementEntityData()

    data class AppIcon(val clickAction: ClickAction?)

    data class ClickAction(val action: Action?, val target: Target?)

    /** The action's type names what the click does; a link action carries its url. */
    data class Action(val type: String?, val details: ActionDetails?)

    data class ActionDetails(val urlAction: UrlAction?)

    data class UrlAction(val url: String?)

    data class Target(val game: Game?, val tracking: Tracking?)

    data class Game(val id: Int, val title: String)

    data class Tracking(val info: TrackingValue?)

    data class TrackingValue(val value: TrackingInfo?)

    data class Navigable(val clickAction: NavigableClick?)

    data class NavigableClick(val onClick: OnClick?)

    data class OnClick(val navigation: Navigation?)

    data class Navigation(val target: NavigationTarget?)

    /** Where the click leads: the target's link and its tracking. */
    data class NavigationTarget(val targetId: String, val targetInfo: TrackingInfo?)
}
