package kr.co.branetor.utility

import android.content.Context
import android.util.TypedValue

/**
 * Density conversions for sizes the code sets in dp.
 */
object ConvertUtils {

    fun fromDpToPixelAsFloat(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** Rounded to the nearest pixel, as view sizes and paddings take whole pixels. */
    fun fromDpToPixelAsInt(context: Context, dp: Float): Int = Math.round(fromDpToPixelAsFloat(context, dp))
}
