/*
 * Handles clicks on the favorite toggle of a VodCallbackScreen. Both branches log a Crashlytics
 * breadcrumb first. If no token is stored, the branch opens the login web view. Otherwise it sends
 * a favorite request through the view model, built from the screen's metaType and metaId and the
 * stored user number.
 */
package app.vod.replay;

import android.view.View;

import cache.AnalyticsLogger;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.data.newModel.RequestFavoriteBody;
import kr.co.branetor.kplayer.ui.normal.vod.VodCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel;

public final class VodFavoriteClickListener implements View.OnClickListener {

	public final VodCallbackScreen screen;
	/**
	 * View model that receives both the login hand-off and the favorite request.
	 */
	public final VodPlayerCallbackScreenViewModel viewModel;
	// 0 adds the favorite, any other value removes it.
	public final int action;

	public VodFavoriteClickListener(VodCallbackScreen vodCallbackScreen, VodPlayerCallbackScreenViewModel vodPlayerCallbackScreenViewModel, int action) {
		this.action = action;
		this.screen = vodCallbackScreen;
		this.viewModel = vodPlayerCallbackScreenViewModel;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		VodPlayerCallbackScreenViewModel vodPlayerCallbackScreenViewModel = this.viewModel;
		VodCallbackScreen vodCallbackScreen = this.screen;
		switch (action) {
			case 0:
				com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
				if (crashlytics == null) {
					throw new NullPointerException("FirebaseCrashlytics component is not present.");
				}
				crashlytics.log("ivVodCallbackFavorite 버튼 클릭");
				KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
				// An empty token from AnalyticsLogger counts as logged out, so the request is
				// built only once a token exists.
				if (AnalyticsLogger.getInstance().getToken().length() == 0) {
					vodCallbackScreen.openLoginWebView(vodPlayerCallbackScreenViewModel);
					return;
				} else {
					// The flag "Y" marks the item as a favorite. getUserNo is parsed with
					// Integer.parseInt, so a non-numeric value throws NumberFormatException here.
					vodPlayerCallbackScreenViewModel.requestFavorite(new RequestFavoriteBody(vodCallbackScreen.metaType, vodCallbackScreen.metaId, "Y", Integer.valueOf(Integer.parseInt(AnalyticsLogger.getInstance().getUserNo()))));
					return;
				}
			default:
				com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics2 = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
				if (crashlytics2 == null) {
					throw new NullPointerException("FirebaseCrashlytics component is not present.");
				}
				crashlytics2.log("ivVodCallbackFavorited 버튼 클릭");
				KBSPlusApplication kBSPlusApplication2 = KBSPlusApplication.instance;
				if (AnalyticsLogger.getInstance().getToken().length() == 0) {
					vodCallbackScreen.openLoginWebView(vodPlayerCallbackScreenViewModel);
					return;
				} else {
					// Same request with the flag "N". It differs from the add branch only in this
					// flag and the breadcrumb text.
					vodPlayerCallbackScreenViewModel.requestFavorite(new RequestFavoriteBody(vodCallbackScreen.metaType, vodCallbackScreen.metaId, "N", Integer.valueOf(Integer.parseInt(AnalyticsLogger.getInstance().getUserNo()))));
					return;
				}
		}
	}
}
