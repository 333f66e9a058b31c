package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.imageloader.ImageRepository

/** The image repository handed down the composition to the composables that load images. */
object ImageRepositoryComposables {
    val LocalImageRepository = staticCompositionLocalOf<ImageRepository?> { null }

    @Composable
    fun ProvideLocalImageRepository(imageRepository: ImageRepository, content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalImageRepository provides imageRepository, content = content)
    }
}
