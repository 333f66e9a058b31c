package model

/** The rules a player's handle must follow: its length bounds, its pattern, and whether one is required. */
data class HandleConfigData(
    val minLength: Int?,
    val maxLength: Int?,
    val pattern: String?,
    val isHandleRequired: Boolean,
)
