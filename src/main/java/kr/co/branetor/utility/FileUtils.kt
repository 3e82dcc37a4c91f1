package kr.co.branetor.utility

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns

/**
 * Paths and names of picked files.
 */
object FileUtils {

    /**
     * The file path behind [uri]: a file uri's own path, else the media store's data column;
     * where the provider has none, its display name. Null when nothing can be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        return query(context, uri, MediaStore.MediaColumns.DATA) ?: query(context, uri, OpenableColumns.DISPLAY_NAME)
    }

    /** The text after the last dot of the file name, without the dot; "" when it has none. */
    fun getFileExtension(path: String): String {
        val name = path.substringAfterLast('/')
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }

    private fun query(context: Context, uri: Uri, column: String): String? = try {
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(column)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    } catch (e: Exception) {
        null
    }
}
