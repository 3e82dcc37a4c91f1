/*
 * Fetches one episode's detail off the main thread while a progress dialog is shown, then either
 * asks the user to play it or reports an error. It must be executed with two strings, program code
 * first and episode id second. Subclasses supply onPlayEpisode, which runs only when the user
 * confirms the play question; a failed fetch, a missing episode, a missing program code or
 * hasEssense being false each end in an error dialog instead.
 */
package kr.co.branetor.kplayer;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dialog.KToast;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.net.DataGetter;

public abstract class DownloadEpisodeInfoAndPlayTask 
extends AsyncTask<String, Void, HttpResultDTO<Episode>>{

	BaseActivity mContext;
	KProgressDialog progressDialog;
	
	public DownloadEpisodeInfoAndPlayTask(BaseActivity context) {
		mContext = context;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = KProgressDialog.show(mContext, mContext.getString(R.string.alert_title), mContext.getString(R.string.getting_epsode_info_for_next_action), false, false, mContext.getSupportFragmentManager(), "DownloadEpisodeInfoAndPlayTask_progress");
	}
	
	@Override
	protected HttpResultDTO<Episode> doInBackground(String... params) {
		HttpResultDTO<Episode> episodeDetail = null;
		try {
			String progrmCode = params[0];
			String episodeId = params[1];
			DataGetter dg = mContext.getDataGetter();
			episodeDetail = dg.getEpisodeDetail(progrmCode, episodeId);
		} catch (Exception e) {
			// Any exception is turned into result code 1 so onPostExecute takes the error branch
			// rather than crashing.
			episodeDetail = new HttpResultDTO<Episode>(1, "");
		}
		return episodeDetail;
	}
	
	@Override
	protected void onPostExecute(HttpResultDTO<Episode> result) {
		super.onPostExecute(result);
		// Dismissed first so the following dialog is not shown under the progress dialog.
		if(progressDialog != null){
			progressDialog.dismiss(); 
		}
		
		// Result 0 means success, but playing still needs an episode with a program code and
		// hasEssense true; either missing gives the failure dialog.
		if(result.getResult() == 0) {
			Episode e = result.getObject();
			if(e != null && e.getProgramCode() != null) {
				if(e.hasEssense()) {
					askPlayEpisode(e);
				} else {
					showPlayErrorDialog();
				}
			} else {
				showPlayErrorDialog();
			}
		}
		else {
			// If building or showing the dialog throws, the same message is shown as a short toast
			// instead.
			try {
				KAlertDialog.Builder builder = new KAlertDialog.Builder(mContext);
				builder.setTitle(R.string.alert_title)
				.setMessage(R.string.error_to_get_ep_info_in_channel_guide)
				.setNeutralButton(android.R.string.ok, null)
				.show(mContext.getSupportFragmentManager(), "error_to_get_ep_info_in_channel_guide");
			} catch (Exception e) {
				KToast.makeText(mContext, R.string.error_to_get_ep_info_in_channel_guide, Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	
	private void showPlayErrorDialog() {
		mContext.showFailDialog(mContext.getString(R.string.play_od_in_updating), "showPlayErrorDialog");
	}
	
	/**
	 * The negative button just closes; only the positive button hands e to onPlayEpisode.
	 */
	private void askPlayEpisode(final Episode e) {
		KAlertDialog.Builder builder = new KAlertDialog.Builder(mContext);
		builder.setTitle(R.string.alert_title)
		.setMessage(R.string.my_k_ask_play_od)
		.setNegativeButton(android.R.string.no, null)
		.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				onPlayEpisode(e);
			}
		})
		.show(mContext.getSupportFragmentManager(), "ask_play_episode");		
	}
	
	/**
	 * Called from the dialog's click listener, after the user confirms.
	 */
	public abstract void onPlayEpisode(Episode e);

}
