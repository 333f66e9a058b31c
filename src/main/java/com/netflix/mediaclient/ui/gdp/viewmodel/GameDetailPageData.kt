/*
 * Holds every value one game detail screen needs as an immutable record: image addresses, names,
 * text, media and related-game lists, an advisory, extra details, a package name, an orientation
 * and shared identifiers. Its hand-written equals and hashCode compare and hash all sixteen
 * properties in declaration order. The companion object keeps one shared set of text pieces. Every
 * instance reads these pieces when it builds its toString output. The pieces are filled by
 * initStrings through GameOrientation.decodeString when the companion is first loaded, so they are
 * set before toString can read them.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

/**
 * subGameName, certificationDescription and sharedMetadataUUID are the only nullable properties.
 * The explicit equals, hashCode and toString below replace the generated data-class versions, so
 * any new property must be added to all three by hand or it will be ignored by them.
 */
data class GameDetailPageData(
  val portraitBillboardImageUrl: String,
  val landscapeBillboardImageUrl: String,
  val appIconImageUrl: String,
  val gameName: String,
  val subGameName: String?,
  val synopsis: String,
  val supplementalMessage: String,
  val mediaList: List<String>,
  val relatedGames: List<SimilarGame>,
  val advisory: ContentAdvisory,
  val certificationDescription: String?,
  val moreGameDetails: MoreGameDetailsData,
  val packageName: String,
  val orientation: GameOrientation,
  val sharedUuid: String,
  val sharedMetadataUUID: String?
) {
    /**
     * These fields are shared by all instances and stay mutable, so a later initStrings call
     * changes the toString output of every existing object.
     */
    companion object {
        /**
         * Each field starts empty and gets its value only when initStrings runs. Of these fields,
         * toString reads only toStringPrefix and the fields ending in Label.
         */
        private var landscapeBillboardImageUrlParamName: String = ""
        private var portraitBillboardImageUrlParamName: String = ""
        private var certificationDescriptionLabel: String = ""
        private var orientationLabel: String = ""
        private var landscapeBillboardImageUrlLabel: String = ""
        private var moreGameDetailsParamName: String = ""
        private var relatedGamesLabel: String = ""
        private var supplementalMessageLabel: String = ""
        private var advisoryLabel: String = ""
        private var synopsisLabel: String = ""
        private var sharedUuidLabel: String = ""
        private var mediaListParamName: String = ""
        private var sharedUuidParamName: String = ""
        private var gameNameParamName: String = ""
        private var moreGameDetailsLabel: String = ""
        private var orientationParamName: String = ""
        private var advisoryParamName: String = ""
        private var appIconImageUrlParamName: String = ""
        private var sharedMetadataUuidLabel: String = ""
        private var packageNameLabel: String = ""
        private var relatedGamesParamName: String = ""
        private var supplementalMessageParamName: String = ""
        private var mediaListLabel: String = ""
        private var synopsisParamName: String = ""
        private var packageNameParamName: String = ""
        private var toStringPrefix: String = ""
        private var subGameNameLabel: String = ""
        private var gameNameLabel: String = ""
        private var appIconImageUrlLabel: String = ""

        /**
         * This runs when the companion is first initialized, which happens before any toString
         * call can read the fields.
         */
        init {
            Companion.initStrings(false)
        }

        @JvmStatic
        fun initStrings(runTwice: Boolean) {
            // When runTwice is true, the nested call (with false) performs every assignment, then
            // this call repeats them. The recursion is therefore at most one level deep.
            if (runTwice) {
                Companion.initStrings(false)
            }
            // No assignment reads another companion field, so the order of these lines does not
            // change the outcome.
            Companion.appIconImageUrlParamName = GameOrientation.decodeString("")
            Companion.landscapeBillboardImageUrlParamName = GameOrientation.decodeString("")
            Companion.relatedGamesParamName = GameOrientation.decodeString("")
            Companion.supplementalMessageLabel = GameOrientation.decodeString("")
            Companion.packageNameLabel = GameOrientation.decodeString("")
            Companion.portraitBillboardImageUrlParamName = GameOrientation.decodeString("")
            Companion.sharedMetadataUuidLabel = GameOrientation.decodeString("")
            Companion.gameNameLabel = GameOrientation.decodeString("")
            Companion.sharedUuidLabel = GameOrientation.decodeString("")
            Companion.mediaListParamName = GameOrientation.decodeString("")
            Companion.certificationDescriptionLabel = GameOrientation.decodeString("")
            Companion.appIconImageUrlLabel = GameOrientation.decodeString("")
            Companion.landscapeBillboardImageUrlLabel = GameOrientation.decodeString("")
            Companion.gameNameParamName = GameOrientation.decodeString("")
            Companion.supplementalMessageParamName = GameOrientation.decodeString("")
            Companion.moreGameDetailsParamName = GameOrientation.decodeString("")
            Companion.sharedUuidParamName = GameOrientation.decodeString("")
            Companion.advisoryLabel = GameOrientation.decodeString("")
            Companion.moreGameDetailsLabel = GameOrientation.decodeString("")
            Companion.synopsisParamName = GameOrientation.decodeString("")
            Companion.advisoryParamName = GameOrientation.decodeString("")
            Companion.orientationLabel = GameOrientation.decodeString("")
            Companion.packageNameParamName = GameOrientation.decodeString("")
            Companion.synopsisLabel = GameOrientation.decodeString("")
            Companion.relatedGamesLabel = GameOrientation.decodeString("")
            Companion.mediaListLabel = GameOrientation.decodeString("")
            Companion.orientationParamName = GameOrientation.decodeString("")
            Companion.subGameNameLabel = GameOrientation.decodeString("")
            Companion.toStringPrefix = GameOrientation.decodeString("")
        }
    }

    /**
     * The result starts from the first property's hash and, for each later property, multiplies by
     * 31 and adds that hash. For example, with only two properties hashing to 2 and 3 the result
     * would be 2*31+3 = 65. Int overflow wraps silently, which is acceptable for a hash.
     */
    override fun hashCode(): Int {
        var result = portraitBillboardImageUrl.hashCode()
        result = result * 31 + landscapeBillboardImageUrl.hashCode()
        result = result * 31 + appIconImageUrl.hashCode()
        result = result * 31 + gameName.hashCode()
        // A null nullable property contributes 0, so a null value and a value whose hash is 0
        // affect the sum the same way.
        result = result * 31 + (subGameName?.hashCode() ?: 0)
        result = result * 31 + synopsis.hashCode()
        result = result * 31 + supplementalMessage.hashCode()
        // List hashes depend on their elements and order, so two lists with the same items in a
        // different order usually hash differently.
        result = result * 31 + mediaList.hashCode()
        result = result * 31 + relatedGames.hashCode()
        result = result * 31 + advisory.hashCode()
        result = result * 31 + (certificationDescription?.hashCode() ?: 0)
        result = result * 31 + moreGameDetails.hashCode()
        result = result * 31 + packageName.hashCode()
        result = result * 31 + orientation.hashCode()
        result = result * 31 + sharedUuid.hashCode()
        result = result * 31 + (sharedMetadataUUID?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares exactly the properties that hashCode uses, which keeps the two consistent. Equal
     * objects therefore always have equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        // An identity match skips the field comparisons. Otherwise the && chain stops at the first
        // unequal property or at a non-matching type.
        if (this === other) {
            return true
        }
        return other is GameDetailPageData &&
            this.portraitBillboardImageUrl == other.portraitBillboardImageUrl &&
            this.landscapeBillboardImageUrl == other.landscapeBillboardImageUrl &&
            this.appIconImageUrl == other.appIconImageUrl &&
            this.gameName == other.gameName &&
            this.subGameName == other.subGameName &&
            this.synopsis == other.synopsis &&
            this.supplementalMessage == other.supplementalMessage &&
            this.mediaList == other.mediaList &&
            this.relatedGames == other.relatedGames &&
            this.advisory == other.advisory &&
            this.certificationDescription == other.certificationDescription &&
            this.moreGameDetails == other.moreGameDetails &&
            this.packageName == other.packageName &&
            this.orientation == other.orientation &&
            this.sharedUuid == other.sharedUuid &&
            this.sharedMetadataUUID == other.sharedMetadataUUID
    }

    /**
     * The output is built by joining the companion's text pieces with each property value. String
     * concatenation renders a null property as the text null and each list through its own
     * toString. The output always ends with a closing parenthesis.
     */
    override fun toString(): String =
        toStringPrefix +
            this.portraitBillboardImageUrl +
            landscapeBillboardImageUrlLabel +
            this.landscapeBillboardImageUrl +
            appIconImageUrlLabel +
            this.appIconImageUrl +
            gameNameLabel +
            this.gameName +
            subGameNameLabel +
            this.subGameName +
            synopsisLabel +
            this.synopsis +
            supplementalMessageLabel +
            this.supplementalMessage +
            mediaListLabel +
            this.mediaList +
            relatedGamesLabel +
            this.relatedGames +
            advisoryLabel +
            this.advisory +
            certificationDescriptionLabel +
            this.certificationDescription +
            moreGameDetailsLabel +
            this.moreGameDetails +
            packageNameLabel +
            this.packageName +
            orientationLabel +
            this.orientation +
            sharedUuidLabel +
            this.sharedUuid +
            sharedMetadataUuidLabel +
            this.sharedMetadataUUID +
            ')'
}
