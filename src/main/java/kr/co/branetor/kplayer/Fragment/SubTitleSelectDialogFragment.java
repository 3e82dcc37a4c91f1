/*
 * A frameless dialog that lists caption tracks as rows built in code. The caller sets the list,
 * the listener and the selected index before the view is created, because init reads them only
 * once. The first row is "Off", tagged -1. Each caption then gets a row tagged with its list
 * index, and the selected one is drawn in blue. A click passes that tag to the listener and
 * dismisses the dialog.
 */
package kr.co.branetor.kplayer.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.app.DialogFragment;

import java.util.List;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.dto.StreamItem;

public class SubTitleSelectDialogFragment extends DialogFragment implements View.OnClickListener {
    private LinearLayout mDialogContainer;
    private View v;
    private Dialog mDialog;
    /**
     * Rows built in init never get an id assigned, so they keep View.NO_ID and never match this
     * value. Every row click therefore reaches the listener.
     */
    private int CANCEL_BUTTON_ID = 1;
    private List<? extends StreamItem.CaptionStreamItem> mSubTitleList;
    private OnSubTitleListener mListener;
    /**
     * -1 highlights no caption row. The "Off" row is always black, whatever this value is.
     */
    private int mSetSubTitleIndex = -1;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = super.onCreateDialog(savedInstanceState);

        mDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_no_padding);
        return mDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.subtitle_select_dialog, container, false);
        // The root view floats in with the float_in animation when it is first shown.
        v.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.float_in));
        init();
        return v;
    }

    private void init() {
        mDialogContainer = (LinearLayout) v.findViewById(R.id.dialogContainer);
        // A null list leaves the container empty, with no "Off" row either.
        if(mSubTitleList != null){
            LinearLayout mainLayout = null;
            LinearLayout itemLayout = null;
            TextView offText = null;
            mainLayout = new LinearLayout(getActivity());
            // Choosing "Off" sends -1 to the listener.
            mainLayout.setTag(-1);
            mainLayout.setGravity(Gravity.CENTER);
            mainLayout.setOrientation(LinearLayout.HORIZONTAL);
            mainLayout.setOnClickListener(this);
            offText = new TextView(getActivity());
            offText.setText("Off");
            offText.setTextColor(Color.BLACK);
            offText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            offText.setTypeface(null, Typeface.BOLD);
            mainLayout.addView(offText,createParams());
            mDialogContainer.addView(mainLayout, createLayoutParams());
            for (int i=0; i<mSubTitleList.size(); i++){

                StreamItem.CaptionStreamItem subTitle = mSubTitleList.get(i);


                itemLayout = new LinearLayout(getActivity());
                itemLayout.setGravity(Gravity.CENTER);
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                // The tag is the index into mSubTitleList, and onClick unboxes it as an Integer.
                itemLayout.setTag(i);
                itemLayout.setOnClickListener(this);

                TextView qualityText = new TextView(getActivity());
                qualityText.setText(subTitle.getCaptionLabel());
                qualityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                qualityText.setTypeface(null, Typeface.BOLD);
                itemLayout.addView(qualityText, createParams());

                if(mSetSubTitleIndex == i)
                    qualityText.setTextColor(0xFF3A88C9);
                else
                    qualityText.setTextColor(Color.BLACK);

                // Caption rows get a 30 dp top margin. The "Off" row has none.
                mDialogContainer.addView(itemLayout, createItemLayoutParams());
            }
        }
    }

    /**
     * Must be called before the view is created. Later changes do not rebuild the rows.
     */
    public void setSubTitleList(List<? extends StreamItem.CaptionStreamItem> subTitleList){
        mSubTitleList = subTitleList;
    }

    public void setOnSubTitleListener(OnSubTitleListener listener){
        mListener = listener;
    }
    public interface OnSubTitleListener{
        public void selecSubTitle(int selectIndex);
    }

    public void setSelectSubTitleIndex(int index){
        mSetSubTitleIndex = index;
    }

    private LinearLayout.LayoutParams createItemLayoutParams() {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        // Converts 30 dp to pixels with the display density, for example 60 px at density 2.0. The
        // cast truncates fractions.
        int itemMargin_int = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());


        linearParams.topMargin = itemMargin_int;


        return linearParams;
    }

    /**
     * A square of 25 dp on each side, for example 50 px at density 2.0.
     */
    private LinearLayout.LayoutParams createIconParams() {
        int width = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                width, height);

        return linearParams;

    }

    private LinearLayout.LayoutParams createParams() {

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        return linearParams;

    }

    private LinearLayout.LayoutParams createLayoutParams() {

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        return linearParams;
    }


    /**
     * A listener must be set before any row is clicked, because it is called without a null check.
     * The dialog is dismissed after every click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() != CANCEL_BUTTON_ID) {
            int selectIndex = (Integer)v.getTag();
            mListener.selecSubTitle(selectIndex);
        }
        this.dismiss();
    }
}
