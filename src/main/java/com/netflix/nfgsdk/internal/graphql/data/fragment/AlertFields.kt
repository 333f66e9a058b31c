package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The alert fragment of the handle operations; its callers read no field of it beyond its type.
 */
data class AlertFields(val __typename: String) : Fragment.Data
