package app.ngp.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The section-edge fragment of the section-by-id query; its callers read no field of it beyond its
 * type.
 */
data class PinotSectionEdge(val __typename: String) : Fragment.Data
