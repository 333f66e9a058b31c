package app.social.operations

/** The agent's name for the operation that syncs the received invites. */
typealias ReceivedInvitesOperation = app.social3.IncomingInvitesOperation2
