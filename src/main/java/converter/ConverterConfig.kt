package converter

import com.netflix.mediaclient.util.DensityBucket

/** How player data is converted for this device: by its screen density class. */
class ConverterConfig(val densityBucket: DensityBucket)
