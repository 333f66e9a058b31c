/*
 * Declares an empty class that cannot be created from outside because its constructor is private.
 */
package app.ngp.graphql

class UtilityHolder private constructor()
