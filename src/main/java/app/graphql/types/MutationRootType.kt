package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's mutation root: the type of every mutation's "data" field.
 */
public class MutationRootType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Mutation").build()

    public fun type(): ObjectType = type
  }
}
