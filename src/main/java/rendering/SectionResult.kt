package rendering

/** What adding a section's lazy-list items reports: whether the section needs its extra card. */
sealed interface SectionResult

/** The section's items are all there is. */
object EmptyResult : SectionResult

/** The section is locked for this player: its extra card follows its items. */
object LoadedResult : SectionResult
