package app.ngp.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list

/**
 * The root fields that the games SDK menu page query selects, read into PinotGamesSdkMenuPageNewData.
 */
public object PinotGamesSdkMenuPageNewSelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "page", type = ObjectType.Builder(name = "PinotPage").build())
      .arguments(listOf(
        CompiledArgument.Builder("options", CompiledVariable("options")).build(),
        CompiledArgument.Builder("rowCursor", CompiledVariable("rowCursor")).build()
      ))
      .build(),
    CompiledField.Builder(name = "logos", type = ObjectType.Builder(name = "Logo").build().list()).build()
  )
}
