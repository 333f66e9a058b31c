// Stand-in for the image-loading library's repository: loads go to Glide, which does the work.
package com.netflix.imageloader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageRepository private constructor(private val context: Context?) {

    // Fetches and decodes the image at the url; fails when there is no url or nothing to load with.
    suspend fun loadBitmap(url: String?): Bitmap {
        val ctx = checkNotNull(context) { "no context to load images with" }
        require(!url.isNullOrBlank()) { "no image url" }
        return withContext(Dispatchers.IO) {
            Glide.with(ctx).asBitmap().load(url).submit().get()
        }
    }

    companion object {
        @Volatile
        private var instance: ImageRepository? = null

        fun getInstance(context: Context): ImageRepository =
            instance ?: synchronized(this) {
                instance ?: ImageRepository(context.applicationContext ?: context).also { instance = it }
            }

        fun create(context: Context): ImageRepository = getInstance(context)

        fun from(context: Context): ImageRepository = getInstance(context)

        // A repository with nothing to load with: every load fails (used where no context is at hand).
        internal fun empty(): ImageRepository = ImageRepository(null)
    }
}
