/*
 * Maps a list index to the content type that the given mapper derives from the item at that index.
 */
package app.players

import app.social2.PlayerListItem

internal class ContentTypeFunction(
    private val contentTypeMapper: (PlayerListItem) -> Any,
    private val itemList: List<PlayerListItem>,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any =
        contentTypeMapper(itemList[index])
}
