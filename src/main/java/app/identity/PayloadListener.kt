package app.identity

/** Marks a listener of the message layer's responses. */
interface PayloadListener
