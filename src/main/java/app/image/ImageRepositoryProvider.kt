package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.imageloader.ImageRepository

/** The image repository that the screen's images load through, where a screen provides one. */
val LocalImageRepository = staticCompositionLocalOf<ImageRepository?> { null }

/** Runs [content] with [imageRepository] as its images' repository. */
@Composable
fun ImageRepositoryProvider(imageRepository: ImageRepository, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalImageRepository provides imageRepository, content = content)
}
