/*
 * Serves as a flow builder body: it fetches the database from the store, then emits that
 * database's achievement DAO once.
 */
package achievements.data

import kotlinx.coroutines.flow.FlowCollector

internal class AchievementsFlowCollectorLambda(private val achievementStore: AchievementStore) :
    suspend (FlowCollector<AchievementDao>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<AchievementDao>) {
        val database = achievementStore.getDatabase()
        collector.emit(database.achievementDao())
    }
}
