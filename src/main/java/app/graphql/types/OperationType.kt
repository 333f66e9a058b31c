package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The operations whose results name themselves by operation; [type] is the schema type. */
enum class OperationType {
  AUTHENTICATE_PLAYER;

  companion object {
    val type: ObjectType = ObjectType.Builder("OperationType").build()
  }
}
