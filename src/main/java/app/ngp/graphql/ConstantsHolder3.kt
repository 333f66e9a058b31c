/*
 * An empty singleton object with no members, state or behavior.
 */
package app.ngp.graphql

object ConstantsHolder3
