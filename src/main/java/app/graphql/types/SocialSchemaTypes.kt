package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.ObjectType

// Schema types of the social and sign-in operations: each object type's name is the __typename the
// server answers with; each enum holds the values that callers name and UNKNOWN__, which every
// lookup falls back to.

object LaneObjectType {
  val type: ObjectType = ObjectType.Builder("NGPPlayer").build()
}

object PlayerBlockedType {
  val type: ObjectType = ObjectType.Builder("NGPPlayerNotFoundError").build()
}

object NgpPlayerForbiddenErrorType {
  val type: ObjectType = ObjectType.Builder("NGPPlayerLookupError").build()
}

object NgpPlayerNotFoundErrorType {
  val type: ObjectType = ObjectType.Builder("NGPPlayerNotFoundError").build()
}

object NgpPlayerLookupErrorType {
  val type: ObjectType = ObjectType.Builder("NGPPlayerLookupError").build()
}

object NgpPlayerType {
  val type: ObjectType = ObjectType.Builder("NGPPlayer").build()
}

object FriendshipAlreadyExistsErrorType {
  val type: ObjectType = ObjectType.Builder("FriendshipAlreadyExistsErrorType").build()
}

object FriendshipSendInvitationSuccessType {
  val type: ObjectType = ObjectType.Builder("NGPFriendship_SendInvitationSuccess").build()
}

object GenericErrorType {
  val type: ObjectType = ObjectType.Builder("GenericErrorType").build()
}

object FriendIdsSuccessType {
  val type: ObjectType = ObjectType.Builder("NGPFriendship_RejectInvitationSuccess").build()
}

object FriendshipInvitationNotFoundType {
  val type: ObjectType = ObjectType.Builder("NGPFriendship_InvitationNotFoundError").build()
}

object OnNgpFriendshipRejectInvitationType {
  val type: ObjectType = ObjectType.Builder("NGPFriendship_RejectInvitationError").build()
}

object RemoveFriendErrorType {
  val type: ObjectType = ObjectType.Builder("NGPFriendship_RemoveFriendError").build()
}

object SettingErrorType {
  val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError").build()
}

object SettingResponseType {
  val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").build()
}

object CardObjectType {
  val type: ObjectType = ObjectType.Builder("NGPFriendship_FriendshipNotFoundError").build()
}

object TaskObjectType {
  val type: ObjectType = ObjectType.Builder("NGPFriendship_RemoveFriendSuccess").build()
}

object ObjectTypeConstants3 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants3").build()
}

object ObjectTypeRefTau {
  val type: ObjectType = ObjectType.Builder("NGPFriendship_AcceptInvitationError").build()
}

object ObjectTypeConstants15 {
  val type: ObjectType = ObjectType.Builder("NGPLogoutFailure").build()
}

object PinObjectType {
  val type: ObjectType = ObjectType.Builder("NGPSSOLoginSuccess").build()
}

object AcceptInvitationSuccessTypeRef {
  val type: ObjectType = ObjectType.Builder("NGPFriendship_AcceptInvitationSuccess").build()
}

object AddPlayerBlockSuccessTypeRef {
  val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_AddPlayerBlockSuccess").build()
}

object DuplicatePlayerBlockErrorTypeRef {
  val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_DuplicatePlayerBlockError").build()
}

object InvitationNotFoundErrorTypeRef {
  val type: ObjectType = ObjectType.Builder("NGPFriendship_InvitationNotFoundError").build()
}

object PlayerBlockNotFoundErrorTypeRef {
  val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_PlayerBlockNotFoundError").build()
}

object PlayerToBeBlockedNotFoundErrorTypeRef {
  val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").build()
}

object SelfPlayerBlockErrorTypeRef {
  val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_SelfPlayerBlockError").build()
}

object ProfileKind {
  object profileSwitchSuccess {
    val type: ObjectType = ObjectType.Builder("NGPProfileSwitchSuccess").build()
  }
}

enum class EnumTypeTier(val rawValue: String) {
  NONE("NONE"),
  CONNECTED("CONNECTED"),
  OUTGOING_INVITE("OUTGOING_INVITE"),
  INCOMING_INVITE("INCOMING_INVITE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EnumTypeTier", entries.map { it.rawValue })
  }
}

enum class BlockedStatus(val rawValue: String) {
  BLOCKED("BLOCKED"),
  UNKNOWN__("UNKNOWN__");
}

enum class EvidenceKind(val rawValue: String) {
  SAME_ACCOUNT("SAME_ACCOUNT"),
  UNKNOWN__("UNKNOWN__");
}

enum class PresenceState(val rawValue: String) {
  ONLINE("ONLINE"),
  UNKNOWN__("UNKNOWN__");
}

enum class PresenceType(val rawValue: String) {
  ONLINE("ONLINE"),
  UNKNOWN__("UNKNOWN__");
}

enum class OnlineStatus(val rawValue: String) {
  ONLINE("ONLINE"),
  UNKNOWN__("UNKNOWN__");
}

enum class SettingScope(val rawValue: String) {
  YOU("YOU"),
  FRIENDS("FRIENDS"),
  ALL("ALL"),
  UNKNOWN__("UNKNOWN__");
}

enum class ClientSurface(val rawValue: String) {
  WEBVIEW_MOBILE_GAME("WEBVIEW_MOBILE_GAME"),
  UNKNOWN__("UNKNOWN__");
}
