/*
 * Blurs images for Glide on devices below API 31, where the RenderScript calls still run.
 * `transform` takes a bitmap from the pool at half the source size. The instance `blur` draws the
 * source into it at half scale and lays a translucent white tint over it. The companion `blur`
 * then blurs that bitmap in place with RenderScript's intrinsic blur. Every one of these three
 * entry points throws `UnsupportedOperationException` on API 31 and later.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.unity3d.player.UnityPlayerActivity
import java.security.MessageDigest

// Draws the source at half scale with a tint, then blurs it with RenderScript.
// Not supported from API 31 on.
class BlurTransformation(activity: Activity) : BitmapTransformation() {
    /**
     * The Activity is kept as a Context for the object's lifetime so that `transform` can hand it
     * to `blur`.
     */
    val context: Context = activity

    companion object {
        @JvmField
        var charTable: CharArray? = null

        @JvmStatic
        fun blur(context: Context, bitmap: Bitmap): Bitmap {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) throw UnsupportedOperationException(UnityPlayerActivity.adjustValue(""))
            var rs: RenderScript? = null
            var input: Allocation? = null
            var output: Allocation? = null
            var script: ScriptIntrinsicBlur? = null
            try {
                rs = RenderScript.create(context)
                // The Allocation below is built straight from the caller's bitmap, so its type
                // matches the bitmap's size and pixel layout.
                rs.messageHandler = RenderScript.RSMessageHandler()
                input = Allocation.createFromBitmap(
                    rs,
                    bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT
                )
                // The output uses the same type as the input, so `copyTo` can write the result
                // back into a bitmap of exactly the same size.
                output = Allocation.createTyped(rs, input!!.type)
                // `U8_4` is four bytes per pixel, which matches the ARGB_8888 bitmaps that
                // `transform` requests.
                script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                script.setInput(input)
                // 20 lies inside the (0, 25] radius range that ScriptIntrinsicBlur accepts.
                script.setRadius(20f)
                script.forEach(output)
                // The blurred pixels overwrite the argument, so the bitmap that is returned is the
                // same object the caller passed in.
                output.copyTo(bitmap)
            } finally {
                // This cleanup runs even when a step throws; the `?.` calls skip any object that
                // was never created.
                rs?.destroy()
                input?.destroy()
                output?.destroy()
                script?.destroy()
            }
            return bitmap
        }

        // Builds the XOR table on first use, then XORs each character of the input with it.
        @JvmStatic
        fun decode(s: String): String {
            if (charTable == null) {
                // Indexes go up to 32766, so an input longer than 32767 characters would run past
                // the end of the table.
                charTable = CharArray(32767)
                var value = 3
                for (index in 0 until 32767) {
                    // Each entry depends on the previous value and its index and always falls in
                    // 0..62; index 0 gives (3 + 3 + 50) % 63 = 56.
                    value = (value + (value xor index) + 50) % 63
                    charTable!![index] = value.toChar()
                }
            }
            // New chars start at zero, so adding the XOR result stores it unchanged; an empty
            // input yields an empty string.
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                // XOR with the same table entry twice gives back the original char, so applying
                // `decode` twice returns the input.
                result[i] = result[i] + (chars[i].code xor charTable!![i].code)
            }
            return String(result)
        }
    }

    /**
     * Calls on the same instance run one at a time.
     */
    @Synchronized
    fun blur(context: Context, overlay: Bitmap?, bitmap: Bitmap, color: Int): Bitmap {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) throw UnsupportedOperationException(
            UnityPlayerActivity.adjustValue("")
        )
        // With no overlay, the bitmap is returned with no tint and no blur.
        if (null == overlay) return bitmap
        val canvas = Canvas(bitmap)
        // With a half-size target, a 200x100 source drawn at 0.5 scale exactly fills a 100x50
        // bitmap.
        canvas.scale(0.5f, 0.5f)
        val paint = Paint()
        // Filtering smooths the pixels during the downscale.
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(overlay, 0f, 0f, paint)
        // Draws over the image with the default blend mode, so a white with alpha 90 of 255
        // lightens the result without hiding it.
        canvas.drawColor(color)
        var image = bitmap
        try {
            // Only RenderScript errors are caught; in that case the tinted, unblurred bitmap is
            // returned, and any other exception propagates.
            image = blur(context, bitmap)
        } catch (r: RSRuntimeException) {
            r.printStackTrace()
        }
        return image
    }

    override fun transform(pool: BitmapPool, bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) throw UnsupportedOperationException(UnityPlayerActivity.adjustValue(""))
        // Blur helper returns a 50% scale image.
        val overlay = pool[(bitmap.width * 0.5f).toInt(), (bitmap.height * 0.5f).toInt(), Bitmap.Config.ARGB_8888]
        // The source goes in as the overlay and the pooled half-size bitmap as the drawing target.
        val blur = blur(context, bitmap, overlay, Color.argb(90, 255, 255, 255))
        return BitmapResource.obtain(blur, pool)?.get()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is built only from this string, so the radius and the tint do not affect it.
        messageDigest.update(UnityPlayerActivity.adjustValue("").toByteArray())
    }
}
