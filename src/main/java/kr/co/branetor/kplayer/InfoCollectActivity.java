/*
 * Shows a one-time form that collects gender, birth year, job and area. It skips the form and goes
 * straight to MainActivity when the stored setting says the form was already done or when
 * accessibility mode is on. UserKTask fetches the selectable options in the background into
 * userKList and apiItem, and the three picker buttons build their dialog lists from that data. On
 * OK, after validation, sendInfo copies the selections into fields that SendTask reads to post one
 * underscore-joined string. saveLoginInfoCookie then encodes the same choices as fixed-width hex
 * into a WebView cookie.
 */
package kr.co.branetor.kplayer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.InfoCollectImpl;
import kr.co.branetor.kplayer.dto.UserKInfo;
import kr.co.branetor.kplayer.dto.UserKInfoImpl;
import kr.co.branetor.kplayer.dto.UserKListImpl;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.view.InfoSelectDialog;
import kr.co.branetor.kplayer.view.InfoSelectListener;
import kr.co.branetor.kplayer.view.InfoTermsDialog;
import kr.co.branetor.kplayer.view.Switch;

public class InfoCollectActivity extends BaseActivity implements
		View.OnClickListener, InfoSelectListener, CompoundButton.OnCheckedChangeListener {
	public static final String EXTRA_PLAY_CHANNEL_CODE = "play_channel_code";
	private String TAG = this.getClass().getName();
	private RadioGroup rdoGen;
	private RadioButton rdoMale;
	private Button btnAge, btnJob, btnAddr;
	/**
	 * Placeholder label of the picker buttons; OK compares each button's text with it to tell
	 * whether a choice was made.
	 */
	private String defaultText;
	private CheckBox chkBox;
	/**
	 * Set only when the terms button is tapped; OK refuses to submit until then.
	 */
	private boolean isRead;

	/**
	 * Filled by UserKTask on its background thread; while it is null every picker shows a toast
	 * instead of a dialog.
	 */
	UserKListImpl userKList;
	/**
	 * Snapshot of the form taken by sendInfo on the UI thread just before SendTask reads it in the
	 * background.
	 */
	private String sGen, sAge, sJob, sAddr;
	private TextView progressText;
	private KProgressDialog progress;
	private UserKTask mUserKTask;
	private SendTask sendTask;
	/**
	 * First entry of the fetched api_list; its url is where SendTask posts the collected info.
	 */
	UserKListImpl.ApiItem apiItem;
	/**
	 * Display name to code, refilled each time the matching picker opens; with duplicate names the
	 * later code wins.
	 */
	HashMap jobCodeMap = new HashMap();
	HashMap areaCodeMap = new HashMap();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(MainApp.app.getSetting().getInfoCollect()) {
			startMain();
			return;
		} else {
			if(MainApp.app.checkAccessibility()) {
				startMain();
				return;
			} else {
				setContentView(R.layout.popup_personal_info_01);
				init();
			}
		}
		
		// Only reached on the path that inflated the layout, because the other branches return;
		// UserKTask.onPreExecute writes to progressText, which init must already have set.
		getConfig();

	}

	private void init() {
		rdoGen = (RadioGroup) findViewById(R.id.tab);
		rdoMale = (RadioButton) findViewById(R.id.male);
		btnAge = (Button) findViewById(R.id.btn_age);
		btnJob = (Button) findViewById(R.id.btn_job);
		btnAddr = (Button) findViewById(R.id.btn_addr);

		btnAge.setOnClickListener(this);
		btnJob.setOnClickListener(this);
		btnAddr.setOnClickListener(this);
		
		
		Switch simpleMode_Switch = (Switch) findViewById(R.id.simple_on_off_switch);
		// Shows the stored "accessibility" flag, false when it was never saved.
		simpleMode_Switch.setChecked(getSetting().getBoolean("accessibility", false));
		simpleMode_Switch.setOnCheckedChangeListener(this);
		

		findViewById(R.id.btn_terms).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);

		defaultText = getString(R.string.personal_info_input_text);

		progressText = (TextView) findViewById(R.id.loginMsg);
		chkBox = (CheckBox) findViewById(R.id.checkBox);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_age:
			List<String> data1 = new ArrayList<String>();
			if (userKList != null) {
				UserKListImpl.BirthItem birthItem = (UserKListImpl.BirthItem) userKList
						.BirthItem().get(0);
				// Years run from end_year down to start_year, excluding start_year: start 1930 and
				// end 2010 give 2010 down to 1931, 80 entries. If end is not above start the list
				// is empty and a toast is shown.
				int start = Integer.parseInt(birthItem.start_year);
				int end = Integer.parseInt(birthItem.end_year);

				for (int i = end; i > start; i--) {
					data1.add(i + "");
				}

				if (data1.size() > 0) {
					showInfoSelectDialog(
							getString(R.string.info_collect_birthday_dialog_title),
							data1, this, R.id.btn_age);
				} else {
					Toast.makeText(
							this,
							getString(R.string.info_collect_not_have_infomation),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(
						this,
						getString(R.string.info_collect_not_have_infomation),
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.btn_job:
			List<String> data2 = new ArrayList<String>();
			if (userKList != null) {
				List<UserKListImpl.JobItem> jobItems = userKList.JobItem();
				for (int i = 0; i < jobItems.size(); i++) {
					data2.add(jobItems.get(i).name);
					jobCodeMap.put(jobItems.get(i).name, jobItems.get(i).code);
				}
				if (data2.size() > 0) {
					showInfoSelectDialog(
							getString(R.string.info_collect_job_dialog_title),
							data2, this, R.id.btn_job);
				} else {
					Toast.makeText(
							this,
							getString(R.string.info_collect_not_have_infomation),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(
						this,
						getString(R.string.info_collect_not_have_infomation),
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.btn_addr:
			List<String> data3 = new ArrayList<String>();
			if (userKList != null) {
				List<UserKListImpl.AreaItem> areaItems = userKList.AreaItem();
				for (int i = 0; i < areaItems.size(); i++) {
					data3.add(areaItems.get(i).name);
					areaCodeMap.put(areaItems.get(i).name, areaItems.get(i).code);
				}
				if (data3.size() > 0) {
					showInfoSelectDialog(
							getString(R.string.info_collect_location_dialog_title),
							data3, this, R.id.btn_addr);
				} else {
					Toast.makeText(
							this,
							getString(R.string.info_collect_not_have_infomation),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(
						this,
						getString(R.string.info_collect_not_have_infomation),
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.btn_terms:
			// Counts as read as soon as the dialog opens, whatever the user does inside it.
			isRead = true;
			showTermsDialog();

			break;

		case R.id.btn_cancel:
			startMain();
			break;

		case R.id.btn_ok:
			// 생년월일/직업/거주지역/개인정보 수집동의여부:checkbox
			if (btnAge.getText().equals(defaultText)) {
				showDialog(getString(R.string.notice),
						getString(R.string.info_collect_select_birthday));
				break;
			}
			if (btnJob.getText().equals(defaultText)) {
				showDialog(getString(R.string.notice),
						getString(R.string.info_collect_select_job));
				break;
			}
			if (btnAddr.getText().equals(defaultText)) {
				showDialog(getString(R.string.notice),
						getString(R.string.info_collect_select_location));
				break;
			}
			if (!chkBox.isChecked()) {
				showDialog(
						getString(R.string.notice),
						getString(R.string.info_collect_check_private_info));
				break;
			}
			if (!isRead) {
				showDialog(getString(R.string.notice),
						getString(R.string.info_collect_check_policy));
				break;
			}
			// Must run before the cookie step, which reads the sJob and sAddr that sendInfo sets.
			sendInfo();
			saveLoginInfoCookie();
			break;

		default:
			// Any other clicked view closes the activity.
			finish();
			break;
		}
	}

	@Override
	public void setInfoSelected(int id, String info) {
		// Callback from InfoSelectDialog with the button id given to showInfoSelectDialog; the
		// chosen text placed on that button is what validation and sendInfo later read.
		Button v = (Button) findViewById(id);
		v.setText(info);
	}

	public void showTermsDialog() {
		FragmentManager fm = getSupportFragmentManager();
		InfoTermsDialog dialog = InfoTermsDialog.newInstance();
		dialog.show(fm, "termsDialog");
	}

	public InfoSelectDialog showInfoSelectDialog(String title, List<String> data,
			InfoSelectListener listener, int buttonId) {
		FragmentManager fm = getSupportFragmentManager();
		InfoSelectDialog dialog = InfoSelectDialog.newInstance();
		dialog.setTitle(title);
		dialog.setData(data);
		dialog.setInfoSelectListener(listener, buttonId);
		// Uses the same fragment tag as the terms dialog.
		dialog.show(fm, "termsDialog");
		return dialog;
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		// A result for this request code moves on to the main screen; other codes are ignored.
		case 2838:
			startMain();
			break;
		}
	}

	private void startMain() {
		Intent mainIntent = new Intent(getBaseContext(), MainActivity.class);
		// Passes on the launching intent's action, extras and data so MainActivity sees the same
		// request; finish then drops this form from the back stack.
		mainIntent.setAction(getIntent().getAction());
		mainIntent.putExtras(getIntent());
		mainIntent.setData(getIntent().getData());
		startActivity(mainIntent);
		finish();
	}

	private void getConfig() {
		if (mUserKTask == null) {
			mUserKTask = new UserKTask();
		}
		mUserKTask.execute();
	}

	private void sendInfo() {
		// "1" when the male button is checked, otherwise "2", including when nothing is checked.
		sGen = rdoGen.getCheckedRadioButtonId() == rdoMale.getId() ? "1" : "2";
		sAge = btnAge.getText().toString();
		sJob = btnJob.getText().toString();
		sAddr = btnAddr.getText().toString();

		// At most one SendTask is created, so later OK taps in the same activity send nothing
		// more.
		if (sendTask == null) {
			sendTask = new SendTask();
			sendTask.execute();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mUserKTask != null) {
			mUserKTask.cancel(true);
		}
	}

	class SendTask extends
			AsyncTask<String, Object, HttpResultDTO<?>> {

		@Override
		protected HttpResultDTO<?> doInBackground(String... params) {
			DataGetter dg = MainApp.app.getDataGetter();
			HttpResultDTO<InfoCollectImpl> initResult;
			String info = "";
			
			// For gender 1, year 1985, job code J and area code A this gives "1_1985_J_A"; a name
			// missing from a map concatenates as "null".
			info = sGen+"_"+sAge+"_"+jobCodeMap.get(sJob)+"_"+areaCodeMap.get(sAddr);
			try {
				initResult = dg.getInfoCollect(apiItem.url, info);
				// A result of 0 is success; any other result or an exception falls through to
				// result 1.
				if (initResult.getResult() == 0) {
					return new HttpResultDTO<Boolean>(0, null);
				} 
			} catch (Exception e) {
			}
			return new HttpResultDTO<String>(1, "");
		}

		protected void onPostExecute(HttpResultDTO<?> result) {
			super.onPostExecute(result);
			if (isCancelled()) {
				startMain();
			} else {

				// On 0 the done flag is stored so later launches skip the form; on 1 an error
				// dialog that finishes on dismiss is shown and the flag is cleared. Either way
				// startMain follows.
				switch (result.getResult()) {
				case 0:
					MainApp.app.getSetting().setInfoCollect(true);
					break;
				case 1:
					showDialog(getString(R.string.SocketExceptionError),
							new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									finish();
								}
							});
					MainApp.app.getSetting().setInfoCollect(false);
					break;
				}
				startMain();
			}
		}
	}

	class UserKTask extends AsyncTask<Void, Object, HttpResultDTO<?>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressText.setText(getString(R.string.cast_loading));
			// Stays up for the whole fetch and is dismissed in onPostExecute.
			progress = KProgressDialog.show(InfoCollectActivity.this,
					"UserK", getString(R.string.cast_loading),
					getSupportFragmentManager(), "UserK");
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
			if (values != null && values.length != 0) {
				if (values[0] instanceof String) {
					progressText.setText((String) values[0]);
				}
			}
		}

		@Override
		protected HttpResultDTO<?> doInBackground(Void... params) {
			HttpResultDTO dto;
			try {
				DataGetter dg = MainApp.app.getDataGetter();
				// Delivered to onProgressUpdate on the UI thread, which shows it in progressText.
				publishProgress(getString(R.string.intro_get_setting_progress_title));
				HttpResultDTO<UserKInfo> result = dg
						.getUserKInfo();

				// When the response or its object is null, userKList keeps its previous value and
				// the task still reports 0.
				if (result != null && result.getObject() != null) {
					UserKInfo userKInfo = (UserKInfoImpl) result.getObject();
					if (userKInfo != null && userKInfo.getUserKList() != null) {
						userKList = userKInfo.getUserKList();
					}
				}
				
				if (userKList != null && userKList.api_list != null) {
					apiItem = userKList.api_list.get(0);
				}
				
				
				// Only an exception yields 1; an empty or missing list still counts as success
				// here.
				dto = new HttpResultDTO(0, null);
			} catch (Exception e) {
				BaseLog.e(e);
				dto = new HttpResultDTO(1,
						e.getMessage(), e);
			}
			return dto;
		}

		@Override
		protected void onPostExecute(HttpResultDTO<?> result) {
			super.onPostExecute(result);
			progress.dismiss();
			if (!isCancelled()) {
				switch (result.getResult()) {
				case 0:

					break;
				case 1:
					showDialog(getString(R.string.SocketExceptionError),
							new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									finish();
								}
							});
					break;
				}
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.simple_on_off_switch:
			
			// Saves the switch state at once under "accessibility", independent of OK or cancel.
			getSetting().input("accessibility", isChecked);
			break;
		}
	}

	private void saveLoginInfoCookie() {

		// Two hex digits, "01" or "02".
		String gender = rdoGen.getCheckedRadioButtonId() == rdoMale.getId() ? "1" : "2";
		gender = "0"+ gender;
		String income = (String)jobCodeMap.get(sJob);
		// The job code is zero-prefixed and repeated: code "3" becomes "0303".
		income = "0"+income+"0"+income;

		int currentyear = (new GregorianCalendar()).get(Calendar.YEAR);
		// The button holds a birth year, so the difference below is an age: 39 becomes hex "27",
		// doubled to "2727".
		int age = Integer.parseInt(btnAge.getText().toString());
		
		String age10code = getLineNum(currentyear-age, 2);
		age10code = age10code + age10code;

		List<String> data3 = new ArrayList<String>();
		if (userKList != null) {
			List<UserKListImpl.AreaItem> areaItems = userKList.AreaItem();
			for (int i = 0; i < areaItems.size(); i++) {
				data3.add(areaItems.get(i).name);
			}
		}
		
		// Position of the chosen area in the same order the picker used; it selects the matching
		// ZIP_CODE entry.
		int index = data3.indexOf(sAddr);
		
		String cookieName = Vast2StaticVariables.CookieLogin.COOKIE_LOGIN_INFO;
		// Fields are appended in fixed order and width in hex digits: 2, 2, 6, 4, 4, 30, gender 2,
		// 2, income, age 4, then 16.
		StringBuffer cookieValue = new StringBuffer(100);
		cookieValue.append(getLineNum(
				Vast2StaticVariables.CookieLogin.COOKIE_FIELD_PUBLISHER_CODE, 2));
		cookieValue.append(getLineNum(
				Vast2StaticVariables.CookieLogin.COOKIE_FIELD_VERSION, 2));
		cookieValue.append(getLineNum(
				Vast2StaticVariables.CookieLogin.ZIP_CODE[index], 6));
		cookieValue.append(getLineNum(
				Vast2StaticVariables.CookieLogin.COOKIE_FIELD_ZIPCODE2, 4));
		cookieValue.append(getLineNum(
				Vast2StaticVariables.CookieLogin.COOKIE_FIELD_COUNTRY_CODE, 4));
		cookieValue.append(getLineNum(
				Vast2StaticVariables.CookieLogin.COOKIE_FIELD_STATUS_CODE, 30));
		cookieValue.append(gender);
		cookieValue.append(getLineNum(
				Vast2StaticVariables.CookieLogin.COOKIE_FIELD_SUBSCRIBER, 2));
		cookieValue.append(income);
		cookieValue.append(age10code);
		cookieValue.append(getLineNum(
				Vast2StaticVariables.CookieLogin.COOKIE_FIELD_PREFERENCE_FLAG, 16));

		// 쿠키생성
		String setString = cookieName + "=" + cookieValue.toString();
		// Stores the cookie in the shared WebView CookieManager under the given host.
		CookieManager cm = CookieManager.getInstance();
		cm.setCookie("contentsfeed.com", setString);

	}

	/**
	 * Converts to lowercase hex and left-pads with zeros to maxByte digits, so 10 with width 4
	 * gives "000a"; longer values are not cut.
	 */
	private String getLineNum(int value, int maxByte) {
		String hexStr = Integer.toHexString(value);
		StringBuffer buff = new StringBuffer(hexStr);
		for (int bit = hexStr.length(); bit < maxByte; bit++) {
			buff.insert(0, "0");
		}
		return buff.toString();
	}
	
	@Override
	public void onBackPressed() {
		// Back asks for confirmation instead of leaving directly.
		askClose();
	}

	public void askClose() {
		// The positive button finishes the activity; the negative one has no listener and only
		// closes the dialog.
		new KAlertDialog.Builder(InfoCollectActivity.this)
				.setTitle(R.string.alert_title).setMessage(R.string.app_finish)
				.setPositiveButton(R.string.app_finish_button, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();						
					}
				}).setNegativeButton(R.string.app_finish_cancel_button, null)
				.show(getSupportFragmentManager(), "app_finish_popup");
	}

}
