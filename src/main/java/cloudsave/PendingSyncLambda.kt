/*
 * When invoked, marks the owner's profile and slot as pending sync under the given key, and
 * ignores the scope.
 */
package cloudsave

import kotlinx.coroutines.CoroutineScope

internal class PendingSyncLambda(
    private val owner: CloudSaveOperation,
    private val key: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.databaseManager.markPendingSync(owner.profileGuid, owner.slotId, key)
    }
}
