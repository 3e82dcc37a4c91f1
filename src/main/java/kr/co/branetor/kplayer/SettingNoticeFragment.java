/*
 * Lists notices fetched page by page in a pull-to-refresh list, where tapping a row expands it to
 * show the notice body. NoticeTask loads a page off the UI thread and either replaces the
 * adapter's items (no cursor) or appends them (cursor is the last seq), then enables "more" only
 * when a full page of 20 arrived. Expanding a row makes getView request the body through
 * NoticeDetailTask, whose result is cached in the adapter by seq and then redrawn. The noticeTask
 * field lets only one list download run at a time and is cleared at the end of onPostExecute.
 */
package kr.co.branetor.kplayer;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dto.BbsData;
import kr.co.branetor.kplayer.dto.BbsData.BbsItem;
import kr.co.branetor.kplayer.dto.BbsDetailData;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.view.DefaultMoreView;
import kr.co.branetor.kplayer.view.DefaultRefreshView;
import kr.co.branetor.kplayer.view.DragAndDropAdapter;
import kr.co.branetor.kplayer.view.DragAndDropListView;

public class SettingNoticeFragment extends BaseFragment implements AdapterView.OnItemClickListener, DragAndDropListView.OnReloadingListener, View.OnClickListener {

	public static final String TAG = "notice";

	private View v;

	private NoticeAdapter adapter;
	private DragAndDropListView list;
	private ImageView bgLogo;
	private BbsData notice;
	/**
	 * Non-null while a list download runs; downloadNotice checks it, so overlapping refresh or
	 * more requests are dropped rather than queued.
	 */
	private AsyncTask<String, ?, ?> noticeTask;

	/**
	 * The one row currently expanded, or null; onItemClick keeps at most one row open.
	 */
	private BbsItem openItem;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.setting_notice, container,
				false);
		initView();
		init();
		return v;
	}

	private void initView(){
		try {
			v.findViewById(R.id.backButton).setOnClickListener(this);
			v.findViewById(R.id.closeButton).setOnClickListener(this);

			bgLogo = (ImageView) v.findViewById(R.id.list_bg_logo);
			list = (DragAndDropListView)v.findViewById(R.id.list);
			list.setOnItemClickListener(this);
			list.setOnReloadingListener(this);
			list.setRefreshView(new DefaultRefreshView(getBaseActivity()));
			list.setMoreView(new DefaultMoreView(getBaseActivity()));
			list.setMoreEnable(false);
			// Runs before init creates the adapter, which is why NoticeTask.onPreExecute checks
			// adapter for null; the second call in init does nothing while this task is still
			// running.
			downloadNotice(null);
		} catch (NotAttachedException e) {
			BaseLog.e(e);
		}
	}

	private void init(){
		try {
			adapter = new NoticeAdapter(getBaseActivity());
			list.setAdapter(adapter);
			downloadNotice(null);
		} catch (Exception e) {
			BaseLog.e(e);
		}
	}

	public void downloadNotice(String seq){
		// A null seq asks for the first page; a seq asks for the items after it.
		if(noticeTask == null){
			noticeTask = new NoticeTask();
			noticeTask.execute(seq);
		}
	}

	public void downloadNoticeDetail(String seq){
		new NoticeDetailTask().execute(seq);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// Collapses the open row first: tapping open row A closes A and clears openItem, while
		// tapping B with A open closes A and opens B.
		if(openItem!=null&&openItem.isOpen()){
			openItem.toggle();
		}
		BbsItem item = adapter.getItem(position);
		if(item!=null){
			if(!item.equals(openItem)){
				openItem = item;
				openItem.toggle();
			}else{
				openItem = null;
			}
		}
		adapter.notifyDataSetChanged();
	}

	class NoticeAdapter extends BaseAdapter implements DragAndDropAdapter{

		Context mContext;
		ArrayList<BbsItem> items;
		LayoutInflater inflater;
		boolean isEmpty = false;
		int itemCount = 0;

		/**
		 * Notice bodies keyed by seq, filled by NoticeDetailTask and read by getView for expanded
		 * rows.
		 */
		HashMap<String, BbsItem> detailNotice;

		public NoticeAdapter(Context context) {
			mContext = context;
			inflater = LayoutInflater.from(mContext);
			items = new ArrayList<BbsData.BbsItem>();
			detailNotice = new HashMap<String, BbsData.BbsItem>();
		}

		public void addDetailNotice(String seq, BbsItem notice){
			detailNotice.put(seq, notice);
			notifyDataSetChanged();
		}

		public void setEmpty(boolean isEmpty){
			this.isEmpty = isEmpty;
		}

		@Override
		public boolean isEmpty() {
			// True when flagged after an empty first page or when nothing is loaded.
			return isEmpty || items.size()<=0;
		}

		@Override
		public void notifyDataSetChanged() {
			if(isEmpty()){
				bgLogo.setVisibility(View.GONE);
			}else{
				bgLogo.setVisibility(View.GONE);
			}
			super.notifyDataSetChanged();
		}

		@Override
		public long getItemId(int position) {
			// Relies on itemCount from the last getCount call and on seq being a decimal number,
			// otherwise parseLong throws.
			return itemCount==0?0:Long.parseLong(getItem(position).getSeq());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Type 0 is the placeholder row drawn when no items are loaded.
			if(getItemViewType(position)==0){
				if(convertView == null){
					convertView = inflater.inflate(R.layout.list_empty_item, parent, false);
				}

			}else{
				if(convertView == null){
					convertView = inflater.inflate(R.layout.setting_notice_item, parent, false);
				}

				BbsItem item = getItem(position);
				TextView title = (TextView)convertView.findViewById(R.id.notice_title);
				title.setText("\u2022 "+item.getTitle());

				ImageView arrow = (ImageView)convertView.findViewById(R.id.notice_img);

				if(item.isOpen()){
					//펼쳐진경우
					TextView contentText = (TextView)convertView.findViewById(R.id.notice_content);
					// Cleared first because convertView may be a recycled row still holding
					// another notice's text.
					contentText.setText("");
					BbsItem detail = null;
					try{
						detail = detailNotice.get(item.getSeq());
					}catch(Exception e){}
					if(detail!=null){
						contentText.setText(detail.getContent());
						convertView.findViewById(R.id.notice_content_layout).setVisibility(View.VISIBLE);
						arrow.setImageResource(R.drawable.list_arrow_down);
					}else{
						// While the body is not cached the content stays hidden; addDetailNotice
						// later redraws the list and this row then takes the branch above.
						downloadNoticeDetail(item.getSeq());
					}
				}else{
					convertView.findViewById(R.id.notice_content_layout).setVisibility(View.GONE);
					arrow.setImageResource(R.drawable.list_arrow);
				}
			}
			return convertView;
		}

		@Override
		public void startDrag(int index) {

		}

		@Override
		public void drag(int from, int to) {

		}

		@Override
		public void drop(int from) {

		}

		@Override
		public void delete(int position) {

		}

		@Override
		public int getCount() {
			// itemCount is refreshed only here and read by getItem, getItemViewType and getItemId,
			// so those assume getCount has run since the items last changed.
			itemCount = items.size();
			// While flagged empty, returns header plus footer count plus one placeholder position,
			// e.g. one header and no footers give 2.
			return isEmpty?(list.getHeaderViewsCount()+list.getFooterViewsCount()+1):itemCount;
		}

		@Override
		public BbsItem getItem(int position) {
			return itemCount==0?null:items.get(position);
		}

		@Override
		public int getItemViewType(int position) {
			return itemCount==0?0:1;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		public void setItems(List<BbsData.BbsItem> noticeList){
			items.clear();
			items.addAll(noticeList);
			notifyDataSetChanged();
		}

		public void addLastItems(List<BbsData.BbsItem> noticeList){
			items.addAll(noticeList);
			notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {
		downloadNotice(null);
	}

	@Override
	public void onMore() {
		try{
			if(adapter.getCount()>0){
				// The last loaded item's seq is the cursor for the next page.
				String seq = adapter.getItem(adapter.getCount()-1).getSeq();
				Log.d("test", "seq : "+seq);
				downloadNotice(seq);
			}else{
				downloadNotice(null);
			}
		}catch(Exception e){
			BaseLog.e(e);
		}
	}

	class NoticeTask extends AsyncTask<String, Void, HttpResultDTO<BbsData>>{

		KProgressDialog progress;

		/**
		 * Kept from params so onPostExecute knows whether this was a first page (null) or a page
		 * to append.
		 */
		String seq = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progress = KProgressDialog.show(getBaseActivity(), getResources().getString(R.string.notice_title), "로딩중..", getFragmentManager(), "noticeDetailProgress");
				if(adapter!=null){
					adapter.setEmpty(false);
					adapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				BaseLog.e(e);
			}
		}

		@Override
		protected HttpResultDTO<BbsData> doInBackground(String... params) {
			HttpResultDTO<BbsData> result;
			try {
				DataGetter dg = getDataGetter();
				try{
					seq = params[0];
				}catch(ArrayIndexOutOfBoundsException e){
					BaseLog.e(e);
				}
				result = dg.getNoticeList(seq);
			} catch (Exception e) {
				BaseLog.e(e);
				// Any failure becomes result code 1, which onPostExecute answers with the fail
				// dialog.
				result = new HttpResultDTO<BbsData>(1, "");
			}
			return result;
		}

		@Override
		protected void onPostExecute(HttpResultDTO<BbsData> result) {
			super.onPostExecute(result);
			if(progress!=null)progress.dismiss();
			list.resetMore();
			// Code 0 means success; a successful but empty response leaves the items unchanged.
			if(result.getResult()==0){
				if(result!=null)
					notice = result.getObject();

				if(notice!=null&&notice.getData()!=null&&notice.getData().size()>0){
					List<BbsItem> noticeList = notice.getData();
					if(seq==null){
						adapter.setItems(noticeList);
					}else{
						adapter.addLastItems(noticeList);
					}
				}
			}else{
				try {
					getBaseActivity().showFailDialog(R.string.fail_msg, "NoticeTask_fail");
				} catch (NotAttachedException e) {
					BaseLog.e(e);
				}
			}
			// notice keeps the last successful response, so after a failure this uses that earlier
			// page. 20 or more items enable "more"; e.g. 20 enables it, 7 disables it.
			if(notice!=null&&notice.getData()!=null&&notice.getData().size()>0){
				if(notice.getData().size()<20){
					list.setMoreEnable(false);
				}else{
					list.setMoreEnable(true);
				}
			}else{
				// An empty or failed first-page response flags the adapter empty, which shows the
				// single placeholder row.
				if(seq==null)adapter.setEmpty(true);
				list.setMoreEnable(false);
			}
			adapter.notifyDataSetChanged();

			// Cleared last so the next refresh or more request can start a new task.
			noticeTask=null;
		}

	}

	class NoticeDetailTask extends AsyncTask<String, Void, HttpResultDTO<BbsDetailData>>{

		KProgressDialog progress;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progress = KProgressDialog.show(getBaseActivity(), getResources().getString(R.string.notice_title), "로딩중..", getFragmentManager(), "noticeDetailProgress");
			} catch (Exception e) {
				BaseLog.e(e);
			}
		}

		@Override
		protected HttpResultDTO<BbsDetailData> doInBackground(String... params) {
			HttpResultDTO<BbsDetailData> result;
			try {
				String seq = params[0];
				result = getDataGetter().getNoticeDetail(seq);
			} catch (Exception e) {
				BaseLog.e(e);
				result = new HttpResultDTO<BbsDetailData>(1, "");
			}
			return result;
		}

		@Override
		protected void onPostExecute(HttpResultDTO<BbsDetailData> result) {
			super.onPostExecute(result);
			if(progress!=null)progress.dismiss();
			if(result.getResult()==0){
				BbsDetailData notice = result.getObject();
				// Keyed by the seq inside the detail, which getView looks up with the row's seq.
				adapter.addDetailNotice(notice.getDetailData().getSeq(), notice.getDetailData());
			}else{
				try {
					getBaseActivity().showFailDialog(R.string.fail_msg, "NoticeDetailTask_fail");
				} catch (NotAttachedException e) {}
			}
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// Back goes through the activity's back handling; close finishes the whole activity.
			switch(v.getId()){
			case R.id.backButton:
				getBaseActivity().onBackPressed();
				break;
			case R.id.closeButton:
				getBaseActivity().finish();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			BaseLog.e(e);
		}
	}
}
