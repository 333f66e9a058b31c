package app.ngp.graphql

/**
 * Empty singleton object with no members and no state.
 */
object UtilityConstructorHolderTwo
