// Stand-in for the server-driven page library's section model: one section of a page, with what the page query gave for it.
package com.netflix.depp.impl.pinot.model

import fragments.PinotSectionListPage
import model.SectionDetails
import paging.SectionFetchContinuation

sealed class ServerElementSectionData {
    /** The title of the page that holds the section. */
    abstract val pageTitle: String

    /** The section's place on the page. */
    abstract val sectionIndex: Int

    /** The section's details as the page gave them (the screens cast them to their model). */
    fun section(): Any = when (this) {
        is SingleItemSectionData -> item
        is TypedSectionData -> details
        is EtaRefSectionData -> details
        is IotaRefSectionData -> details
        is DetailRefSectionData -> details
        is ListSectionData -> section
        is ServerSectionData -> details
        is SectionListData -> root
        is ExistsQuery -> details
    }

    /** The entities that the section lists, in order (none for the sections that show no entities). */
    open fun entities(): List<ServerElementEntityData> = emptyList()

    /** The section's model: its details where the page gave them as a section list entry's. */
    fun model(): Model = Model(section() as? PinotSectionListPage.Details)

    data class Model(val details: PinotSectionListPage.Details?)

    /** The same details, under the name that the section column reads. */
    fun sectionDetails(): Any = section()

    /** The same id, under the name that the section column reads. */
    fun sectionId(): String? = id()

    /** The section's id, where the page gave one. */
    fun id(): String? = when (this) {
        is EtaRefSectionData -> sectionId
        is IotaRefSectionData -> sectionId
        is DetailRefSectionData -> sectionId
        is ListSectionData -> sectionId
        else -> null
    }

    /** A section that shows one item (its details as the page query gave them). */
    data class SingleItemSectionData(
        val item: PinotSectionListPage.Details,
        override val pageTitle: String,
        override val sectionIndex: Int,
        val typeName: String?,
        val rank: Int?,
    ) : ServerElementSectionData()

    /** A section that the page names by its type. */
    data class TypedSectionData(
        val details: Any,
        override val pageTitle: String,
        override val sectionIndex: Int,
        val typeName: String?,
        val rank: Int?,
    ) : ServerElementSectionData()

    /** A section that refers to an object of the Eta kind, with that object's flags label. */
    data class EtaRefSectionData(
        val details: Any,
        override val pageTitle: String,
        override val sectionIndex: Int,
        val sectionId: String?,
        val rank: Int?,
        val label: String?,
    ) : ServerElementSectionData()

    /** A section that refers to an object of the Iota kind, with that object's flags label. */
    data class IotaRefSectionData(
        val details: Any,
        override val pageTitle: String,
        override val sectionIndex: Int,
        val sectionId: String?,
        val rank: Int?,
        val label: String?,
    ) : ServerElementSectionData()

    /** A section that refers to a detail object, with its flags label. */
    data class DetailRefSectionData(
        val details: Any,
        override val pageTitle: String,
        override val sectionIndex: Int,
        val sectionId: String?,
        val rank: Int?,
        val label: String?,
    ) : ServerElementSectionData()

    /**
     * A section of entities that loads more of them: [section] is the latest fetch of it and
     * [cursor] where its next entities start (null when there are no more).
     */
    sealed class ListSectionData : ServerElementSectionData(), SectionFetchContinuation {
        abstract val section: Any
        abstract val cursor: String?
        abstract val entities: List<Any>
        override val nextCursor: String? get() = cursor
        override fun entities(): List<ServerElementEntityData> = entities.filterIsInstance<ServerElementEntityData>()
    }

    /** A section whose entities show in a row. */
    sealed class Section : ServerElementSectionData()

    /** A row of entities under the section's details (its header and its footer). */
    data class ServerSectionData(
        val details: SectionDetails,
        val items: List<ServerElementEntityData>,
        override val pageTitle: String,
        override val sectionIndex: Int,
    ) : Section() {
        override fun entities(): List<ServerElementEntityData> = items
    }

    /** A column of entities under the section's root details, whose flags may lock the section. */
    data class SectionListData(
        val root: PinotSectionListPage.Details,
        val items: List<ServerElementEntityData>,
        override val pageTitle: String,
        override val sectionIndex: Int,
    ) : ServerElementSectionData() {
        fun root(): PinotSectionListPage.Details = root
        override fun entities(): List<ServerElementEntityData> = items
    }

    /** A section of the game's achievements. */
    sealed class AchievementSectionData : ServerElementSectionData()

    /** The achievements section that the page shows when the game has achievements. */
    data class ExistsQuery(
        val details: PinotSectionListPage.Details,
        override val pageTitle: String,
        override val sectionIndex: Int,
    ) : AchievementSectionData()

    data class AudienceFiltersSectionData(
        override val section: Any,
        override val cursor: String?,
        override val entities: List<Any>,
        override val sectionId: String,
        override val pageTitle: String,
        override val sectionIndex: Int,
    ) : ListSectionData()

    data class JawSectionData(
        override val section: Any,
        override val cursor: String?,
        override val entities: List<Any>,
        override val sectionId: String,
        override val pageTitle: String,
        override val sectionIndex: Int,
    ) : ListSectionData()

    data class Grid3x3SectionData(
        override val section: Any,
        override val cursor: String?,
        override val entities: List<Any>,
        override val sectionId: String,
        override val pageTitle: String,
        override val sectionIndex: Int,
    ) : ListSectionData()
}
