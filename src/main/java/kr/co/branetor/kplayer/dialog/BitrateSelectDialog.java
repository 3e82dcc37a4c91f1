/*
 * A bottom-sheet style list lets the user pick one bitrate from a list of strings such as "1M",
 * "2M" or "5M", and reports the chosen list index through OnBitrateSelectListener. The caller
 * first fills the list, the selected index and the listener through the setters, then calls
 * show(immersive, ...). When the fragment inflates its view, init reads that state and builds one
 * title row plus one row per displayable entry. A click on an entry row passes that row's list
 * index to the listener and dismisses the dialog.
 */
package kr.co.branetor.kplayer.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import kr.co.branetor.kplayer.R;

public class BitrateSelectDialog extends DialogFragment implements View.OnClickListener {

    private Dialog mDialog;
    private List<String> mQualityList;
    /**
     * The title row gets this id, so onClick can tell it apart from entry rows, which keep the
     * default id; tapping the title does nothing and the dialog stays open.
     */
    private int CANCEL_BUTTON_ID = 0x1;
    private OnBitrateSelectListener mListener;
    private View v;
    /**
     * -1 matches no loop index, so no row is highlighted until setSelectBitrateIndex is called.
     */
    private int mlistIndex = -1;
    private LinearLayout mDialogContainer;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is built with the no-title style and theme set in onCreate, which runs
        // before this.
        mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_no_padding);
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // init runs during view creation and reads mQualityList and mlistIndex, so setBitrateList
        // and setSelectBitrateIndex must be called before show for the rows and the highlight to
        // appear.
        v = inflater.inflate(R.layout.subtitle_select_dialog, container, false);
        Animation ani = AnimationUtils.loadAnimation(getActivity(), R.anim.float_in);
        v.setAnimation(ani);
        init();
        return v;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE , R.style.AppTheme);
    }






    /**
     * Shows the fragment, then applies system UI flags to the dialog's own decor view, because the
     * dialog window does not take the activity's flags.
     */
    public void show(Boolean immersive, FragmentManager fragmentManager, String TAG) {
        int bit = 0;
        show(fragmentManager, TAG);
        // Commits the show transaction at once so the dialog exists and getDialog() returns it on
        // the lines below.
        getFragmentManager().executePendingTransactions();


        if (immersive) {


            // With immersive on, the six flags are ORed into one mask that lays the content out
            // full screen and hides both the status bar and the navigation bar, which stay hidden
            // until the user swipes.
            bit = bit | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            bit = bit | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            bit = bit | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            bit = bit | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar
            bit = bit | View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
            bit = bit | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;



            getDialog().getWindow().getDecorView().setSystemUiVisibility(bit);
        }else{
            // bit is still 0 here, so any system UI flags on the dialog's decor view are cleared.
            getDialog().getWindow().getDecorView().setSystemUiVisibility(bit);
        }

        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * Builds the rows in code into the inflated container; with no list set, the container gets no
     * rows at all.
     */
    private void init() {

        mDialogContainer = v.findViewById(R.id.dialogContainer);

        if (mQualityList != null) {

            LinearLayout title_qu_container = new LinearLayout(getActivity());
            // Only the title row carries CANCEL_BUTTON_ID; see onClick.
            title_qu_container.setId(CANCEL_BUTTON_ID);
            title_qu_container.setGravity(Gravity.LEFT);
            title_qu_container.setOrientation(LinearLayout.VERTICAL);
            title_qu_container.setOnClickListener(this);

            TextView tv_title_text = new TextView(getActivity());
            tv_title_text.setText(getString(R.string.select_vitrate));
            tv_title_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tv_title_text.setTypeface(null, Typeface.BOLD);
            tv_title_text.setTextColor(getResources().getColor(R.color.black));
            title_qu_container.addView(tv_title_text, titleLayoutParams());
            mDialogContainer.addView(title_qu_container, createLayoutParams());

            for (int i = 0; i < mQualityList.size(); i++) {
                String vi = mQualityList.get(i);
                // Null or empty entries are skipped and get no row.
                if (!TextUtils.isEmpty(vi)) {
                    // Keeps only the digits: "2M" becomes "2" and then 2, while "0M" gives 0 and
                    // that entry is skipped. An entry without digits is shown as given. More
                    // digits than fit in an int make Integer.valueOf throw NumberFormatException.
                    String viNumber = vi.replaceAll("[\\D]", "");

                    if (viNumber.length() == 0 || Integer.valueOf(viNumber) != 0) {
                        LinearLayout item_layout = new LinearLayout(getActivity());
                        item_layout.setGravity(Gravity.LEFT);
                        item_layout.setOrientation(LinearLayout.VERTICAL);
                        // The tag is the index in mQualityList, not the position on screen: for
                        // ["0M", "1M", "2M"] the "0M" entry is skipped and the "1M" row still
                        // carries 1, which is the value passed to the listener.
                        item_layout.setTag(i);
                        item_layout.setOnClickListener(this);

                        LinearLayout title_container = new LinearLayout(getActivity());
                        title_container.setOrientation(LinearLayout.HORIZONTAL);

                        ImageView iv_icon_selected = new ImageView(getActivity());
                        iv_icon_selected.setImageResource(R.drawable.vector_smart_object);
                        title_container.addView(iv_icon_selected, iconLayoutParams());
                        iv_icon_selected.setVisibility(View.INVISIBLE);

                        TextView tv_selected_text = new TextView(getActivity());
                        // Only "1M", "2M" and "5M" get a label; any other entry that passes the
                        // filter gets a row whose text is never set.
                        if (vi.equals("1M")) {
                            tv_selected_text.setText("일반화질");
                        } else if (vi.equals("2M")) {
                            tv_selected_text.setText("고화질");

                        } else if (vi.equals("5M")) {
                            tv_selected_text.setText("초고화질");
                        }
                        tv_selected_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                        tv_selected_text.setTextColor(getResources().getColor(R.color.black));
                        title_container.addView(tv_selected_text, quLayoutParams());

                        item_layout.addView(title_container, createBitrateParams());

                        // mlistIndex is compared with the list index, so it must be given in the
                        // same numbering as the tags.
                        if (mlistIndex == i) {
                            tv_selected_text.setTextColor(getResources().getColor(R.color.player_quality_text_enable_color));
                            iv_icon_selected.setVisibility(View.VISIBLE);
                        }

                        mDialogContainer.addView(item_layout, createItemLayoutParams());
                    }
                }
            }
        }
    }

    public void setBitrateList(List<String> quality) {
        mQualityList = quality;
    }

    public void setSelectBitrateIndex(int selectedBitrateIndex) {
        mlistIndex = selectedBitrateIndex;
    }

    public void setOnBitrateSelectListener(OnBitrateSelectListener listener) {
        mListener = listener;
    }

    public interface OnBitrateSelectListener {
        void selectBitrate(int index);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != CANCEL_BUTTON_ID) {
            // Entry rows always have an Integer tag set in init, so the cast unboxes the list
            // index.
            int selectIndex = (int) v.getTag();
            mListener.selectBitrate(selectIndex);
            dismiss();
        }
    }

    private LinearLayout.LayoutParams createBitrateParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private LinearLayout.LayoutParams createLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private LinearLayout.LayoutParams titleLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converts 31dp to pixels for the current density and truncates: at density 2.0 this is 62
        // px, at 1.5 it is 46.5 and becomes 46.
        params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 31, getResources().getDisplayMetrics());
        return params;
    }

    private LinearLayout.LayoutParams quLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 20, getResources().getDisplayMetrics());
        return params;
    }

    private LinearLayout.LayoutParams iconLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 31, getResources().getDisplayMetrics());
        return params;
    }

    private LinearLayout.LayoutParams createItemLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 30.5dp of space above each entry row; at density 1.5 this is 45.75 px, truncated to 45.
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 30.5, getResources().getDisplayMetrics());
        return params;
    }

}
