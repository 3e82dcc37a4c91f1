package kr.co.branetor.utility

import android.content.Context
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Shading over a poster image (the settings lists mark a selected item this way).
 */
object ImageUtils {

    /** Lays [color] over the image, keeping its alpha (a translucent colour dims the picture). */
    fun addShadingFilter(context: Context, imageView: ImageView, @ColorRes color: Int) {
        imageView.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
    }

    fun removeShadingFilter(imageView: ImageView) {
        imageView.clearColorFilter()
    }
}
