/*
 * Shows one of two panels in a dialog: a help panel listing spoken channel commands, or a
 * listening panel while the platform SpeechRecognizer captures speech in ko-KR. mSpeechDialogType,
 * set by showSpeechInfoRecognition or showSpeechRecognition, decides which panel onCreate builds
 * the first time the dialog is shown. showSpeechRecognition never calls show itself: it starts the
 * recognizer behind a progress dialog, and the dialog appears only from onReadyForSpeech. Results
 * and errors go to the registered SpeechRecognitionResultListener, and the recognizer is
 * cancelled, destroyed and nulled on results, partial results, errors and, once init has installed
 * its listener, on dismissal.
 */
package kr.co.branetor.kplayer.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.dto.SimpleVoiceChannelInfo;
import kr.co.branetor.kplayer.dto.SimpleVoiceChannelList;

public class KSpeechDialog extends Dialog {
	
	public final int SPEECH_RECOGNITION_TYPE = 1;
	public final int SPEECH_RECOGNITION_INFO_TYPE = 2;
	
	/**
	 * Starts equal to SPEECH_RECOGNITION_TYPE, so a dialog shown without either show method builds
	 * the listening panel.
	 */
	private int mSpeechDialogType = 1;
	
	/**
	 * Created by initSpeechRecognition; onReadyForSpeech and onError dismiss it, so those
	 * callbacks rely on that method having run first.
	 */
	private KProgressDialog  mProgress;
	private SpeechRecognizer mRecognizer;
	private ViewGroup mSpeechLayout;
	
	private SpeechRecognitionResultListener listener;

	private SimpleVoiceChannelList mVoiceList;

	/**
	 * Releases the recognizer however the dialog closes, including back and outside touches; the
	 * null check lets it follow result and error paths that already released it.
	 */
	private android.content.DialogInterface.OnDismissListener DissmissListener = new android.content.DialogInterface.OnDismissListener() {
		
		@Override
		public void onDismiss(DialogInterface dialog) {
			if(mRecognizer != null){
				mRecognizer.cancel();
				mRecognizer.destroy();
				mRecognizer = null;
			}
		}
	};

	public KSpeechDialog(Context context) {
		super(context);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which init or initInfoView call below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		Window window = getWindow();
		WindowManager.LayoutParams lpWindow = window.getAttributes(); 
		// A light 0.2 dim behind the dialog, and a fully transparent window background so only the
		// layout's own drawing shows.
		lpWindow.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.2f;
		window.setAttributes(lpWindow);
		window.setBackgroundDrawable(new ColorDrawable(0));

		if(mSpeechDialogType == SPEECH_RECOGNITION_TYPE){
			init();
		}else{
			initInfoView();
		}
	}
	
	private void init(){
		setContentView(R.layout.dialog_speech);
		
		mSpeechLayout = (ViewGroup)findViewById(R.id.speech_layout);
		
		View cancel = findViewById(R.id.speech_info_cancel);
		
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The user's cancel is reported as onError(-1) before dismiss, which then releases
				// the recognizer through DissmissListener.
				if(listener != null){
					listener.onError(-1);
				}
				dismiss();
			}
		});
		
		setOnDismissListener(DissmissListener);
	}
	

	private void initInfoView(){
		setContentView(R.layout.dialog_speech_info);
		
		createSpeechLayout();
		
		View okBtn = findViewById(R.id.close_button);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// onCreate has already run with the help panel, so the listening panel is swapped
				// in by calling init directly; hide keeps the dialog out of sight while the
				// recognizer starts, and onReadyForSpeech shows it again with the new layout.
				showSpeechRecognition();
				hide();
				init();
			}
		});
	}
	

	/**
	 * Builds one line from the four command lists, and leaves the text view as laid out when no
	 * voice list was set. Example: TV commands a and b, radio c, no theme commands and country d
	 * give "a, b, " + "c, " + "" + "d" = "a, b, c, d".
	 */
	private void createSpeechLayout(){
		if(mVoiceList != null){
			TextView  channelMessageTextView = (TextView) findViewById(R.id.simple_channel_name);
			channelMessageTextView.setVisibility(View.VISIBLE);
			String tv = getCmdString(mVoiceList.getTVList(), true);
			String radio = getCmdString(mVoiceList.getRADIOList(), true);
			String thema = getCmdString(mVoiceList.getTHEMAList(), true);
			String country = getCmdString(mVoiceList.getCOUNTRYList(), false);
			String cmd = String.format("%s%s%s%s", tv, radio, thema, country);
			channelMessageTextView.setText(cmd);
		}
	}
	
	/**
	 * Every command of every entry is followed by ", "; the earlier lists keep that trailing
	 * separator so the next list's text joins onto it, and the length check leaves an empty result
	 * empty.
	 */
	private String getCmdString(ArrayList<SimpleVoiceChannelInfo> list, boolean isHasColmn){
		StringBuilder cmd = new StringBuilder();
		for (SimpleVoiceChannelInfo info : list) {
			for(int i = 0 ; i < info.getCmd().size() ; i++){
				cmd.append((String) info.getCmd().get(i));
				cmd.append(", ");
			}
		}

		// 마지막 목록이면 끝의 ", "를 지운다
		if(!isHasColmn && cmd.length() > 2){
			cmd.delete(cmd.length() - 2, cmd.length());
		}

		return cmd.toString();
	}
	

	/**
	 * Only starts recognition; the dialog becomes visible in onReadyForSpeech, or not at all if
	 * recognition is unavailable or fails first.
	 */
	public void showSpeechRecognition(){
		mSpeechDialogType = SPEECH_RECOGNITION_TYPE;
		initSpeechRecognition();
	}
	
	public void showSpeechInfoRecognition(){
		mSpeechDialogType = SPEECH_RECOGNITION_INFO_TYPE;
		show();
	}
	
	private void initSpeechRecognition(){
		mProgress = KProgressDialog.show(getContext(), "", "준비중 입니다.", null, null);

		final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getContext().getPackageName());
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");
		mRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
		
		// Without a recognizer or an available recognition service, everything is released and the
		// dialog dismissed with no listener callback.
		if(mRecognizer != null && SpeechRecognizer.isRecognitionAvailable(getContext())){
			mRecognizer.setRecognitionListener(new RecognitionListener() {
				@Override
				public void onRmsChanged(float rmsdB) {

				}
				@Override
				public void onResults(Bundle results) {
					BaseLog.i("SpeechRecognizer", "SpeechRecognizer : onResults");
					
					String key = SpeechRecognizer.RESULTS_RECOGNITION;
					ArrayList<String> result = results.getStringArrayList(key);
					if(listener != null){
						listener.onSpeechRecognitionResult(result);
					}

					// The listener gets the whole candidate list from RESULTS_RECOGNITION, which
					// may be null; the recognizer is released here only while the dialog is
					// showing, and DissmissListener's null check keeps it from being released
					// twice.
					if(isShowing()){
						dismiss();
						mRecognizer.cancel();
						mRecognizer.destroy();
						mRecognizer = null;
					}

				}
				@Override
				public void onReadyForSpeech(Bundle params) {
					BaseLog.i("SpeechRecognizer", "SpeechRecognizer : onReadyForSpeech");
					show();
					// For a dialog not yet created, this first show runs onCreate with the type
					// already set.
					mProgress.dismiss();
				}
				@Override
				public void onPartialResults(Bundle partialResults) {
					BaseLog.i("SpeechRecognizer", "SpeechRecognizer : onPartialResults");

					// Any partial result ends the session at once: the recognizer is released,
					// nothing reaches the listener and the dialog stays open.
					if(mRecognizer != null){
						mRecognizer.cancel();
						mRecognizer.destroy();
						mRecognizer = null;
					}
				}
				@Override
				public void onEvent(int eventType, Bundle params) {

				}
				@SuppressLint("InlinedApi")
				@Override
				public void onError(int error) {
					// Logs the constant's name, or "null" for a code not listed, then notifies the
					// listener, closes the progress dialog (an error can arrive before
					// onReadyForSpeech), releases the recognizer and dismisses.
					if(error == SpeechRecognizer.ERROR_AUDIO){
						BaseLog.e("SpeechRecognizer", "ERROR_AUDIO");
					}else if(error == SpeechRecognizer.ERROR_CLIENT){
						BaseLog.e("SpeechRecognizer", "ERROR_CLIENT");
					}else if(error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS){
						BaseLog.e("SpeechRecognizer", "ERROR_INSUFFICIENT_PERMISSIONS");
					}else if(error == SpeechRecognizer.ERROR_NETWORK){
						BaseLog.e("SpeechRecognizer", "ERROR_NETWORK");
					}else if(error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT){
						BaseLog.e("SpeechRecognizer", "ERROR_NETWORK_TIMEOUT");
					}else if(error == SpeechRecognizer.ERROR_NO_MATCH){
						BaseLog.e("SpeechRecognizer", "ERROR_NO_MATCH");
					}else if(error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY){
						BaseLog.e("SpeechRecognizer", "ERROR_RECOGNIZER_BUSY");
					}else if(error == SpeechRecognizer.ERROR_SERVER){
						BaseLog.e("SpeechRecognizer", "ERROR_SERVER");
					}else if(error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT){
						BaseLog.e("SpeechRecognizer", "ERROR_SPEECH_TIMEOUT");
					}else{
						BaseLog.e("SpeechRecognizer", "null");
					} 

					if(listener != null){
						listener.onError(error);
					}
					mProgress.dismiss();
					
					if(mRecognizer != null){
						mRecognizer.cancel();
						mRecognizer.destroy();
						mRecognizer = null;
					}

					dismiss();
				}
				@Override
				public void onEndOfSpeech() {
					BaseLog.i("SpeechRecognizer", "SpeechRecognizer : onEndOfSpeech");
				}
				@Override
				public void onBufferReceived(byte[] buffer) {

				}
				@Override
				public void onBeginningOfSpeech() {
					BaseLog.i("SpeechRecognizer", "SpeechRecognizer : onBeginningOfSpeech");
				}
			});
			mRecognizer.startListening(intent);
		}else{
			mProgress.dismiss();
			if(mRecognizer != null){
				mRecognizer.destroy();
				mRecognizer = null;
			}
			dismiss();
		}
	}
	
	
	
	/**
	 * Read when each callback fires, so it can be set any time before recognition events arrive.
	 */
	public void setSpeechRecognitionResultListener(SpeechRecognitionResultListener l){
		listener = l;
	}

	/**
	 * Must be set before the dialog is first shown, since createSpeechLayout reads it only during
	 * onCreate.
	 */
	public void setVoiceChannelList(SimpleVoiceChannelList voiceList) {
		mVoiceList = voiceList;
	}
	
	/**
	 * onError receives a SpeechRecognizer error code, or -1 when the cancel button is pressed.
	 */
	public interface SpeechRecognitionResultListener{
		public void onSpeechRecognitionResult(ArrayList<String> result);
		public void onError(int errorCode);
	}
}
