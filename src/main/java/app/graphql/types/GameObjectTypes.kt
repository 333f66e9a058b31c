package app.graphql.types

/** The kinds of object that an achievement's access entry refers to. */
enum class GameObjectTypes { GAME, ACHIEVEMENT }
