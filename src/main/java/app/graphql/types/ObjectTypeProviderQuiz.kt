/*
 * Stateless holder whose getType hands back QuizObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderQuiz {
  public fun getType(): ObjectType = QuizObjectType.type
}
