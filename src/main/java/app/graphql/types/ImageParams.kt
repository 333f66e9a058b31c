package app.graphql.types

/**
 * The image request parameters of the Pinot queries: the schema's artwork dimension input.
 */
typealias ImageParams = ArtworkDimension
