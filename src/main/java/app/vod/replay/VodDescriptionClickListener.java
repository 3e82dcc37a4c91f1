/*
 * Handles clicks on the description controls of a VodCallbackScreen, and the action code given at
 * construction picks what a click does. Codes 0 to 2 switch the description text between fully
 * shown and two lines and swap the open and close arrows. Code 3 logs a breadcrumb and calls v(0)
 * on nsvVodCallback. Any other code expands the text and fills the detail panel from the screen's
 * moreDescription. Every change goes through the screen's binding, and the detail fill reads the
 * global PlaybackSession.playerState to decide whether rows get a text label.
 */
package app.vod.replay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.playback.ContentType;
import app.playback.PlaybackSession;
import kr.co.branetor.kplayer.data.newModel.KVodMoreDescription;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.databinding.ViewVodCallbackScreenBinding;
import kr.co.branetor.kplayer.ui.normal.vod.VodCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel;

public final class VodDescriptionClickListener implements View.OnClickListener {
	
	/**
	 * Screen whose binding, moreDescription and viewModel the branches read.
	 */
	public final VodCallbackScreen screen;
	// Selects which button this listener handles.
	public final int action;

	public VodDescriptionClickListener(VodCallbackScreen vodCallbackScreen, int action) {
		this.action = action;
		this.screen = vodCallbackScreen;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		VodCallbackScreen vodCallbackScreen = this.screen;
		switch (action) {
			case 0:
				// Integer.MAX_VALUE removes the line limit so the whole description shows. Codes 0
				// and 1 form a pair: 0 makes the close arrow VISIBLE and the open arrow GONE, and
				// 1 reverses both.
				vodCallbackScreen.binding.tvVodPlayerDescription.setMaxLines(Integer.MAX_VALUE);
				vodCallbackScreen.binding.ivVodPlayerMoreDescriptionClose.setVisibility(View.VISIBLE);
				vodCallbackScreen.binding.ivVodPlayerMoreDescriptionOpen.setVisibility(View.GONE);
				return;
			case 1:
				// Collapses the text to two lines and also hides the detail panel. Code 2
				// collapses the text the same way but leaves the panel as it is.
				vodCallbackScreen.binding.tvVodPlayerDescription.setMaxLines(2);
				vodCallbackScreen.binding.ivVodPlayerMoreDescriptionOpen.setVisibility(View.VISIBLE);
				vodCallbackScreen.binding.ivVodPlayerMoreDescriptionClose.setVisibility(View.GONE);
				vodCallbackScreen.binding.llVodPlayerMoreDescriptionContent.setVisibility(View.GONE);
				return;
			case 2:
				// Same collapse as code 1, but llVodPlayerMoreDescriptionContent is not touched.
				vodCallbackScreen.binding.tvVodPlayerDescription.setMaxLines(2);
				vodCallbackScreen.binding.ivVodPlayerMoreDescriptionOpen.setVisibility(View.VISIBLE);
				vodCallbackScreen.binding.ivVodPlayerMoreDescriptionClose.setVisibility(View.GONE);
				return;
			case 3:
				// If the Crashlytics component is missing, this throws NullPointerException before
				// the breadcrumb is logged or v(0) runs.
				com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
				if (crashlytics == null) {
					throw new NullPointerException("FirebaseCrashlytics component is not present.");
				}
				crashlytics.log("ivVodCallbackGoToTop 버튼 클릭");
				vodCallbackScreen.binding.nsvVodCallback.v(0);
				return;
			default:
				// Expands the description and fills the detail section.
				vodCallbackScreen.binding.ivVodPlayerMoreDescriptionOpen.setVisibility(View.GONE);
				vodCallbackScreen.binding.ivVodPlayerMoreDescriptionClose.setVisibility(View.VISIBLE);
				// Sets a limit of 999 lines, not the Integer.MAX_VALUE used by code 0, so text
				// longer than 999 lines would still be cut.
				vodCallbackScreen.binding.tvVodPlayerDescription.setMaxLines(999);
				ViewVodCallbackScreenBinding viewVodCallbackScreenBinding = vodCallbackScreen.binding;
				// The thumbnail view is null-checked once here and reused for every branch below.
				ImageView tvVodPlayerMoreDescriptionThumbnail = viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionThumbnail;
				Intrinsics.checkNotNullExpressionValue(tvVodPlayerMoreDescriptionThumbnail, "tvVodPlayerMoreDescriptionThumbnail");
				// Each field below calls moreDescription.d() again and casts the result to
				// KVodMoreDescription. A null result hides the thumbnail, genre, actors, staff,
				// writer and main-story views.
				KVodMoreDescription moreDescription = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
				// The thumbnail is shown only when the URL is neither null nor empty. For example,
				// a thumbnail of "" fails the areEqual check and sets the view to GONE, just as a
				// null does.
				if ((moreDescription != null ? moreDescription.getThumbnail() : null) != null) {
					KVodMoreDescription moreDescription2 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
					if (!Intrinsics.areEqual(moreDescription2 != null ? moreDescription2.getThumbnail() : null, "")) {
						// The load chain starts from the screen and ends with the thumbnail view
						// as its target. The view is made VISIBLE right after the chain is set up.
						com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.g(vodCallbackScreen);
						KVodMoreDescription moreDescription3 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
						requestManager.m(moreDescription3 != null ? moreDescription3.getThumbnail() : null).s(new l5.z_2(6), true).A(tvVodPlayerMoreDescriptionThumbnail);
						tvVodPlayerMoreDescriptionThumbnail.setVisibility(View.VISIBLE);
					} else {
						tvVodPlayerMoreDescriptionThumbnail.setVisibility(View.GONE);
					}
				} else {
					tvVodPlayerMoreDescriptionThumbnail.setVisibility(View.GONE);
				}
				// In PRIME mode, a null or empty title falls back to the program title of the view
				// model's vodItem. In other modes the description title is set as it is, even when
				// it is null.
				if (PlaybackSession.playerState == ContentType.PRIME) {
					KVodMoreDescription moreDescription4 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
					String title = moreDescription4 != null ? moreDescription4.getTitle() : null;
					if (title == null || title.length() == 0) {
						TextView tvVodPlayerMoreDescriptionTitle = viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionTitle;
						VodPlayerCallbackScreenViewModel vodPlayerCallbackScreenViewModel = vodCallbackScreen.viewModel;
						// viewModel is a late-set property. Reading it before it is assigned
						// throws UninitializedPropertyAccessException under the name mViewModel.
						if (vodPlayerCallbackScreenViewModel == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
							throw null;
						}
						VodItem vodItem = (VodItem) vodPlayerCallbackScreenViewModel.vodItem.d();
						// A null vodItem leaves the title text null.
						tvVodPlayerMoreDescriptionTitle.setText(vodItem != null ? vodItem.getProgramTitle() : null);
					} else {
						TextView tvVodPlayerMoreDescriptionTitle2 = viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionTitle;
						KVodMoreDescription moreDescription5 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
						tvVodPlayerMoreDescriptionTitle2.setText(moreDescription5 != null ? moreDescription5.getTitle() : null);
					}
				} else {
					TextView tvVodPlayerMoreDescriptionTitle3 = viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionTitle;
					KVodMoreDescription moreDescription6 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
					tvVodPlayerMoreDescriptionTitle3.setText(moreDescription6 != null ? moreDescription6.getTitle() : null);
				}
				KVodMoreDescription moreDescription7 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
				String genre = moreDescription7 != null ? moreDescription7.getGenre() : null;
				// Genre, actors, staff and writer follow the same rule. A null or empty value
				// hides the view. Otherwise PRIME mode shows the raw value, other modes put a
				// label before it, and then the view is made VISIBLE. For example, a genre of
				// "Drama" becomes "장르: Drama" outside PRIME.
				if (genre == null || genre.length() == 0) {
					viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionGenre.setVisibility(View.GONE);
				} else {
					if (PlaybackSession.playerState == ContentType.PRIME) {
						TextView tvVodPlayerMoreDescriptionGenre = viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionGenre;
						KVodMoreDescription moreDescription8 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
						// String.valueOf is used in PRIME mode, while the other branch joins the
						// same value after a label.
						tvVodPlayerMoreDescriptionGenre.setText(String.valueOf(moreDescription8 != null ? moreDescription8.getGenre() : null));
					} else {
						TextView tvVodPlayerMoreDescriptionGenre2 = viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionGenre;
						KVodMoreDescription moreDescription9 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
						tvVodPlayerMoreDescriptionGenre2.setText("장르: " + (moreDescription9 != null ? moreDescription9.getGenre() : null));
					}
					// Visibility is set after the text in both modes, so a row hidden by an
					// earlier click shows again once it has text.
					viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionGenre.setVisibility(View.VISIBLE);
				}
				KVodMoreDescription moreDescription10 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
				String actors = moreDescription10 != null ? moreDescription10.getActors() : null;
				if (actors == null || actors.length() == 0) {
					viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionActors.setVisibility(View.GONE);
				} else {
					if (PlaybackSession.playerState == ContentType.PRIME) {
						TextView tvVodPlayerMoreDescriptionActors = viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionActors;
						KVodMoreDescription moreDescription11 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
						tvVodPlayerMoreDescriptionActors.setText(String.valueOf(moreDescription11 != null ? moreDescription11.getActors() : null));
					} else {
						TextView tvVodPlayerMoreDescriptionActors2 = viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionActors;
						KVodMoreDescription moreDescription12 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
						tvVodPlayerMoreDescriptionActors2.setText("출연: " + (moreDescription12 != null ? moreDescription12.getActors() : null));
					}
					viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionActors.setVisibility(View.VISIBLE);
				}
				KVodMoreDescription moreDescription13 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
				String staff = moreDescription13 != null ? moreDescription13.getStaff() : null;
				if (staff == null || staff.length() == 0) {
					viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionStaff.setVisibility(View.GONE);
				} else {
					if (PlaybackSession.playerState == ContentType.PRIME) {
						TextView tvVodPlayerMoreDescriptionStaff = viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionStaff;
						KVodMoreDescription moreDescription14 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
						tvVodPlayerMoreDescriptionStaff.setText(String.valueOf(moreDescription14 != null ? moreDescription14.getStaff() : null));
					} else {
						TextView tvVodPlayerMoreDescriptionStaff2 = viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionStaff;
						KVodMoreDescription moreDescription15 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
						tvVodPlayerMoreDescriptionStaff2.setText("연출: " + (moreDescription15 != null ? moreDescription15.getStaff() : null));
					}
					viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionStaff.setVisibility(View.VISIBLE);
				}
				KVodMoreDescription moreDescription16 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
				String writer = moreDescription16 != null ? moreDescription16.getWriter() : null;
				if (writer == null || writer.length() == 0) {
					viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionWriter.setVisibility(View.GONE);
				} else {
					if (PlaybackSession.playerState == ContentType.PRIME) {
						TextView tvVodPlayerMoreDescriptionWriter = viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionWriter;
						KVodMoreDescription moreDescription17 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
						tvVodPlayerMoreDescriptionWriter.setText(String.valueOf(moreDescription17 != null ? moreDescription17.getWriter() : null));
					} else {
						TextView tvVodPlayerMoreDescriptionWriter2 = viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionWriter;
						KVodMoreDescription moreDescription18 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
						tvVodPlayerMoreDescriptionWriter2.setText("극본: " + (moreDescription18 != null ? moreDescription18.getWriter() : null));
					}
					viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionWriter.setVisibility(View.VISIBLE);
				}
				KVodMoreDescription moreDescription19 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
				String programIntention = moreDescription19 != null ? moreDescription19.getProgramIntention() : null;
				// Non-empty text is set and the view is made VISIBLE; otherwise it is hidden.
				if (programIntention == null || programIntention.length() == 0) {
					viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionMainStory.setVisibility(View.GONE);
				} else {
					TextView tvVodPlayerMoreDescriptionMainStory = viewVodCallbackScreenBinding.tvVodPlayerMoreDescriptionMainStory;
					KVodMoreDescription moreDescription20 = (KVodMoreDescription) vodCallbackScreen.moreDescription.d();
					// The main story shows programIntention with no label and makes no PRIME
					// distinction, unlike the four rows above.
					tvVodPlayerMoreDescriptionMainStory.setText(moreDescription20 != null ? moreDescription20.getProgramIntention() : null);
					tvVodPlayerMoreDescriptionMainStory.setVisibility(View.VISIBLE);
				}
				// The detail panel is shown last, after every row's visibility is settled, so it
				// opens with its rows already filled.
				viewVodCallbackScreenBinding.llVodPlayerMoreDescriptionContent.setVisibility(View.VISIBLE);
				return;
		}
	}
}
