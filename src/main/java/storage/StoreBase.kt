package storage

import android.content.Context
import app.esn.EsnSource

/** A store kept in the app's preferences and keyed by the device's ESN; it reads itself back ([load]) as it is made. */
internal abstract class StoreBase(protected val context: Context, protected val keyProvider: EsnSource) {
    init {
        load()
    }

    abstract fun load()
}
