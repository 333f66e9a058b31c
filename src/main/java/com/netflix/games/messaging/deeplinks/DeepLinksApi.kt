package com.netflix.games.messaging.deeplinks

/** The deep links API that a game gets from NetflixGames. */
interface DeepLinksApi
