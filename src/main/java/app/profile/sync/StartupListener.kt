package app.profile.sync

/** The agent a startup task reports to: its view, which the task's callbacks tell when the account is settled. */
interface StartupListener
