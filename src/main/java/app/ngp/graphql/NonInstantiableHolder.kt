/*
 * Declares an empty singleton object with no members and no state.
 */
package app.ngp.graphql

object NonInstantiableHolder
