package converter

import android.content.Context

/** Converts player data for this device, under the given config. */
class PlayerConverter(val config: ConverterConfig, val context: Context)
