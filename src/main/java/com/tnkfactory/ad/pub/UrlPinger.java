package com.tnkfactory.ad.pub;

import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

/*
 * helper class for ping service
 */
public final class UrlPinger extends Thread {

    // internal url list
    public final ArrayList urls ;

    // constructor
    public UrlPinger(ArrayList urls) {
        this.urls = new ArrayList() ;
        if (urls != null)
            this.urls.addAll(urls);
    }

    @Override
    public final void run() {

        int sz = urls.size() ;
        for (int i=0; i<sz; i++) {

            String u = (String)urls.get(i) ;
            // Null entries are skipped rather than stopping the loop.
            if (u == null)
                continue ;

            try {
                URL url = new URL(u);
                URLConnection urlConnection = null ;
                if (u.startsWith("http://"))
                    urlConnection = url.openConnection() ;
                else {
                    HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) url.openConnection() ;
                    httpsUrlConnection.setReadTimeout(5000);
                    httpsUrlConnection.setConnectTimeout(5000);
                    httpsUrlConnection.setDoOutput(false);
                    httpsUrlConnection.setUseCaches(false);
                    httpsUrlConnection.setRequestMethod("GET");

                    // Setting up the TLS socket factory is the step in this try that can raise the
                    // security exceptions caught at the end of the loop body.
                    httpsUrlConnection.setSSLSocketFactory(new TlsSocketFactory());

                    try {
                        // getResponseCode sends the request and waits for the status line. The
                        // finally block disconnects even when this call throws.
                        httpsUrlConnection.getResponseCode();
                    } finally {
                        httpsUrlConnection.disconnect();
                    }
                    // Skips the plain-HTTP block below, whose urlConnection is still null on this
                    // path.
                    continue;
                }

                try {
                    HttpURLConnection httpUrlConnection ;
                    httpUrlConnection = (HttpURLConnection) urlConnection ;
                    String version = Build.VERSION.SDK;

                    httpUrlConnection.setConnectTimeout(5000);
                    httpUrlConnection.setReadTimeout(5000);
                    httpUrlConnection.setUseCaches(false);
                    httpUrlConnection.setDoOutput(false);
                    httpUrlConnection.setRequestMethod("GET");
                    // Uses the same 5 s connect and read timeouts as the HTTPS path. An
                    // IOException is printed, and the loop moves on to the next URL.
                    httpUrlConnection.getResponseCode();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    ((HttpURLConnection) urlConnection).disconnect();
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
