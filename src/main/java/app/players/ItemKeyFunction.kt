/*
 * Resolves a list index to the key the mapper computes for that item; invoke just delegates to
 * keyAt.
 */
package app.players

import app.social2.PlayerListItem

internal class ItemKeyFunction(private val keyMapper: (PlayerListItem) -> Any, private val itemList: List<PlayerListItem>) : (Int) -> Any {
    fun keyAt(index: Int): Any {
        return keyMapper(itemList[index])
    }

    override fun invoke(p1: Int): Any {
        return keyAt(p1)
    }
}
