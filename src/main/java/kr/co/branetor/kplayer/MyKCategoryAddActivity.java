/*
 * Screen for entering a playlist title. Its heading reads as edit when an "item" extra is passed
 * and as create otherwise, and the field is prefilled from the "lastTitle" extra. Confirming, by
 * button or by the keyboard's done action, checks the title and returns it together with the
 * untouched item as a RESULT_OK result, then finishes. Touching the field forces the keyboard to
 * show again.
 */
package kr.co.branetor.kplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;

import kr.co.branetor.kplayer.dialog.KToast;

public class MyKCategoryAddActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, View.OnTouchListener {
    public static final String EXTRA_TITLE = "title";
    private InputMethodManager imm;
    private EditText titleText;
    private String lastText;
    /**
     * Copied unchanged into the result so the caller can tell which entry was edited; it stays
     * null when creating.
     */
    private Serializable item;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_k_category_add_activity);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        findViewById(R.id.confirmButton).setOnClickListener(this);
        findViewById(R.id.backButton).setOnClickListener(this);
        titleText = (EditText) findViewById(R.id.titleText);
        titleText.setOnTouchListener(this);
        titleText.setOnEditorActionListener(this);
        lastText = getIntent().getStringExtra("lastTitle");
        item = getIntent().getSerializableExtra("item");
        
        if (item!=null) {
            ((TextView)findViewById(R.id.title)).setText(R.string.my_k_edit_playlist);
        } else {
            ((TextView)findViewById(R.id.title)).setText(R.string.my_k_playlist_create);
        }
        
        if (lastText!=null)
            titleText.setText(lastText);
        // Forces the keyboard up so the title can be typed as soon as the screen appears.
        imm.showSoftInput(titleText, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.backButton:
            onBackPressed();
            break;
        case R.id.confirmButton:
            addCategory(titleText.getText().toString());
            break;
        }

    }

    public void addCategory(String title) {
        // Rejects null, empty and whitespace-only titles: "   " trims to length 0 and shows the
        // empty-title toast.
        if (title == null || title.length() == 0 || title.trim().length() == 0) {
            KToast.makeText(this, getString(R.string.category_empty_text), Toast.LENGTH_SHORT).show();
        }else if(title.length() >30){
        	KToast.makeText(this, getString(R.string.category_limited_text), Toast.LENGTH_SHORT).show();
        }else{
            Intent intent = new Intent();
            intent.putExtra(EXTRA_TITLE, title);
            // Passed through even when null, so the caller always receives an "item" extra.
            intent.putExtra("item", item);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            findViewById(R.id.confirmButton).performClick();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        imm.showSoftInput(titleText, InputMethodManager.SHOW_FORCED);
        // Returning false lets the touch continue to the field's normal handling, such as focus
        // and cursor placement.
        return false;
    }

}
