/*
 * Empty class whose private constructor stops any outside code from creating it.
 */
package app.ngp.graphql

class SyntheticConstructorHolder private constructor()
