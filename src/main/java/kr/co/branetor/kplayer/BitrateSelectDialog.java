/*
 * Frameless dialog that lists bitrate labels as tappable rows, marks the currently selected one
 * with a check icon, and ends with a divider and a cancel row. The caller sets the list, the
 * selected index and a listener before the view is created, because init reads them in
 * onCreateView. Tapping a bitrate row reports its index in the original list to the listener;
 * every tap, including cancel, dismisses the dialog.
 */
package kr.co.branetor.kplayer;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class BitrateSelectDialog extends DialogFragment
		implements
			View.OnClickListener {

	private View v;
	private LinearLayout mDialogContainer;
	private List<String> mQualityList; // 비트레이트 리스트
	/**
	 * View id given only to the cancel row. Bitrate rows carry no id, so onClick uses this value
	 * to tell the two kinds of row apart.
	 */
	private int CANCEL_BUTTON_ID = 1;
	private Dialog mDialog;
	private int mlistIndex = -1;// 선택된 인덱스
	private OnBitrateSelectListener mListener; // 클릭 리스너

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The window background is swapped on the dialog that the superclass creates with the
		// style chosen in onCreate.
		Dialog d = super.onCreateDialog(savedInstanceState);
		mDialog = d;
		mDialog.getWindow()
				.setBackgroundDrawableResource(
						R.drawable.dialog_background_no_padding);
		return d;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is reused from the subtitle selection dialog; only its dialogContainer is
		// filled in here.
		v = inflater.inflate(R.layout.subtitle_select_dialog, container, false);
		v.setAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.float_in));
		init();
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style must be set here, before onCreateDialog runs, or it would not apply.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme);
	}

	private void init() {
		mDialogContainer = (LinearLayout) v.findViewById(R.id.dialogContainer); // 다이얼로그 전체 컨테이너
		// With no list set, the dialog shows without even a cancel row.
		if (mQualityList == null)
			return;

		for (int i = 0; i < mQualityList.size(); i++) {
			String bitrate = mQualityList.get(i); // 비트레이트
			// Empty labels produce no row.
			if (TextUtils.isEmpty(bitrate))
				continue;

			// Labels whose digits read as zero are skipped, but labels with no digits are kept.
			// For example, "0 kbps" reduces to "0" and is dropped, while "Auto" reduces to "" and
			// stays.
			String bitrateDigits = bitrate.replaceAll("[\\D]", ""); // 비트레이트값
			if (bitrateDigits.length() > 0
					&& Integer.valueOf(bitrateDigits) == 0)
				continue;

			LinearLayout itemLayout = new LinearLayout(getActivity()); // 각각의
																		// row
			itemLayout.setOrientation(LinearLayout.HORIZONTAL);
			// The tag holds the position in the full list, not the visible row number. In ["",
			// "500k", "1000k"], the "1000k" row is tagged 2 even though it is the second row
			// shown.
			itemLayout.setTag(i);
			itemLayout.setOnClickListener(this);

			TextView bitrateTextView = new TextView(getActivity()); // 비트레이트 값
			bitrateTextView.setText(bitrate);
			itemLayout.addView(bitrateTextView, createBitrateParams()); // row에
																		// 비트레이트
																		// 값
																		// 추가

			if (mlistIndex == i) {
				// Only the row matching mlistIndex is highlighted and gets the check icon. The
				// default of -1 matches no row.
				bitrateTextView.setTextColor(getResources().getColor(
						R.color.player_quality_text_enable_color));
				ImageView selectIcon = new ImageView(getActivity()); // 비트레이트
																		// 선택
																		// 아이콘
				selectIcon.setImageResource(R.drawable.layer_icon_check);
				itemLayout.addView(selectIcon, createSelectIconParams()); // row에
																			// 비트레이트
																			// 선택
																			// 아이콘
																			// 추가
			}
			mDialogContainer.addView(itemLayout, createItemLayoutParams()); // 비트레이트,아이콘
																			// row
																			// 를
																			// 다이얼로그
																			// 전체
																			// 컨테이너에
																			// 추가
		}

		TextView line = new TextView(getActivity()); // 취소버튼 위 구분선
		line.setBackgroundResource(R.drawable.layer_bg_line);
		mDialogContainer.addView(line, createLineParams());

		// The cancel row is always added last, after the divider.
		LinearLayout itemLayout = new LinearLayout(getActivity()); // 취소버튼
		itemLayout.setId(CANCEL_BUTTON_ID);
		itemLayout.setOrientation(LinearLayout.HORIZONTAL);
		itemLayout.setOnClickListener(this);

		ImageView cancelIcon = new ImageView(getActivity());
		cancelIcon.setImageResource(R.drawable.layer_btn_x);

		TextView cancelTitle = new TextView(getActivity());
		cancelTitle.setText(getString(R.string.cancel));

		itemLayout.addView(cancelIcon, createIconParams());
		itemLayout.addView(cancelTitle, createBitrateParams());

		mDialogContainer.addView(itemLayout, createItemLayoutParams());

	}

	public void setBitrateList(List<String> list) {
		this.mQualityList = list;
	}

	public void setSelectBitrateIndex(int selectIndex) {
		this.mlistIndex = selectIndex;
	}

	public void setOnBitrateSelectListener(OnBitrateSelectListener listener) {
		this.mListener = listener;
	}

	/**
	 * Helpers that convert fixed dp sizes into pixels for the current display. For example, the 19
	 * dp left margin is 57 px at density 3.0.
	 */
	private LinearLayout.LayoutParams createBitrateParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		params.leftMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 19f, getResources()
						.getDisplayMetrics());
		return params;
	}

	private LinearLayout.LayoutParams createItemLayoutParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 18f, getResources()
						.getDisplayMetrics());
		return params;
	}

	private LinearLayout.LayoutParams createIconParams() {
		int iconWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 25f, getResources()
						.getDisplayMetrics());
		int iconHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 25f, getResources()
						.getDisplayMetrics());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				iconWidth, iconHeight);
		return params;
	}

	private LinearLayout.LayoutParams createLineParams() {
		int height = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1f, getResources()
						.getDisplayMetrics());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, height);
		params.topMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 24f, getResources()
						.getDisplayMetrics());
		return params;
	}

	private LinearLayout.LayoutParams createSelectIconParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		params.leftMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
						.getDisplayMetrics());
		return params;
	}

	/**
	 * Bitrate rows hand their tagged index to mListener, which must already be set when a row is
	 * tapped. All clicks then dismiss the dialog.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() != CANCEL_BUTTON_ID) {
			int index = (Integer) v.getTag();
			mListener.selectBitrate(index);
		}
		dismiss();
	}

	public interface OnBitrateSelectListener {
		public void selectBitrate(int index);
	}

}
