/*
 * Fetches a remote configuration and reports the outcome to a caller-supplied listener.
 * kbsCommonAsync checks its arguments, then runs a background task that sends an HTTP GET with
 * Basic authorization and parses the JSON body into a KBSCommonConfig. When the task finishes,
 * checkNotice hands the config's notice messages to a notice module, which calls back here to open
 * URLs or to signal that the notices are done. Every path that invokes the listener clears it
 * afterwards, so a request reports one result. The host should call commonResume when it resumes,
 * so that notice checking continues after a launched page returns.
 */
package kr.co.branetor.commonlibproject.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.SocketException;
import java.net.URI;

import javax.net.ssl.SSLException;

import kr.co.branetor.commonlibproject.KBSCommonNoticeWebActivity;
import kr.co.branetor.commonlibproject.dialog.KBSCommonProgressDialog;
import kr.co.branetor.commonlibproject.dto.KBSCommonConfig;
import kr.co.branetor.commonlibproject.dto.KBSCommonNoticeButton;
import kr.co.branetor.commonlibproject.dto.KBSCommonNoticeMessage;
import kr.co.branetor.commonlibproject.module.KBSCommonIntroNoticeModule;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.EofSensorInputStream;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;
import org.json.JSONObject;

public class KBSCommonManager implements Serializable, KBSCommonIntroNoticeModule.Kbscommon_OnNoticeActionListener {

	private static final long serialVersionUID = 2634597155908640794L;

	KBSCommonIntroNoticeModule noticeModule;
	private KbsCommon_OnInitListener listener;

	/**
	 * Called by the notice module once all notices are handled; this is where success is reported
	 * when notices exist.
	 */
	@Override
	public void onNoticeCheckFinish() {
		if(listener!=null) {
			listener.onInitSuccess();
			listener = null;
		}
	}

	@Override
	public void onUrlRequest(KBSCommonNoticeMessage message, KBSCommonNoticeButton button) {
		runWebView(message, button.getUrl(), button.isForceExit(), button.getOpenTarget());
	}

	public interface KbsCommon_OnInitListener {
		public void onInitSuccess();

		public void onInitFailed(String errorMsg);

		public void onBadRequest();
	}

	private Context mContext;
	private HttpClient mClient;
	private HttpGet mGetMethod;

	private KBSCommonConfig mConfig;

	KbsCommonAsyncTask mInitTask;
	/**
	 * Set only when runWebView receives the "kteam_event_2016" URL; read through getKevent.
	 */
	private boolean mKetam = false;

	public KBSCommonManager(Context context) {
		this.mContext = context;
	}

	public void kbsCommonAsync(String pUrl, String pDeviceType, String pAppVersion, String pId, String pPw,
							   String pKey, KbsCommon_OnInitListener pListener) {

		// Without a listener nothing is done, not even validation.
		if (pListener == null) { return; }
		this.listener = pListener;

		// The URL and device type need more than 5 characters; the version, id, password and key
		// need at least 2.
		if (pUrl == null || pUrl.length() <= 5 || pDeviceType == null || pDeviceType.length() <= 5 || pAppVersion == null
				|| pAppVersion.length() < 2 || pId == null || pId.length() < 2 || pPw == null || pPw.length() < 2
				|| pKey == null || pKey.length() < 2) {

			if (listener != null) {
				listener.onBadRequest();
				listener = null;
			}
			return;
		}
		// Cancelling the earlier task means only the newest request reaches onPostExecute.
		if(mInitTask!=null){
			mInitTask.cancel(true);
			mInitTask = null;
		}
		mInitTask = new KbsCommonAsyncTask();
		// Argument order matters: doInBackground reads params[1] as the app version and params[2]
		// as the device type.
		mInitTask.execute(pUrl, pAppVersion, pDeviceType, pId, pPw, pKey);
	}

	public void commonCancel(){
		if(mInitTask!=null){
			mInitTask.cancel(true);
			mInitTask = null;
		}
		if(listener!=null){
			listener = null;
		}
	}



	private class KbsCommonAsyncTask extends AsyncTask<String, String, String> {
		KBSCommonProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = KBSCommonProgressDialog.show(mContext, "KBS", "loading...", false,
					false, null, "GetKbsCommonConfig");
		}

		@Override
		protected String doInBackground(String... params) {
			try {

				HttpResponse resp;
				boolean mResult = false;

				String mUrl = params[0] + "?app_version=" + params[1] + "&device_type=" + params[2];

				String mAuth = params[3] + ":" + params[4];

				BasicHttpParams http = new BasicHttpParams();
				// Both the connect and the read timeout are 10 seconds.
				HttpConnectionParams.setConnectionTimeout(http, 10000);
				HttpConnectionParams.setSoTimeout(http, 10000);

				mClient = new DefaultHttpClient(http);
				mGetMethod = new HttpGet();
				mGetMethod.setURI(new URI(mUrl));

				String encoded = null;
				// android.util.Base64 exists only from API level 8, so older devices use the
				// bundled encoder.
				if (Build.VERSION.SDK_INT < 8)
					encoded = KBSCommonBase64.encode(mAuth);
				else
					encoded = Base64.encodeToString(mAuth.getBytes(), Base64.NO_WRAP);

				// setHeaders replaces any existing headers, so the charset header must be added
				// after it.
				Header header[] = new Header[1];
				header[0] = new BasicHeader("Authorization", "Basic " + encoded);
				mGetMethod.setHeaders(header);
				mGetMethod.addHeader("Accept-Charset", "utf-8");

				resp = mClient.execute(mGetMethod);
				// Only status 200 is parsed; any other status is logged and the task returns null.
				if (resp.getStatusLine().getStatusCode() == 200) {
					try {
						byte[] raw_data = getInitData(resp.getEntity());
						try {
							mResult = GetConfigJson(raw_data);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} catch (IllegalStateException ie) {
						ie.printStackTrace();
					}

					// A failed read or parse leaves mResult false, so the task falls through to
					// null.
					if(mResult) {
						return "Success";
					}
				} else {
					Log.e("KBS Common", "Error" + resp.getStatusLine().getStatusCode());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Runs on the UI thread. After a failure the listener is cleared before checkNotice runs,
		 * so an exception there reports nothing more.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			mInitTask = null;

			if(progressDialog != null) {
				progressDialog.dismiss();
			}

			if(result == null && listener != null) {
				listener.onInitFailed("network error");
				listener = null;
			}

			checkNotice();
		}

		/**
		 * Only the dialog is dismissed; a cancelled task does not notify the listener.
		 */
		@Override
		protected void onCancelled() {
			super.onCancelled();
			if(progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}


	/**
	 * The body is decoded with the platform default charset. mConfig is assigned before
	 * makeResData runs, so if filling fails it keeps a partly filled object.
	 */
	private boolean GetConfigJson(byte[] data) {
		JSONObject ConfigObj = null;
		try {
			ConfigObj = new JSONObject(new String(data));
		} catch (JSONException e) {
			ConfigObj = null;
		}
		if (ConfigObj == null) {
			return false;
		} else {
			try {
				mConfig = new KBSCommonConfig();
				mConfig.makeResData(ConfigObj);
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the body bytes, or null when the entity is null, when a chunked body comes from a
	 * stream other than EofSensorInputStream, or when a non-chunked body reports a length of zero
	 * or less.
	 */
	private byte[] getInitData(HttpEntity httpEntity) {
		byte[] retData = null;
		if (httpEntity != null) {
			try {
				if (httpEntity.isChunked()) {
					InputStream is = httpEntity.getContent();
					if (is != null && is instanceof EofSensorInputStream) {
						EofSensorInputStream eofis = (EofSensorInputStream) is;
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						try {
							int bufSIZE = 10000;
							byte[] buf = new byte[bufSIZE];
							while (true) {
								int len = eofis.read(buf);
								if (len == -1) {
									break;
								}
								// Copies the bytes read through a buffer sized to len, so the
								// output matches the stream byte for byte.
								ByteArrayBuffer bab = new ByteArrayBuffer(len);
								bab.append(buf, 0, len);
								baos.write(bab.toByteArray());
							}
							retData = baos.toByteArray().clone();
						} catch (Exception e) {
							Log.e("KBS Common", "Exception :: " + e.toString());
						} finally {
							try {
								baos.close();
								eofis.close();
							} catch (IOException ie) {
								Log.d("KBS Common", "Error closing input stream: " + ie.getMessage());
							}
						}
					}
				} else { // no content-chunked
					Log.d("Transaction", "HTTP Not Chunked !!!");
					long len = httpEntity.getContentLength();
					if (len > 0) {
						retData = new byte[(int) len];
						DataInputStream dis = new DataInputStream(httpEntity.getContent());
						try {
							dis.readFully(retData);
						} finally {
							try {
								dis.close();
							} catch (IOException ie) {
								Log.d("KBS Common", "Error closing input stream: " + ie.getMessage());
							}
						}
					}
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
				return null;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return null;
			} catch (SSLException e) {
				e.printStackTrace();
				return null;
			} catch (SocketException e) {
				e.printStackTrace();
				return null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				try {
					if (httpEntity != null) {
						httpEntity.consumeContent();
					}
				} catch (IllegalStateException e) {
					e.printStackTrace();
					return null;
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					return null;
				} catch (SSLException e) {
					e.printStackTrace();
					return null;
				} catch (SocketException e) {
					e.printStackTrace();
					return null;
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}
		}
		return retData;
	}

	/**
	 * The module is created on the first call and reused, so later calls (after a page returns)
	 * continue with the same notice state.
	 */
	private synchronized void checkNotice() {
		try {
			if (mConfig.getNoticeMessageList() != null) {
				if (noticeModule == null) {
					// mContext must be an Activity; a failed cast is caught below and reported as
					// onInitFailed("checkNotice").
					noticeModule = new KBSCommonIntroNoticeModule(mConfig.getNoticeMessageList(), (Activity) mContext, this);
				}
				noticeModule.checkNotice();
			} else { //NoticeMessageList null이면 바로 성공 응답 처리
				if(listener!=null) {
					listener.onInitSuccess();
					listener = null;
				}
			}
		} catch (Exception e) {
			if(listener!=null) {
				listener.onInitFailed("checkNotice");
				listener = null;
			}
		}

	}

	boolean showWeb = false;

	/**
	 * Opens a notice button's URL. If the page opens, notice checking waits for commonResume; if
	 * nothing opens, checking continues at once.
	 */
	public synchronized void runWebView(KBSCommonNoticeMessage message, String url, boolean forceKill, String openTarget) {
		boolean doCheckNotice = true;
		showWeb = true;
		// The special event URL opens nothing; it only sets the flag, so checking continues right
		// away.
		if (url.equals("kteam_event_2016")) {
			mKetam = true;
		} else if ("in".equals(openTarget)) {
			Intent intent = new Intent(mContext, KBSCommonNoticeWebActivity.class);
			intent.putExtra("notice_msg", message);
			intent.putExtra("url", url);
			try{
				mContext.startActivity(intent);
				doCheckNotice = false;
			}catch (Exception e){

			}
		} else {
			try {
				Uri uri = Uri.parse(url);
				Intent mMediaIntent = new Intent(Intent.ACTION_VIEW, uri);
				mContext.startActivity(mMediaIntent);
				doCheckNotice = false;
			} catch (Exception e) {

			}
		}
		// A force-exit button finishes the activity even if no page opened.
		if (forceKill) {
			((Activity)mContext).finish();
		} else if (doCheckNotice) {
			checkNotice();
		}

	}

	/**
	 * Resumes notice checking only after runWebView has run, then clears the flag so later resumes
	 * do nothing.
	 */
	public void commonResume(){
		if(showWeb){
			showWeb = false;
			checkNotice();
		}
	}

	/**
	 * Like the getters below, this returns an empty string until a config has been created.
	 */
	public String getAdmin_email() {
		if(mConfig!=null) {
			return mConfig.getAdmin_email();
		}
		return "";
	}

	public String getLast_version_code() {
		if(mConfig!=null) {
			return mConfig.getLast_version_code();
		}
		return "";
	}

	public String getLast_version_date() {
		if(mConfig!=null) {
			return mConfig.getLast_version_date();
		}
		return "";
	}

	public String getApp_update_url() {
	
		if(mConfig!=null) {
			return mConfig.getApp_update_url();
		}
		return "";
	}

	public String getIntro_popup_url() {
	
		if(mConfig!=null) {
			return mConfig.getIntro_popup_url();
		}
		return "";
	}

	public String getIntro_image() {
		if(mConfig!=null) {
			return mConfig.getIntro_image();
		}
		return "";
	}

	public String getIntro_title() {
		if(mConfig!=null) {
			return mConfig.getIntro_title();
		}
		return "";
	}

	public Boolean getKevent() {
		return mKetam;
	}
}
