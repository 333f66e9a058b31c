/*
 * The constructor is private and the class has no factory members, so code outside the class
 * cannot create an instance.
 */
package app.ngp.graphql

class NonInstantiable private constructor()
