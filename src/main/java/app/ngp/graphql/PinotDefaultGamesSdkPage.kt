package app.ngp.graphql

/**
 * The PinotDefaultGamesSdkPage part of the games SDK menu page; its callers read no field of it
 * beyond its type.
 */
data class PinotDefaultGamesSdkPage(val __typename: String)
