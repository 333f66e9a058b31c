package app.social.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * No state or members; the marker argument is ignored.
 */
class UtilityHolder private constructor(){
    // Public entry that only forwards to the private constructor
    constructor(marker: DefaultConstructorMarker?) : this()
}
