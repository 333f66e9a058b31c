package account.sync

/** The sync agent's init: its startup sync, which reports the agent's status when done. */
suspend fun startupSync(agent: SyncAgent) {
    StartupSyncTask(agent).run()
}
