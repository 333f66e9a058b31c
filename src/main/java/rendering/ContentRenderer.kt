package rendering

/** The section composables' content scope, under the name the achievement sections use. */
typealias ContentRenderer = render.ContentScope
