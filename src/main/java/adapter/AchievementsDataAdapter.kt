package adapter

import app.ngp.graphql.AchievementsData
import app.ngp.graphql.AnimationSpecs
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the achievements query's data: each item of ngpAchievements, or null, with the fields that
 * [AnimationSpecs] holds. A missing required field throws.
 */
object AchievementsDataAdapter : Adapter<AchievementsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementsData {
        // The object adapter has opened the data object already: read its fields one by one.
        val data = buildMap { while (reader.hasNext()) put(reader.nextName(), AnyAdapter.fromJson(reader, customScalarAdapters)) }
        val items = data["ngpAchievements"] as? List<*> ?: error("Field ngpAchievements is missing")
        return AchievementsData(items.map { (it as? Map<*, *>)?.let(::item) })
    }

    private fun item(map: Map<*, *>): AnimationSpecs {
        val achievement = map["achievement"] as Map<*, *>
        val info = (achievement["source"] as Map<*, *>)["info"] as Map<*, *>
        val detail = (achievement["details"] as? Map<*, *>)?.let { details ->
            AnimationSpecs.Details((details["detail"] as? Map<*, *>)?.let {
                AnimationSpecs.Detail(
                    it["title"] as String?, it["description"] as String?, it["imageUrl"] as String?, it["customValue"],
                    it["extraValue"], it["claimedAt"], (it["maxPoints"] as Number?)?.toInt()
                )
            })
        }
        return AnimationSpecs(
            AnimationSpecs.Item(
                achievement["id"] as String,
                AnimationSpecs.Source(
                    AnimationSpecs.Info(
                        info["type"] as String,
                        (info["valueRef"] as? Map<*, *>)?.let { AnimationSpecs.Schedule(it["startTime"], it["endTime"]) },
                        (info["flagRef"] as? Map<*, *>)?.let { AnimationSpecs.Flag(it["value"] as Boolean?) },
                    )
                ),
                detail,
            )
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementsData) {
        val items = value.ngpAchievements.map { spec ->
            spec?.achievement?.let { a ->
                mapOf(
                    "achievement" to mapOf(
                        "id" to a.id,
                        "source" to mapOf(
                            "info" to mapOf(
                                "type" to a.source.info.type,
                                "valueRef" to a.source.info.valueRef?.let { mapOf("startTime" to it.startTime, "endTime" to it.endTime) },
                                "flagRef" to a.source.info.flagRef?.let { mapOf("value" to it.value) },
                            )
                        ),
                        "details" to a.details?.let { d ->
                            mapOf("detail" to d.detail?.let {
                                mapOf(
                                    "title" to it.title, "description" to it.description, "imageUrl" to it.imageUrl,
                                    "customValue" to it.customValue, "extraValue" to it.extraValue,
                                    "claimedAt" to it.claimedAt, "maxPoints" to it.maxPoints,
                                )
                            })
                        },
                    )
                )
            }
        }
        writer.name("ngpAchievements")
        AnyAdapter.toJson(writer, customScalarAdapters, items)
    }
}
