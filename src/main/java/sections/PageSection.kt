package sections

/** What a page renderer draws: a page of sections. */
interface PageSection

// The section renderers' content scope and results, under the names the page renderer uses.
typealias SectionContentRenderer = renderers.SectionContentRenderer
typealias SectionResult = rendering.SectionResult
typealias EmptyResult = rendering.EmptyResult
typealias LoadedResult = rendering.LoadedResult
