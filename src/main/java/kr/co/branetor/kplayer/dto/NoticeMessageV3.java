/*
 * Notice popup message with a title, a body and buttons. Each button carries a link, a label, an
 * open target and its own exit flag.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class NoticeMessageV3 implements NoticeMessage {

	private static final long serialVersionUID = 5563888308573571419L;

	String title;
	String message;
	List<NoticeButtonV3> buttons;
	String force_exit;

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public List<? extends NoticeButton> getButtons() {
		// Returns the stored list itself, which may be null.
		return buttons;
	}

	/**
	 * Always returns false; a button's own isForceExit gives the per-button flag.
	 */
	@Override
	public boolean isForceExit() {
		return false;
	}

	public static class NoticeButtonV3 implements NoticeButton{
		private static final long serialVersionUID = -3126938282218402895L;
		String url;
		String button_title;
		String open_target;
		String force_exit;

		public String getUrl(){
			return this.url;
		}

		@Override
		public String getText() {
			return button_title;
		}

		public boolean isForceExit(){
			// Only an exact "Y" counts; null, "N" or a lowercase "y" gives false.
			return force_exit !=null && force_exit.equals("Y");
		}

		@Override
		public String getOpenTarget() {
			return open_target;
		}
	}
}
