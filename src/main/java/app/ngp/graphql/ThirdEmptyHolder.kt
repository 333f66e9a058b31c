/*
 * Holds nothing, and with its only constructor private it cannot be created.
 */
package app.ngp.graphql

class ThirdEmptyHolder private constructor()
