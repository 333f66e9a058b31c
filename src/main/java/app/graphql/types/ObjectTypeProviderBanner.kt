/*
 * Stateless holder whose getType hands back BannerObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderBanner {
  public fun getType(): ObjectType = BannerObjectType.type
}
