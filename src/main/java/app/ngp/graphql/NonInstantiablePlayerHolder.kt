/*
 * With only a private constructor and no members, this class can't be created.
 */
package app.ngp.graphql

class NonInstantiablePlayerHolder private constructor()
