package app.ngp.graphql

/**
 * Like its sibling holder, this class has no members and a private constructor.
 */
class DefaultsHolderB private constructor()
