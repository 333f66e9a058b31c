package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * The registration result is null whenever the field comes back null.
 */
public data class NgpRegisterPushConsentMutationData(
  public val ngpRegisterPushConsent: RegisterPushConsent?,
) : Mutation.Data
