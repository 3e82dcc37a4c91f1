/*
 * Hosts a notice list and, when the layout contains a detail pane, a detail fragment beside it.
 * Clicks from NoticeListFragment go to itemClick, which on a two-pane layout runs a GetNoticeTask
 * of type URL_ITEM to fill the pane and otherwise opens NoticeDetailActivity with the message id.
 * List and detail responses with code 0 are kept in noticeResult and itemResult, saved in the
 * instance state and reapplied on restore. A task result with any other code shows an alert whose
 * dismissal finishes the activity.
 */
package kr.co.branetor.kplayer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.Message;
import kr.co.branetor.kplayer.dto.NoticeItem;

public class NoticeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private AppEnvironment environment;
	NoticeListFragment listFragment;
	NoticeDetailFragment detailFragment;
	FrameLayout detailLayout;

	/**
	 * True only when the inflated layout contains detailLayout, which means list and detail share
	 * this screen.
	 */
	boolean isTablet = false;
	
	HttpResultDTO<NoticeItem> noticeResult;
	HttpResultDTO<NoticeItem> itemResult;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_notice_list);
		
		environment = AppEnvironmentFactory.getDefaultEnvironment();
		
		detailLayout = (FrameLayout) findViewById(R.id.detailLayout);
		
		FragmentManager fm = getSupportFragmentManager();
		
		listFragment = (NoticeListFragment) fm.findFragmentById(R.id.noticeListFragment);
		listFragment.setOnItemClickListener(this);
		
		if(detailLayout != null) {
			isTablet = true;
			// After recreation the detail fragment is found again by its tag, so it is not added a
			// second time.
			detailFragment = (NoticeDetailFragment) fm.findFragmentByTag("detailFragment");
			
			if(detailFragment == null) {
				detailFragment = new NoticeDetailFragment();
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(detailLayout.getId(), detailFragment, "detailFragment");
				ft.commit();
			}
		}
		
		// On restore the saved results are reapplied; the list is fetched only when none was saved. Only results
		// with code 0 are used.
		if(savedInstanceState != null) {
			noticeResult = (HttpResultDTO<NoticeItem>) savedInstanceState.getSerializable("noticeResult");
			itemResult = (HttpResultDTO<NoticeItem>) savedInstanceState.getSerializable("itemResult");
			
			if(noticeResult != null && noticeResult.getResult() == 0) {
				listFragment.setResult(noticeResult);
			} else {
				new GetNoticeTask().execute();
			}
			
			if(isTablet && itemResult != null && itemResult.getResult() == 0) {
				// The detail pane shows the first message of the saved item response.
				detailFragment.setNoticeMsg(itemResult.getObject().getMessages().get(0));
			}
		} else {
			new GetNoticeTask().execute();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// itemResult is saved only when a list result exists, and may itself be null.
		if(noticeResult != null) {
			outState.putSerializable("noticeResult", noticeResult);
			outState.putSerializable("itemResult", itemResult);
		}
	}

	/**
	 * Callers set type and id before execute; the default type URL_ALL loads the list, while
	 * URL_ITEM loads one message for the detail pane.
	 */
	class GetNoticeTask extends AsyncTask<Void, Void, HttpResultDTO<NoticeItem>> {

		final static int URL_ALL = 0;
		final static int URL_ITEM = 1;

		int type = URL_ALL;
		String id;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(type == URL_ITEM) {
				// The detail pane is cleared while a new message is loading.
				detailFragment.setNoticeMsg(null);
			}
		}

		@Override
		protected HttpResultDTO<NoticeItem> doInBackground(Void... params) {


			return new HttpResultDTO<NoticeItem>(1, "");

		}

		@Override
		protected void onPostExecute(HttpResultDTO<NoticeItem> result) {
			super.onPostExecute(result);

			if(result.getResult() == 0) {

				if(type == URL_ITEM) {
					itemResult = result;
					detailFragment.setNoticeMsg(result.getObject().getMessages().get(0));
				} else {
					noticeResult = result;
					listFragment.setResult(result);

					// On a two-pane layout with no detail shown yet, the first message is selected
					// automatically.
					if(isTablet && itemResult == null) {
						itemClick(0);
					}
				}

			} else {
				new AlertDialog.Builder(NoticeActivity.this)
				.setTitle("에러").setMessage("실패").setNeutralButton("확인", null).show()
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				});
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		itemClick(position);
	}

	private void itemClick(int position) {

		// The position indexes the messages in noticeResult, so a successful list result must
		// already be stored.
		Message msg = noticeResult.getObject().getMessages().get(position);

		String msgId = "" + msg.getMessageId();
		if(isTablet) {
			GetNoticeTask task = new GetNoticeTask();
			task.type = GetNoticeTask.URL_ITEM;
			task.id = msgId;
			task.execute();
		} else {
			// On a single pane the detail is shown by another activity, so no item result is kept
			// here to be saved.
			itemResult = null;
			Intent intent = new Intent(this, NoticeDetailActivity.class);
			intent.putExtra("id", msgId);
			startActivity(intent);
		}
	}

}
