/*
 * Loads a bitmap for a URL through a file cache. The URL is hashed to a file name, and an existing
 * non-empty file is decoded directly. Otherwise the image is downloaded over HTTPS, decoded and
 * written to that file. Old files are cleaned on a non-200 response and at the end of each call
 * that gets past the file lookup. Failures are logged and give null.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tnkfactory.ad.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public abstract class ImageLoader extends FileUtils {


    /**
     * 이미지 로드
     */
    public static Bitmap loadBitmap(Context context, String url) {

        Bitmap bmp = null;
        InputStream in = null;
        FileOutputStream out = null;

        // A null hash or a null picture file ends the call with null before any I/O or cleanup.
        String destFileName = FileUtils.hashUrl(url);
        if(destFileName == null) {
            return null;
        }

        File f = FileUtils.getPictureFile(context, destFileName);
        if (f == null) {
            return null;
        }

        try {			
            // A zero-length file counts as missing, so an empty file, such as one left by a write
            // that failed before any bytes, is downloaded again.
            if (f.exists() && f.length() > 0) {
                //파일에서 읽기 
                f.getPath();
                in = new FileInputStream(f);
                bmp = BitmapFactory.decodeStream(in);				
            } else {

                // 서버에서 읽기
                URL ref = new URL(url);

                // The cast requires an https URL; an http URL yields a plain HttpURLConnection,
                // and the resulting ClassCastException is caught below and gives null.
                HttpsURLConnection uc = (HttpsURLConnection) ref.openConnection();
                uc.setConnectTimeout(2000);
                uc.setReadTimeout(5000);
                uc.setSSLSocketFactory(new TlsSocketFactory());

                // Only status 200 is accepted; redirects and errors alike return null without
                // touching the cache file.
                if (uc.getResponseCode() != 200) {
                    FileUtils.cleanOldFiles(context);
                    return null;
                }

                in = uc.getInputStream();

                // The whole body is buffered in memory in 32768-byte chunks so the same bytes can
                // be both decoded and saved.
                byte[] buf = new byte[1024 * 32];
                int read = 0;
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                while ((read = in.read(buf)) != -1) {
                    bout.write(buf, 0, read);
                }

                byte[] img = bout.toByteArray();
                // Undecodable bytes give a null bitmap but are still saved, so later calls read
                // that file and also return null.
                bmp = BitmapFactory.decodeByteArray(img, 0, img.length);

                // A failed cache write is only logged; the decoded bitmap is still returned.
                try {
                    out = new FileOutputStream(f);
                    out.write(img);
                } catch (Exception e) {
                    Logger.error("## error writing to file " + e.toString());
                } finally {
                    if (out != null)
                        try {
                            out.close();
                        } catch (IOException e) {
                        }
                }
            }
        } catch (Throwable e) {
            // Catches any Throwable, including errors while decoding; bmp stays null unless
            // decoding had already succeeded.
            Logger.error("error #1003 : " + e.toString());
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                }
        }

        FileUtils.cleanOldFiles(context);
        return bmp;
    }

}
