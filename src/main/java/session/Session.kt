package session

/** A message-security session that requests are sent in. */
interface Session
