/*
 * Pairs a required integer gameId with an optional title, and equality compares both.
 */
package app.ngp.graphql

data class Game(val gameId: Int, val title: String?)
