package app.deeplinks.api

/** The SDK's deep-link service, which the deep-links client hands the game's links to. */
interface DeepLinkService
