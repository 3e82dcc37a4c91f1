package kr.co.branetor.kplayer.player;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.view.WebImageView;
import kr.co.branetor.kplayer.view.controller.IMediaControllerView;
import kr.co.branetor.kplayer.view.controller.KMediaControllerView;

/**
 * The outside player's controller: the main controller with a blind over the media view, showing
 * the picture of the play request. expandOrShrink turns the blind on and off, then tells the
 * listener of the click.
 */
public class KPlayerMediaControllerView extends KMediaControllerView {
	private final WebImageView blindView;
	private IMediaControllerView.OnControllerActionListener actionListener;

	public KPlayerMediaControllerView(Context context) {
		super(context);
		blindView = new WebImageView(context);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		param.addRule(RelativeLayout.ALIGN_TOP, R.id.mediaView);
		param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mediaView);
		addView(blindView, 1, param);
		blindView.setVisibility(View.GONE);
		getExpandOrShrink().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				blindView.setVisibility(isBlindViewVisible() ? View.GONE : View.VISIBLE);
				if (actionListener != null) {
					actionListener.onClick(v);
				}
			}
		});
	}

	@Override
	public void setOnControllerActionListener(IMediaControllerView.OnControllerActionListener listener) {
		super.setOnControllerActionListener(listener);
		actionListener = listener;
	}

	public void setPlayImageUrl(String url) {
		blindView.setURL(url);
	}

	public boolean isBlindViewVisible() {
		return blindView.getVisibility() == View.VISIBLE;
	}
}
