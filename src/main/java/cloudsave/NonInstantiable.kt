/*
 * Declares a class whose private constructor blocks creating instances from outside.
 */
package cloudsave

class NonInstantiable private constructor()
