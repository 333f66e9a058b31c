package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Has no state or members; the private no-argument constructor blocks direct creation.
 */
class NgpFragmentConstants2 private constructor() {
    // Only reachable through the marker constructor used by the owning operation.
    constructor(marker: DefaultConstructorMarker?) : this()
}
