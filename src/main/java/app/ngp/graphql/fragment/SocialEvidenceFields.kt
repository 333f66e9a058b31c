package app.ngp.graphql.fragment

import app.graphql.types.EvidenceKind
import com.apollographql.apollo3.api.Fragment

/**
 * The evidence that links the current player to this one, such as a shared account.
 */
data class SocialEvidenceFields(
  val socialEvidence: List<SocialEvidence>
) : Fragment.Data {
  data class SocialEvidence(
    val type: EvidenceKind
  )
}
