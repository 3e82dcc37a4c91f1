package kr.co.branetor.kplayer

import android.Manifest

/**
 * App-wide constants. Every API base URL is `<server>/<api>/`, where <server> is the system
 * property "kplayer.server" (default http://127.0.0.1:8089). The <api> prefixes:
 *   www       Www (landing, live channel groups, ad control)     mf        MediaFactory
 *   mfsimple  MediaFactory, simple mode (weekly top)             personal  Personal (history, favourites)
 *   sso       SSO (login token, member pages)                    chat      live chat
 *   redo      search                                             pprogram  programme (VOD end contents)
 *   pwww      Pwww (subscriptions, non-broadcast)                stat      watch statistics
 *   smr       SMR media log                                      adcontrol ad control
 *   vast      VAST ads                                           web       web pages (notice board)
 *   img       images                                             mezzo     Mezzo splash ad
 */
object Constants {

    /** The server every base URL starts with; read at first use of each API object. */
    val SERVER: String
        get() = System.getProperty("kplayer.server", "http://127.0.0.1:8089").trimEnd('/')

    private fun base(api: String) = "$SERVER/$api/"

    object Api {
        object Www { val BASE_URL_WWW get() = base("www") }
        object MediaFactory { val BASE_URL_MF get() = base("mf") }
        object MediaFactorySimple { val BASE_URL_MF_SIMPLE get() = base("mfsimple") }
        object Personal { val BASE_URL_PERSONAL get() = base("personal") }
        object Sso {
            val BASE_URL_SSO get() = base("sso")
            /** SSO login page; the caller appends its service code. */
            val URL_LOGIN get() = base("sso") + "login?svccode="
            val URL_LOGOUT get() = base("sso") + "api/token/logout.php"
        }
        object Chat { val BASE_URL_CHAT get() = base("chat") }
        object Redo { val BASE_URL_REDO get() = base("redo") }
        object PprogramApi { val BASE_URL_PP get() = base("pprogram") }
        object Pwww { val BASE_URL_PWWW get() = base("pwww") }
        object Stat { val BASE_URL_STAT get() = base("stat") }
        object Smr { val BASE_URL_SMR get() = base("smr") }
        object AdControl { val BASE_URL_AD_CONTROL get() = base("adcontrol") }
        object Vast { val BASE_URL_VAST get() = base("vast") }
        object Img { val BASE_URL_IMG get() = base("img") }
        object Mezzo { val BASE_URL_MEZZO get() = base("mezzo") }
    }

    object Board {
        /** The notice board page shown in the settings web view. */
        val BASE_URL_BOARD get() = base("web") + "board/"
    }

    object Permission {
        /** Up to Android 12L the app needs no runtime permission. */
        val APP_NEED_PERMISSIONS: Array<String> = arrayOf()

        /** From Android 13 on, push notifications need the user's grant. */
        val APP_NEED_13_PUSH_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    }
}
