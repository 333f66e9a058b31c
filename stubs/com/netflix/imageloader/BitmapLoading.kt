// Stand-in for the image-loading library's bitmap states: the repository (Glide) does the loading.
package com.netflix.imageloader

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState

object BitmapLoading {
    val previewImageRepository: ImageRepository = ImageRepository.empty()

    // Null while the load runs, then its result.
    @Composable
    fun loadBitmap(url: String?, repository: ImageRepository): State<Result<Bitmap>?> =
        produceState<Result<Bitmap>?>(null, url, repository) {
            value = runCatching { repository.loadBitmap(url) }
        }

    @Composable
    fun loadBitmapLegacy(url: String?, repository: ImageRepository): State<Result<Bitmap>?> =
        loadBitmap(url, repository)
}
