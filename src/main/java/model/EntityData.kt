package model

/** An entity of a server-driven section: its id (which keys its row item) and its value (which types its list item). */
data class EntityData(val id: String, val value: Any?)
