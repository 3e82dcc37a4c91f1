package kr.co.branetor.utility

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.branetor.kplayer.Constants

/**
 * Sharing of the app's web pages through the system share sheet.
 */
object ShareUtils {

    /** The web page of a live channel, on the web API's base. */
    fun getOnairUrl(channelCode: String): String =
        Constants.SERVER + "/web/live/" + Uri.encode(channelCode)

    fun share(context: Context, url: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
