/*
 * Shows a queue of notices one at a time as non-cancelable dialogs and reports each button press
 * to a listener. checkNotice takes the first message off the list, builds a dialog for it and
 * shows it. A button click can finish the activity, continue to the next notice, or hand a URL to
 * the listener. Once the list is empty, the listener's onNoticeCheckFinish runs.
 */
package kr.co.branetor.commonlibproject.module;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.List;

import kr.co.branetor.commonlibproject.dialog.KBSCommonAlertDialog;
import kr.co.branetor.commonlibproject.dto.KBSCommonNoticeButton;
import kr.co.branetor.commonlibproject.dto.KBSCommonNoticeMessage;
import kr.co.branetor.kplayer.R;

public class KBSCommonIntroNoticeModule {
	/**
	 * Shared with the caller rather than copied, so checkNotice's remove(0) shrinks the caller's
	 * list and each notice is shown once.
	 */
	List<? extends KBSCommonNoticeMessage> mMsgs;
	Activity activity;
	Kbscommon_OnNoticeActionListener mListener;
	/**
	 * The most recently built dialog, replaced on every showNotice call.
	 */
	KBSCommonAlertDialog mNoticeDialog;
	
	/**
	 * onUrlRequest fires for buttons with a non-empty URL, and onNoticeCheckFinish fires once the
	 * queue is exhausted.
	 */
	public interface Kbscommon_OnNoticeActionListener {
		public void onUrlRequest(KBSCommonNoticeMessage msg, KBSCommonNoticeButton url);
		public void onNoticeCheckFinish();
	}
	
	public KBSCommonIntroNoticeModule(List<? extends KBSCommonNoticeMessage> msgs, Activity activity, Kbscommon_OnNoticeActionListener listener) {
		this.mMsgs = msgs;
		this.activity = activity;
		this.mListener = listener;
	}
	
	/**
	 * 공지가 출력되었는지 체크
	 * @return 출력 되었다면 true, 아니면 false
	 */
	public boolean isDialogVisible() {
		// False before any notice has been shown, because the field is still null.
		if(mNoticeDialog != null && mNoticeDialog.isShowing()) 
			return true;
		else
			return false;
	}
	
	/**
	 * 공지체크
	 */
	public synchronized void checkNotice() {
		// An empty list goes straight to onNoticeCheckFinish without showing any dialog.
		if(this.mMsgs.size() > 0)
			showNotice(mMsgs.remove(0));
		else{
			if(mListener != null) 
				mListener.onNoticeCheckFinish();
		}
	} 
	
	/**
	 * 공지를 출력한다.
	 * @param message 출력할 공지
	 */
	private void showNotice(KBSCommonNoticeMessage message){
		synchronized (this) {
			KBSCommonAlertDialog.Builder builder = new KBSCommonAlertDialog.Builder(this.activity);
			builder.setTitle(message.getTitle());
			builder.setMessage(message.getMessage());
			// With no cancel, the only way out of a notice is one of its buttons, so the chain
			// cannot be skipped.
			builder.setCancelable(false);
			this.mNoticeDialog = builder.create();
			
			//공지 Button 은 최대 3개 출력
			int maxButtonSize = 3;
			
			// Extra buttons beyond the third are dropped; for example, 5 buttons become 3.
			int size = message.getButtons().size();
			if(size > maxButtonSize) size = maxButtonSize;
			
			//버튼값 세팅
			for (int i = 0; i < size; i++) {
				KBSCommonNoticeButton btnModel = message.getButtons().get(i);
				
				int which = R.id.negButton;
				// Buttons map by position: index 0 to negButton, 1 to neuButton and 2 to
				// posButton.
				if(i == 0){
					which = R.id.negButton;
				}else if(i == 1){
					which = R.id.neuButton;
				}else if(i == 2){
					which = R.id.posButton;
				}
				
				mNoticeDialog.setButton(which, btnModel.getText(), new NoticeDialogClickListener(message, btnModel));
			}
			
			this.mNoticeDialog.show();
		}
	}
	
	/**
	 * 공지 버튼 클릭 이벤트 리스너
	 */
	class NoticeDialogClickListener implements DialogInterface.OnClickListener {
		KBSCommonNoticeButton btn;
		KBSCommonNoticeMessage msg;

		NoticeDialogClickListener(KBSCommonNoticeMessage msg, KBSCommonNoticeButton btn) {
			this.btn = btn;
			this.msg = msg;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {

			//URL 요청
			if(btn.getUrl() != null && btn.getUrl().length() > 0){
				// In this branch checkNotice is not called, so no further notices are shown after
				// a URL button.
				if(mListener != null)
					mListener.onUrlRequest(this.msg, this.btn);

				if (btn.isForceExit()) {
					KBSCommonIntroNoticeModule.this.activity.finish();
				}
			}else{
				if (btn.isForceExit()) {
					KBSCommonIntroNoticeModule.this.activity.finish();
				} else {
					// Runs before dismiss, so the next dialog is already built and shown when this
					// one closes.
					checkNotice();
				}
			}
			
			dialog.dismiss();
		}
	}

	public void setOnNoticeActionListener(Kbscommon_OnNoticeActionListener l) {
		this.mListener = l;
	}
	
}
