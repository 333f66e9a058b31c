package app.graphql.types

/**
 * The request options of the games SDK menu page query.
 */
typealias RequestOptionsInput = PinotGamesSdkRequestOptionsInput
