package app.ngp.graphql

// Stateless holder class; it can only be created internally.
internal class PrivateCompanionB private constructor()
