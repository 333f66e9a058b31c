/*
 * Declares UtilityHolder, whose private constructor blocks instantiation from outside.
 */
package cloudsave

class UtilityHolder private constructor()
