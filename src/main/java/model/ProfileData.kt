package model

/**
 * A profile as the server describes it: its ids, name, kind, languages, avatar, handle and the
 * rules a new handle must follow. Only the guid is always there.
 */
data class ProfileData(
    val guid: String,
    val ucid: String? = null,
    val profileName: String? = null,
    val isKids: Boolean? = null,
    val isPinLocked: Boolean? = null,
    val isPrimary: Boolean? = null,
    val primaryLanguage: String? = null,
    val avatar: Avatar? = null,
    val handle: Handle? = null,
    val gameLanguages: GameLanguages? = null,
    val handleSettings: HandleSettings? = null,
) {
    data class Avatar(val image: Image?)

    data class Image(val url: String?)

    data class Handle(val value: HandleValue?)

    data class HandleValue(val fullHandle: String?)

    data class GameLanguages(val preferredLanguage: String?, val defaultLanguage: String?)

    data class HandleSettings(val node: Node?)

    data class Node(val entry: Entry?)

    data class Entry(val configData: HandleConfigData?)
}
