// Stand-in for the image-loading library's composables: an image fetched through Glide and drawn.
package com.netflix.imageloader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

@Composable
fun ImageContent(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    RemoteImage(url, contentDescription, modifier, contentScale)
}

// Shows the image once loaded; a failed load shows the error slot, if any.
@Composable
fun RemoteImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    error: (@Composable BoxScope.(Throwable) -> Unit)? = null,
) {
    val repository =
        if (LocalInspectionMode.current) {
            BitmapLoading.previewImageRepository
        } else {
            ImageRepository.getInstance(LocalContext.current)
        }
    val result = BitmapLoading.loadBitmap(url, repository).value
    Box(modifier) {
        result?.onSuccess {
            Image(it.asImageBitmap(), contentDescription, contentScale = contentScale)
        }?.onFailure { e ->
            error?.invoke(this, e)
        }
    }
}
