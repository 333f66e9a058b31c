package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's query root: the type of every query's "data" field.
 */
public class QueryRootType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Query").build()

    public fun type(): ObjectType = type
  }
}
