package model

import app.graphql.types.Orientation

/** A page section's details: its header text, the element it shows and its footer. */
data class SectionDetails(
    val header: String? = null,
    val element: SectionElement? = null,
    val footer: SectionFooter? = null,
)

/** A section's footer (such as a view-all link); its type names which one. */
data class SectionFooter(val type: String?)

/** The element of a section: how it is treated and the card it shows. */
data class SectionElement(
    val treatment: String,
    val coachmark: String?,
    val card: ElementCard?,
    val juniconBinding: IconBinding?,
)

/** A card of a section element: caption, body, its icon and its settings per orientation. */
data class ElementCard(
    val id: String,
    val caption: String? = null,
    val body: String? = null,
    val orientations: List<OrientationEntry?>? = null,
    val icon: IconBinding? = null,
)

/** Whether a card shows its background in one orientation. */
data class OrientationEntry(val orientation: Orientation, val showBackground: Boolean)

/** An icon bound to a card, given as SVG. */
data class IconBinding(val svg: ElementIcon?)

/** An icon's content. */
data class ElementIcon(val content: String)
