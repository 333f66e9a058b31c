// Stand-in for the server-driven page library's UI event: what the user did with an entity, handed to ApiContext.onEvent.
package com.netflix.depp.api

import com.netflix.depp.impl.pinot.model.ServerElementEntityData

data class UiEvent(val entity: ServerElementEntityData, val type: Type) {
    enum class Type { Impression }
}
