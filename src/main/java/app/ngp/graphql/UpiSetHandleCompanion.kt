package app.ngp.graphql

// Member-less holder; cannot be created from outside.
public class UpiSetHandleCompanion private constructor()
