/*
 * Shows one notice as plain text in a single TextView. The message and the view can arrive in
 * either order, so both setNoticeMsg and onCreateView call show(), and the text appears once both
 * exist.
 */
package kr.co.branetor.kplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kr.co.branetor.kplayer.dto.Message;

/** One notice: its title, date and text; no message (null) shows nothing. */
public class NoticeDetailFragment extends BaseFragment {
	private TextView textView;
	private Message message;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		textView = new TextView(inflater.getContext());
		show();
		return textView;
	}

	public void setNoticeMsg(Message message) {
		this.message = message;
		show();
	}

	private void show() {
		// A message set before onCreateView only waits in the field here.
		if (textView == null) {
			return;
		}
		// No message gives empty text; otherwise it shows the title, then the date, a blank line
		// and the contents.
		textView.setText(message == null ? "" : message.getTitle() + "\n" + message.getRegisterDate() + "\n\n" + message.getContents());
	}
}
