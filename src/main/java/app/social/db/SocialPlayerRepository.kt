package app.social.db

/** The store of social players that the agent and the push handler write through (SocialDbManager). */
interface SocialPlayerRepository
