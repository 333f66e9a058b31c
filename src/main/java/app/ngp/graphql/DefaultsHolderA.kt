/*
 * Declares a member-less class whose private constructor blocks outside instantiation.
 */
package app.ngp.graphql

class DefaultsHolderA private constructor()
