package app.social.graphql

/** Where the social operations get their players from. */
interface SocialNetwork
