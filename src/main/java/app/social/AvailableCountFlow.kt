/*
 * Wraps a flow of player lists and emits, for each list the source sends, how many players have
 * platform equal to PresenceStatus.Available. For example, four players with two Available emits
 * 2, and an empty list emits 0.
 */
package app.social

import app.presence.PresenceStatus2 as PresenceStatus
import app.social2.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

        class AvailableCountFlow(
            private val source: Flow<List<SocialPlayer>>,
        ) : Flow<Int> {
            override suspend fun collect(collector: FlowCollector<Int>) {
                source.collect { players ->
                    val count = players.count { it.platform == PresenceStatus.Available }
                    collector.emit(count)
                }
            }
        }
