/*
 * Holds an Android Context in a final field, typed for use as a ContextHolder2.
 */
package app.json;

import android.content.Context;

public final class ContextHolder implements ContextHolder2 {
    public final Context context;

    // ====================== Construction ======================

    public ContextHolder(Context context) {
        this.context = context;
    }
}
