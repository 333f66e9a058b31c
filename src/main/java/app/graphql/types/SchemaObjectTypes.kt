package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

// Schema object types; each name is the __typename the server answers with.

object AchievementStateSchema {
  val type: ObjectType = ObjectType.Builder("AchievementStateSchema").build()
}

object ArenaObjectType {
  val type: ObjectType = ObjectType.Builder("ArenaObjectType").build()
}

object BadgeObjectType {
  val type: ObjectType = ObjectType.Builder("BadgeObjectType").build()
}

object BannerObjectType {
  val type: ObjectType = ObjectType.Builder("BannerObjectType").build()
}

object ChipObjectType {
  val type: ObjectType = ObjectType.Builder("ChipObjectType").build()
}

object CrateObjectType {
  val type: ObjectType = ObjectType.Builder("CrateObjectType").build()
}

object DeckObjectType {
  val type: ObjectType = ObjectType.Builder("DeckObjectType").build()
}

object EdgeObjectType {
  val type: ObjectType = ObjectType.Builder("EdgeObjectType").build()
}

object FeedObjectType {
  val type: ObjectType = ObjectType.Builder("FeedObjectType").build()
}

object FetchContinuation {
  val type: ObjectType = ObjectType.Builder("FetchContinuation").build()
}

object HubObjectType {
  val type: ObjectType = ObjectType.Builder("HubObjectType").build()
}

object LinkObjectType {
  val type: ObjectType = ObjectType.Builder("LinkObjectType").build()
}

object MenuObjectType {
  val type: ObjectType = ObjectType.Builder("MenuObjectType").build()
}

object NgpCurrentPlayerFields {
  val type: ObjectType = ObjectType.Builder("NgpCurrentPlayerFields").build()
}

object NodeObjectType {
  val type: ObjectType = ObjectType.Builder("NodeObjectType").build()
}

object NoteObjectType {
  val type: ObjectType = ObjectType.Builder("NoteObjectType").build()
}

object ObjectTypeConstants {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants").build()
}

object ObjectTypeConstants10 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants10").build()
}

object ObjectTypeConstants11 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants11").build()
}

object ObjectTypeConstants12 {
  val type: ObjectType = ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenFailure").build()
}

object ObjectTypeConstants13 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants13").build()
}

object ObjectTypeConstants14 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants14").build()
}

object ObjectTypeConstants16 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants16").build()
}

object ObjectTypeConstants17 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants17").build()
}

object ObjectTypeConstants19 {
  val type: ObjectType = ObjectType.Builder("NGPSSOLoginFailure").build()
}

object ObjectTypeConstants20 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants20").build()
}

object ObjectTypeConstants21 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants21").build()
}

object ObjectTypeConstants22 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants22").build()
}

object ObjectTypeConstants23 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants23").build()
}

object ObjectTypeConstants24 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants24").build()
}

object ObjectTypeConstants25 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants25").build()
}

object ObjectTypeConstants26 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants26").build()
}

object ObjectTypeConstants27 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants27").build()
}

object ObjectTypeConstants28 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants28").build()
}

object ObjectTypeConstants29 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants29").build()
}

object ObjectTypeConstants30 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants30").build()
}

object ObjectTypeConstants31 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants31").build()
}

object ObjectTypeConstants32 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants32").build()
}

object ObjectTypeConstants33 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants33").build()
}

object ObjectTypeConstants4 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants4").build()
}

object ObjectTypeConstants5 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants5").build()
}

object ObjectTypeConstants6 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants6").build()
}

object ObjectTypeConstants7 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants7").build()
}

object ObjectTypeConstants8 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants8").build()
}

object ObjectTypeConstants9 {
  val type: ObjectType = ObjectType.Builder("ObjectTypeConstants9").build()
}

object ObjectTypeRefAlphaTwo {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefAlphaTwo").build()
}

object ObjectTypeRefBetaTwo {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefBetaTwo").build()
}

object ObjectTypeRefChi {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefChi").build()
}

object ObjectTypeRefDelta {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefDelta").build()
}

object ObjectTypeRefDeltaTwo {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefDeltaTwo").build()
}

object ObjectTypeRefEpsilonTwo {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefEpsilonTwo").build()
}

object ObjectTypeRefEta {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefEta").build()
}

object ObjectTypeRefEtaTwo {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefEtaTwo").build()
}

object ObjectTypeRefGammaTwo {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefGammaTwo").build()
}

object ObjectTypeRefIota {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefIota").build()
}

object ObjectTypeRefKappa {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefKappa").build()
}

object ObjectTypeRefLambda {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefLambda").build()
}

object ObjectTypeRefMu {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefMu").build()
}

object ObjectTypeRefNu {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefNu").build()
}

object ObjectTypeRefOmega {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefOmega").build()
}

object ObjectTypeRefOmicron {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefOmicron").build()
}

object ObjectTypeRefPi {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefPi").build()
}

object ObjectTypeRefPsi {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefPsi").build()
}

object ObjectTypeRefSigma {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefSigma").build()
}

object ObjectTypeRefXi {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefXi").build()
}

object ObjectTypeRefZeta {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefZeta").build()
}

object ObjectTypeRefZetaTwo {
  val type: ObjectType = ObjectType.Builder("ObjectTypeRefZetaTwo").build()
}

object ObjectTypeSchemaJ {
  val type: ObjectType = ObjectType.Builder("ObjectTypeSchemaJ").build()
}

object ObjectTypeSchemaL {
  val type: ObjectType = ObjectType.Builder("ObjectTypeSchemaL").build()
}

object ObjectTypeSchemaM {
  val type: ObjectType = ObjectType.Builder("ObjectTypeSchemaM").build()
}

object ObjectTypeSchemaO {
  val type: ObjectType = ObjectType.Builder("ObjectTypeSchemaO").build()
}

object ObjectTypeSchemaP {
  val type: ObjectType = ObjectType.Builder("ObjectTypeSchemaP").build()
}

object ObjectTypeSchemaQ {
  val type: ObjectType = ObjectType.Builder("ObjectTypeSchemaQ").build()
}

object ObjectTypeSchemaR {
  val type: ObjectType = ObjectType.Builder("ObjectTypeSchemaR").build()
}

object ObjectTypeSchemaS {
  val type: ObjectType = ObjectType.Builder("ObjectTypeSchemaS").build()
}

object ObjectTypeSchemaU {
  val type: ObjectType = ObjectType.Builder("ObjectTypeSchemaU").build()
}

object ObjectTypeSchemaV {
  val type: ObjectType = ObjectType.Builder("ObjectTypeSchemaV").build()
}

object ObjectTypeSchemaW {
  val type: ObjectType = ObjectType.Builder("ObjectTypeSchemaW").build()
}

object ObjectTypeSchemaX {
  val type: ObjectType = ObjectType.Builder("ObjectTypeSchemaX").build()
}

object PanelObjectType {
  val type: ObjectType = ObjectType.Builder("PanelObjectType").build()
}

object PinotButtonMemberD {
  val type: ObjectType = ObjectType.Builder("PinotButtonMemberD").build()
}

object PinotButtonMemberE {
  val type: ObjectType = ObjectType.Builder("PinotButtonMemberE").build()
}

object PinotButtonMemberF {
  val type: ObjectType = ObjectType.Builder("PinotButtonMemberF").build()
}

object PinotGamesSdkMenuPageQueryCompanion {
  val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_RemovePlayerBlockSuccess").build()
}

object PlayerLookupError {
  val type: ObjectType = ObjectType.Builder("NGPPlayerLookupError").build()
}

object PollObjectType {
  val type: ObjectType = ObjectType.Builder("PollObjectType").build()
}

object QuizObjectType {
  val type: ObjectType = ObjectType.Builder("QuizObjectType").build()
}

object RingObjectType {
  val type: ObjectType = ObjectType.Builder("RingObjectType").build()
}

object RowObjectType {
  val type: ObjectType = ObjectType.Builder("RowObjectType").build()
}

object SpotObjectType {
  val type: ObjectType = ObjectType.Builder("SpotObjectType").build()
}

object SsoTokenRenewalSuccess {
  val type: ObjectType = ObjectType.Builder("SSOTokenRenewed").build()
}

object StageObjectType {
  val type: ObjectType = ObjectType.Builder("StageObjectType").build()
}

object TagObjectType {
  val type: ObjectType = ObjectType.Builder("TagObjectType").build()
}

object TicketObjectType {
  val type: ObjectType = ObjectType.Builder("TicketObjectType").build()
}

object TileObjectType {
  val type: ObjectType = ObjectType.Builder("TileObjectType").build()
}

object TrophyObjectType {
  val type: ObjectType = ObjectType.Builder("TrophyObjectType").build()
}

object TypeB3 {
  val type: ObjectType = ObjectType.Builder("TypeB3").build()
}

object TypeB4 {
  val type: ObjectType = ObjectType.Builder("TypeB4").build()
}

object TypeB7 {
  val type: ObjectType = ObjectType.Builder("TypeB7").build()
}

object TypeBd {
  val type: ObjectType = ObjectType.Builder("TypeBd").build()
}

object TypeBf {
  val type: ObjectType = ObjectType.Builder("TypeBf").build()
}

object TypeBi {
  val type: ObjectType = ObjectType.Builder("TypeBi").build()
}

object TypeC5 {
  val type: ObjectType = ObjectType.Builder("TypeC5").build()
}

object TypeC8 {
  val type: ObjectType = ObjectType.Builder("TypeC8").build()
}

object TypeCb {
  val type: ObjectType = ObjectType.Builder("TypeCb").build()
}

object TypeCc {
  val type: ObjectType = ObjectType.Builder("TypeCc").build()
}

object TypeCg {
  val type: ObjectType = ObjectType.Builder("TypeCg").build()
}

object TypeCk {
  val type: ObjectType = ObjectType.Builder("TypeCk").build()
}

object TypeCl {
  val type: ObjectType = ObjectType.Builder("TypeCl").build()
}

object TypeCn {
  val type: ObjectType = ObjectType.Builder("TypeCn").build()
}

object TypeCo {
  val type: ObjectType = ObjectType.Builder("TypeCo").build()
}

object TypeCr {
  val type: ObjectType = ObjectType.Builder("TypeCr").build()
}

object TypeD3 {
  val type: ObjectType = ObjectType.Builder("TypeD3").build()
}

object TypeD7 {
  val type: ObjectType = ObjectType.Builder("TypeD7").build()
}

object TypeDa {
  val type: ObjectType = ObjectType.Builder("TypeDa").build()
}

object TypeDf {
  val type: ObjectType = ObjectType.Builder("TypeDf").build()
}

object TypeDi {
  val type: ObjectType = ObjectType.Builder("TypeDi").build()
}

object VaultObjectType {
  val type: ObjectType = ObjectType.Builder("VaultObjectType").build()
}

object WidgetObjectType {
  val type: ObjectType = ObjectType.Builder("WidgetObjectType").build()
}

object PinotButtonMemberA {
  val type: ObjectType = ObjectType.Builder("PinotButtonMemberA").build()
}

object PinotButtonMemberB {
  val type: ObjectType = ObjectType.Builder("PinotButtonMemberB").build()
}

object PinotButtonMemberC {
  val type: ObjectType = ObjectType.Builder("PinotButtonMemberC").build()
}

object PinotButtonMemberG {
  val type: ObjectType = ObjectType.Builder("PinotButtonMemberG").build()
}

object SsoTokenRenewalFailure {
  val type: ObjectType = ObjectType.Builder("SSOTokenNotRenewed").build()
}

object VendOutcomeMemberA {
  val type: ObjectType = ObjectType.Builder("VendOutcomeMemberA").build()
}

object VendOutcomeMemberB {
  val type: ObjectType = ObjectType.Builder("VendOutcomeMemberB").build()
}

object SlotObjectType {
  val type: ObjectType = ObjectType.Builder("NGPProgressSlot").build()

  fun getInstance(): ObjectType = type
}

/** Object types of the profile switch outcome, by entry. */
enum class EntityTypes(val type: ObjectType) {
  profileSwitchFailure(ObjectType.Builder("NGPProfileSwitchFailure").build());

  companion object {
    val type: ObjectType get() = profileSwitchFailure.type
  }
}

object ObjectTypeConstants2 {
  val type: ObjectType = ObjectType.Builder("NGPLogoutSuccess").build()
}

object ObjectTypeRefTheta {
  val type: ObjectType = ObjectType.Builder("NGPPlayerLookupError").build()
}

object ExistsQuery {
  val type: ObjectType = ObjectType.Builder("ExistsQuery").build()
}
