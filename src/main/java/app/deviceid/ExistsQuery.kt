/*
 * Declares an empty class whose private constructor blocks construction from outside.
 */
package app.deviceid

class ExistsQuery private constructor()
