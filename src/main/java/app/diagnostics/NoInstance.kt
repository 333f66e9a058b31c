/*
 * A class whose only constructor is private, so nothing outside it can create one.
 */
package app.diagnostics

internal class NoInstance private constructor()
