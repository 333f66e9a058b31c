package app.selections

import app.graphql.types.SdkConfigSchema
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * The root field that the NgpSdkConfig query selects, read into NgpSdkConfigData.
 */
public object NgpSdkConfigSelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpSdkConfig", type = SdkConfigSchema.type)
      .arguments(listOf(CompiledArgument.Builder("params", CompiledVariable("params")).build()))
      .build()
  )
}
