package com.netflix.games.social

/** The social API that a game gets from NetflixGames. */
interface SocialApi
