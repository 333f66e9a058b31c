/*
 * Describes a persisted GraphQL mutation for Apollo that sends a list of AchievementUnlockInput
 * values in one request. The server knows the operation only by the id string, because document()
 * throws through error(). The reply is decoded by UnlockAchievementsAdapter against
 * UnlockAchievementsSelections on the mutation root type. Its only variable is input.
 */
package app.ngp.graphql

import app.adapters.AchievementInputAdapter
import adapters.UnlockAchievementsAdapter
import selections.UnlockAchievementsSelections
import app.graphql.types.AchievementUnlockInput
import app.graphql.types.MutationRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

data class UnlockAchievementsMutation(
  val input: List<AchievementUnlockInput>,
) : Mutation<Mutation.Data> {
  override fun id(): String = "ac49baa1-f7a0-4a0b-9f98-1f98d935bf1f"

  override fun document(): String = error("""
        The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it
        """.trimIndent())

  override fun name(): String = "unlockAchievements"

  override fun adapter(): Adapter<Mutation.Data> = UnlockAchievementsAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootType.type)
      .selections(UnlockAchievementsSelections.root)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name("input")
    // list() turns the per-item input adapter into one that writes a JSON array, so an empty list
    // is sent as [], and elements cannot be null.
    AchievementInputAdapter.obj().list().toJson(writer, customScalarAdapters, this.input)
  }

  companion object
}
