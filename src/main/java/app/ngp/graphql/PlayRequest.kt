/*
 * Mutation operation for a profile switch, built from one required profile GUID and two optional
 * strings. adapter() and rootField() supply the ProfileSwitch parsing and selections, and
 * serializeVariables() writes the three variables. The operation is identified by name() and id(),
 * since document() only throws. Equality and hashing cover all three variables, so two requests
 * with the same values are interchangeable as map or set keys.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.MutationRootType
import app.responseadapters.ProfileSwitchAdapter
import app.selections.ProfileSwitchSelections

class PlayRequest(
    val profileGuid: String,
    val profileAccessPin: String?,
    val gameplaySessionId: String?
) : Mutation<Mutation.Data> {
    override fun adapter(): Adapter<Mutation.Data> {
        return ProfileSwitchAdapter.obj()
    }

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", MutationRootType.type)
        val selections = ProfileSwitchSelections.root
        return builder.selections(ProfileSwitchSelections.root).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Each variable is written as a name followed by its value, in a fixed order. The required
        // GUID uses StringAdapter, while the optional fields use NullableStringAdapter, which
        // writes JSON null for a missing value.
        writer.name("profileGuid")
        StringAdapter.toJson(writer, customScalarAdapters, profileGuid)
        writer.name("profileAccessPin")
        NullableStringAdapter.toJson(writer, customScalarAdapters, profileAccessPin)
        writer.name("gameplaySessionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, gameplaySessionId)
    }

    override fun document(): String {
        // Always throws IllegalStateException, so code that needs to identify this mutation must
        // use name() or id().
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    override fun name(): String {
        return "ProfileSwitch"
    }

    override fun id(): String {
        return "f93cf4b5-053b-4738-b1c7-7157b2d63e84"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlayRequest) {
            return false
        }
        if (profileGuid != other.profileGuid) {
            return false
        }
        if (profileAccessPin != other.profileAccessPin) {
            return false
        }
        if (gameplaySessionId != other.gameplaySessionId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = profileGuid.hashCode()
        // Each nullable field adds 0 when it is null. A request with only profileGuid set
        // therefore hashes to profileGuid.hashCode() * 31 * 31 = profileGuid.hashCode() * 961.
        result = result * 31 + if (profileAccessPin != null) profileAccessPin.hashCode() else 0
        result = result * 31 + if (gameplaySessionId != null) gameplaySessionId.hashCode() else 0
        return result
    }

    override fun toString(): String {
        // The printed label is ProfileSwitchMutation rather than the class name, which matters
        // when searching logs.
        return "ProfileSwitchMutation(profileGuid=$profileGuid, profileAccessPin=$profileAccessPin, gameplaySessionId=$gameplaySessionId)"
    }

    companion object
}
