/*
 * Class with a private constructor and no members, so nothing outside can instantiate it.
 */
package app.ngp.graphql

public class CompanionHolder private constructor()
