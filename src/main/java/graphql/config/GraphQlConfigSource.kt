package graphql.config

/** Source of the GraphQL client's settings. */
interface GraphQlConfigSource
