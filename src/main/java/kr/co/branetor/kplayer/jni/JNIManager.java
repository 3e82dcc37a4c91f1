/*
 * Loads the native CommonLib library and exposes its string-returning native methods, while
 * signedTrue and signedFailed pass a check result on to IntroActivity as the intro image or a
 * tamper warning.
 */
package kr.co.branetor.kplayer.jni;

import android.content.Context;

import kr.co.branetor.kplayer.IntroActivity;

public class JNIManager {

    private IntroActivity mActivity;

	public JNIManager(IntroActivity _context) {
		System.loadLibrary("CommonLib");
        this.mActivity = _context;
	}

    public void signedTrue() {
        mActivity.loadIntroImage();
    }

    public void signedFailed() {
        mActivity.showTamperWarning();
    }

	public native String getID();

    public native String getPW();

    public native String matchingKey(Context _context);

}
