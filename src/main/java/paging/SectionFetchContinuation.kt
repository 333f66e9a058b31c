package paging

/** A page section that can load more entities: which section, where its next entities start, and its place on the page. */
interface SectionFetchContinuation {
    val sectionId: String
    val nextCursor: String?
    val sectionIndex: Int
}
