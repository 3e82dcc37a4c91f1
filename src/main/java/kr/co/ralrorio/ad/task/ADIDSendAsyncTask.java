/*
 * Opens one POST connection to a collect URL on a background thread. It does this only when a
 * context, a loaded VAST_AD_POLICY and a non-empty URL are all present. Failures are logged and
 * never reach the caller.
 */
package kr.co.ralrorio.ad.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.ralrorio.ad.utils.A1LogUtil;

public class ADIDSendAsyncTask extends AsyncTask<Void, Void, Void> {

	private final String TAG = ADIDSendAsyncTask.class.getSimpleName();
	
	private Context	mContext;
	private String	mUrl;
	
	public ADIDSendAsyncTask(Context context, String url) {
		mContext	= context;
		mUrl		= url;
		
	}	
	
	@Override
	protected Void doInBackground(Void... params) {
		try {
			// If any precondition fails, the task does nothing and still returns null.
			if ((mContext != null) && (Vast2StaticVariables.VAST_AD_POLICY != null)
					&& (!TextUtils.isEmpty(mUrl))) {
				
				HttpURLConnection urlCon = (HttpURLConnection)new URL(mUrl).openConnection();
				
				if (urlCon != null) {
					try {
						urlCon.setConnectTimeout(3000);
						urlCon.setRequestMethod("POST");
						// No response body is read, only the connection is made.
						urlCon.setDoInput(false);
						urlCon.connect();
		
						A1LogUtil.i(TAG, "Send to Collect URL : " + mUrl + "\n");
					} finally {
						// The finally block disconnects even if connect throws.
						urlCon.disconnect();
					}
				}
			}
		} catch (Exception e) {
			// Every exception, including a malformed URL or a timeout, ends here and is swallowed.
			A1LogUtil.e(TAG, e.getMessage());
		}
		
		return null;
	}	
}
