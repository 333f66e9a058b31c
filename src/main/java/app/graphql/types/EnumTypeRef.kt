package app.graphql.types

/** The post-login navigation enum under the name its holder and the settings store use. */
typealias EnumTypeRef = NgpPostLoginNavigation
