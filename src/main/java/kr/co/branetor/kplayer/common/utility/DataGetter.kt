/*
 * Sends a logout request to the single sign-on server by building a query URL from the service
 * code and token, then calling it with a blocking GET. getData opens the connection, prepares
 * HTTPS settings through makeGullible, adds the token and service-code headers, reads and discards
 * the body, and reports only whether an I/O exception occurred.
 */
package kr.co.branetor.kplayer.common.utility

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import java.net.UnknownHostException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import kr.co.branetor.kplayer.Constants
import kr.co.branetor.kplayer.presentation.manager.SsoManager

class DataGetter {

    /**
     * The same "svccode" text is kept twice because one copy names a query parameter and the other
     * a request header.
     */
    private val SVCCODE = "svccode"
    private val TOKEN_ID = "token_id"
    private val HEADER_TOKEN = "tokenid"
    private val HEADER_SV_CODE = "svccode"

    class EverythingTrustingManager : X509TrustManager {

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            // Nothing to do...
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            // Nothing to do...
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }


    /**
     * Returns false only when an IOException or one of its subclasses is thrown; exceptions
     * outside that family, such as a failed cast for a non-HTTP URL, propagate to the caller.
     */
    private fun getData(url: String, tokenId: String): Boolean {
        var result = true
        var conn: HttpURLConnection? = null

        try {
            conn = URL(url).openConnection() as HttpURLConnection

            // Socket settings must be applied before the connection is opened, which happens when
            // responseCode is first read.
            makeGullible(conn)

            conn.readTimeout = 10000
            conn.connectTimeout = 10000
            conn.setRequestProperty(HEADER_TOKEN, tokenId)
            conn.setRequestProperty(HEADER_SV_CODE, SsoManager().serviceCode)

            // Any status other than 200 still leaves result true, because only exceptions change
            // it.
            if (conn.responseCode == 200) {
                val br = BufferedReader(InputStreamReader(conn.inputStream, "UTF-8"))
                try {
                    var line = br.readLine()

                    // The response body is drained but not used
                    while (line != null) {
                        line = br.readLine()
                    }
                } finally {
                    br.close()
                }
            }

            conn.disconnect()
        } catch (e: UnknownHostException) {
            result = false
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            result = false
            e.printStackTrace()
        } catch (e: MalformedURLException) {
            result = false
            e.printStackTrace()
        } catch (e: IOException) {
            // The more specific catches above are all IOException subclasses, so they differ from
            // this one only in which clause runs.
            result = false
            e.printStackTrace()
        } finally {
            conn?.disconnect()
        }

        return result
    }

    private fun makeGullible(conn: URLConnection) {
        if (conn is HttpsURLConnection) {
            // Keep the platform's default certificate and hostname checks
            conn.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
            try {
                val ctx = SSLContext.getInstance("TLS")
                // Passing null for the key and trust managers makes the context use the platform
                // defaults.
                ctx.init(null, null, SecureRandom())
                conn.sslSocketFactory = ctx.socketFactory
            } catch (e: Exception) {
                // If the context cannot be set up, the connection keeps its existing socket
                // factory.
                e.printStackTrace()
            }

        }
    }

    /**
     * Runs the network call on the calling thread, so it must not be called from the Android main
     * thread.
     */
    fun logout(tokenId: String): Boolean {
        val reqUrl = StringBuilder()

        reqUrl.append(Constants.Api.Sso.URL_LOGOUT)
        reqUrl.append("?")
        reqUrl.append(SVCCODE)
        reqUrl.append("=")
        reqUrl.append(SsoManager().serviceCode)
        reqUrl.append("&")
        reqUrl.append(TOKEN_ID)
        reqUrl.append("=")
        reqUrl.append(tokenId)

        // The token is sent both as a query parameter and as a request header.
        val result = getData(reqUrl.toString(), tokenId)
        reqUrl.setLength(0)

        return result
    }
}
