/*
 * Turns a section list page into typed section data objects. The two public entry points differ
 * only in the index offset they pass to buildSections. buildSections picks a section class by each
 * item's details type, gives it the page title and an absolute position, and drops items it cannot
 * map.
 */
package app.ngp.util

import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.unity3d.player.UnityPlayerActivity
import fragments.PinotSectionListPage

object SectionMapper {

    /**
     * Use this when the page's sections start at position zero.
     */
    fun toSections(
        model: PinotSectionListPage
    ): List<Any> = buildSections(
        model = model,
        indexOffset = 0
    )

    /**
     * Use this when the page continues an earlier list, so positions keep counting from the
     * offset.
     */
    fun toSectionsWithOffset(
        model: PinotSectionListPage,
        indexOffset: Int
    ): List<Any> = buildSections(
        model = model,
        indexOffset = indexOffset
    )

    /**
     * Returns an empty list when the page has no entries. Otherwise the list holds at most one
     * element per entry.
     */
    fun buildSections(
        model: PinotSectionListPage,
        indexOffset: Int
    ): List<Any> {
        // A missing page info or title falls back to a value from adjustValue, so every section is
        // handed a title argument.
        val pageTitle = model.page.pageInfo
            ?.title()
            ?: UnityPlayerActivity.adjustValue("")

        val typedEntries = model.entries
            ?.items()
            ?: return emptyList()

        // Entries without details or with an unrecognised type are skipped
        return typedEntries.mapIndexedNotNull { index, item ->
            val info = item.info()
            val details = info.typeRef
                ?.details()
                ?: return@mapIndexedNotNull null
            // Index counts skipped items too. With an offset of 10, a mapped entry at list
            // position 2 gets 12 even when position 1 was dropped.
            val absoluteIndex = index + indexOffset
            // The ref-style section types below take sectionId, while the single-item and typed
            // sections take sectionTypeName instead.
            val sectionId = info.id
            val sectionTypeName = info.typeName

            // The five branches each match one type string. Any other type returns null, and
            // mapIndexedNotNull drops it.
            when (details.type) {

                // Also passes the label from the objectRefEta flags, which is null if any link in
                // that chain is missing.
                UnityPlayerActivity.adjustValue("3E19030E1A2606091E0B0214320B02130C1D00") ->
                    ServerElementSectionData.EtaRefSectionData(
                        details,
                        pageTitle,
                        absoluteIndex,
                        sectionId,
                        details.rank
                            ?.value(),
                        details.objectRefEta
                            ?.ref
                            ?.meta()
                            ?.flags
                            ?.label()
                    )

                // Takes no flags label, only the rank value.
                UnityPlayerActivity.adjustValue("3E19030E1A320E0B15021524150B0C3400111A19020F") ->
                    ServerElementSectionData.SingleItemSectionData(
                        details,
                        pageTitle,
                        absoluteIndex,
                        sectionTypeName,
                        details.rank
                            ?.value()
                    )

                // Has the same arguments as the single-item branch, but builds a TypedSectionData.
                UnityPlayerActivity.adjustValue("3E19030E1A3B02171D2704080C1D32020606071F03") ->
                    ServerElementSectionData.TypedSectionData(
                        details,
                        pageTitle,
                        absoluteIndex,
                        sectionTypeName,
                        details.rank
                            ?.value()
                    )

                // Mirrors the Eta branch, but reads the label from objectRefIota.
                UnityPlayerActivity.adjustValue("3E19030E1A2206171D1B03080D3D0404111B011E") ->
                    ServerElementSectionData.IotaRefSectionData(
                        details,
                        pageTitle,
                        absoluteIndex,
                        sectionId,
                        details.rank
                            ?.value(),
                        details.objectRefIota
                            ?.ref
                            ?.meta()
                            ?.flags
                            ?.label()
                    )

                // Reads the label from details.detail info flags instead of an object ref.
                UnityPlayerActivity.adjustValue("3E19030E1A2D0E16063D150E15070E09") ->
                    ServerElementSectionData.DetailRefSectionData(
                        details,
                        pageTitle,
                        absoluteIndex,
                        sectionId,
                        details.rank
                            ?.value(),
                        details.detail
                            ?.info
                            ?.meta()
                            ?.flags
                            ?.label()
                    )

                else -> null
            }
        }
    }
}
