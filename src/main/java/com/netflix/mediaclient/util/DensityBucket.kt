package com.netflix.mediaclient.util

/** Screen density classes: up to 240 dpi is LOW. */
enum class DensityBucket { LOW, HIGH }
