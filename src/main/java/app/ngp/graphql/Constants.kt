/*
 * Declares an empty class whose private constructor prevents any outside instantiation.
 */
package app.ngp.graphql

class Constants private constructor()
