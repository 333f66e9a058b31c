/*
 * Holds an optional list of Info entries, where null and an empty list are not equal.
 */
package app.ngp.graphql

data class RevokePushConsent(val infos: List<Info>?)
