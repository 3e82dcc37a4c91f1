/*
 * Dialog that lists caption streams and reports which one the user picks. The caller must set the
 * list, the listener and the selected index before the view is created, because init reads them
 * only once, in onCreateView. Rows are built in code: an optional "caption cancel" row tagged -1,
 * one row per caption tagged with its list position, a divider, and a cancel row marked by a view
 * id instead of a tag. Clicking a tagged row passes its tag to the listener, and every click
 * dismisses the dialog.
 */
package kr.co.branetor.kplayer;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.util.List;

import kr.co.branetor.kplayer.dto.StreamItem;
import kr.co.branetor.kplayer.view.WebImageView;

public class SubTitleSelectDialogFragment extends DialogFragment implements
        View.OnClickListener {

    private View v;
    private Dialog mDialog;
    private OnSubTitleListener mListener;
    private List<StreamItem.CaptionStreamItem> mSubTitleList;
    /**
     * -1 means no caption is selected; any value of 0 or more adds the "caption cancel" row at the
     * top.
     */
    private int mSetSubTitleIndex = -1;
    private LinearLayout mDialogContainer;
    /**
     * Set as the view id of the bottom cancel row; onClick checks for this id because that row has
     * no tag.
     */
    private int CANCEL_BUTTON_ID = 1;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        mDialog = d;
        // Replaces the window background with a drawable that has no padding.
        mDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_no_padding);
        return d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.subtitle_select_dialog, container, false);
        // The float_in animation is attached to the root so the content animates when it first
        // appears.
        v.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.float_in));
        init();
        return v;
    }

    private void init() {
        mDialogContainer = (LinearLayout) v.findViewById(R.id.dialogContainer);
        // With no list the container stays empty: no caption rows, divider or cancel row are
        // added.
        if (mSubTitleList == null) {
            return;
        }

        if (mSetSubTitleIndex > -1) {
            LinearLayout cancelLayout = new LinearLayout(getActivity());
            cancelLayout.setOrientation(LinearLayout.HORIZONTAL);
            // This tag reaches the listener as -1, which asks for captions to be turned off.
            cancelLayout.setTag(-1);
            cancelLayout.setOnClickListener(this);

            TextView captionCancel = new TextView(getActivity());
            captionCancel.setText(getString(R.string.caption_cancel));
            cancelLayout.addView(captionCancel, createCaptionCancelParams());
            mDialogContainer.addView(cancelLayout, createItemLayoutParams());

        }

        for (int i = 0; i < mSubTitleList.size(); i++) {
            StreamItem.CaptionStreamItem item = mSubTitleList.get(i);
            LinearLayout itemLayout = new LinearLayout(getActivity());
            itemLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The tag is the list position, so the index given to the listener points straight
            // back into mSubTitleList.
            itemLayout.setTag(i);
            itemLayout.setOnClickListener(this);
            WebImageView icon = new WebImageView(getActivity());
            icon.setURL(item.getImageUrl());

            TextView language = new TextView(getActivity());
            language.setText(item.getCaptionLabel());

            itemLayout.addView(icon, createIconParams());
            itemLayout.addView(language, createLanguageParams());

            // The check mark appears only on the row whose position equals the selected index; an
            // index past the end shows no check mark but still adds the top "caption cancel" row.
            if (mSetSubTitleIndex == i) {
                ImageView selectIcon = new ImageView(getActivity());
                selectIcon.setImageResource(R.drawable.layer_icon_check);
                itemLayout.addView(selectIcon, createSelectIconParams());
            }

            mDialogContainer.addView(itemLayout, createItemLayoutParams());
        }

        TextView line = new TextView(getActivity());
        line.setBackgroundResource(R.drawable.layer_bg_line);
        mDialogContainer.addView(line, createLineParams());


        LinearLayout itemLayout = new LinearLayout(getActivity());
        // Its id, not a tag, is what marks this as the row that closes the dialog without a
        // choice.
        itemLayout.setId(CANCEL_BUTTON_ID);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setOnClickListener(this);

        ImageView cancelIcon = new ImageView(getActivity());
        cancelIcon.setImageResource(R.drawable.layer_btn_x);

        TextView cancelTitle = new TextView(getActivity());
        cancelTitle.setText(getString(R.string.cancel));

        itemLayout.addView(cancelIcon, createIconParams());
        itemLayout.addView(cancelTitle, createLanguageParams());

        mDialogContainer.addView(itemLayout, createItemLayoutParams());

    }

    public void setSubTitleList(List<StreamItem.CaptionStreamItem> list) {
        mSubTitleList = list;
    }

    public void setOnSubTitleListener(OnSubTitleListener l) {
        mListener = l;
    }

    public void setSelectSubTitleIndex(int index) {
        mSetSubTitleIndex = index;
    }

    private LayoutParams createItemLayoutParams() {
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Converts dp to pixels for the current screen: 18 dp at density 2.0 gives 36 px, and the
        // cast truncates any fraction.
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        return params;
    }

    private LayoutParams createIconParams() {
        // Icons are fixed at 25 dp square, for example 75 x 75 px at density 3.0.
        int iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        int iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        LayoutParams params = new LayoutParams(iconWidth, iconHeight);
        return params;
    }

    private LayoutParams createLanguageParams() {
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, getResources().getDisplayMetrics());
        return params;
    }

    private LayoutParams createCaptionCancelParams() {
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        // 44 dp equals the 25 dp icon plus the 19 dp label margin, so the "caption cancel" text
        // lines up with the caption labels in the rows below.
        params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        return params;
    }

    private LayoutParams createLineParams() {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                height);
        // A 1 dp tall, full-width divider placed 24 dp below the last caption row.
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        return params;
    }

    private LayoutParams createSelectIconParams() {
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        return params;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != CANCEL_BUTTON_ID) {
            // Every tagged row holds an Integer tag, which is unboxed here; the cancel row is the
            // only one with no tag and is filtered out by its id above.
            int index = (int) v.getTag();
            mListener.selecSubTitle(index);
        }
        dismiss();
    }

    /**
     * Receives either a position in the caption list or -1 for the "caption cancel" row.
     */
    public interface OnSubTitleListener {
        public void selecSubTitle(int index);
    }


}
