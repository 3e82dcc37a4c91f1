package kr.co.branetor.kplayer.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kr.co.branetor.kplayer.MainActivity;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.view.CheckableImageButton;

/**
 * The media controller of the simple mode: the full controller plus the simple mode's big
 * buttons (TV/radio tabs, volume, channel up/down, voice record, general mode, caption), all
 * handled by one click listener.
 */
public class KSimpleMediaControllerView extends KMediaControllerView {
	private static final int[] SIMPLE_BUTTONS = {R.id.tvTap, R.id.radioTap, R.id.volume_up_btn, R.id.volume_down_btn,
			R.id.channel_up_btn, R.id.channel_down_btn, R.id.rec_button, R.id.general_button, R.id.only_rec_button,
			R.id.expandOrShrink, R.id.orientation_btn, R.id.general_mode_btn, R.id.caption_btn};

	private MainActivity mainActivity;

	public KSimpleMediaControllerView(Context context) {
		super(context);
	}

	public KSimpleMediaControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sends the clicks of the simple mode's buttons to the listener. */
	public void setRecClickListener(View.OnClickListener listener) {
		for (int id : SIMPLE_BUTTONS) {
			View button = findViewById(id);
			if (button != null) {
				button.setOnClickListener(listener);
			}
		}
	}

	public void setMainActivity(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public MainActivity getMainActivity() {
		return mainActivity;
	}

	public CheckableImageButton getCaptionButton() {
		return (CheckableImageButton) findViewById(R.id.caption);
	}
}
