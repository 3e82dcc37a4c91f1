package kr.co.branetor.utility

import java.io.File

/**
 * Root detection for the start check: a device is taken as rooted when an su binary stands in one
 * of the places su is installed to.
 */
object RootUtils {
    private val SU_PATHS = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/su",
        "/system/usr/we-need-root/su", "/system/app/Superuser.apk", "/data/local/su",
        "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su",
    )

    fun checkForSuBinary(): Boolean = SU_PATHS.any { File(it).exists() }
}
