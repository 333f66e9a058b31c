package app.ngp.graphql

// Stateless holder class; it can only be created internally.
internal class PrivateCompanionC private constructor()
