package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

// Memberless holder, created only through the marker constructor.
public class GeneratedStubThree private constructor() {
    /**
     * The marker is never read, so passing null works the same.
     */
    public constructor(marker: DefaultConstructorMarker?) : this()
}
