/*
 * Runs one of five screen callbacks chosen by variant. Variant 0 takes a channel-group entity,
 * derives the program id and code from its first item, publishes that item, fills the description
 * panel from JSON and builds the episode list. Variant 1 takes a selected VodItem, stores its id
 * and code, may load meta and shows the matching item's title. Variant 2 fills the bottom list, 3
 * toggles the favourite icons, and any other value reloads episode meta. State lives on the shared
 * screen, and branch 1 acts only after branch 0 has stored cgroupMetaData.
 */
package app.vod.replay;

import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.tj1;

import java.util.List;

import app.home.CgroupAdapter;
import app.home.WideMiniAdapter;
import app.playback.PlaybackSession;
import app.ui.base.UserSession;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import kr.co.branetor.kplayer.data.newModel.KVodRequestFavorite;
import kr.co.branetor.kplayer.data.newModel.KVodSearchFavorite;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.databinding.CallbackScreenVodPrimeBinding;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.ui.normal.vod.VodPrimeCallbackScreen;

import org.json.JSONObject;
import android.view.View;
import kotlin.collections.CollectionsKt;
import com.bumptech.glide.Glide;

/** Callbacks of {@link VodPrimeCallbackScreen}; {@code variant} selects which one this instance runs. */
public final class VodPrimeCallbackHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction; picks the switch branch that invoke runs, and every value other than
     * 0 to 3 takes the default branch.
     */
    public final int variant;
    /**
     * Screen whose binding, view model and program id and code every branch reads or updates.
     */
    public final VodPrimeCallbackScreen screen;

    public VodPrimeCallbackHandler(VodPrimeCallbackScreen vodPrimeCallbackScreen, int variant) {
        this.variant = variant;
        this.screen = vodPrimeCallbackScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Each branch casts obj to the type it expects, so a mismatched argument fails with
            // ClassCastException, which the outer catch rethrows unchanged.
            switch (this.variant) {
                case 0: {
                    CgroupItemEntity cgroupItemEntity = (CgroupItemEntity) obj;
                    int stable = VodPrimeCallbackScreen.$stable;
                    VodPrimeCallbackScreen vodPrimeCallbackScreen = this.screen;
                    String currentProgramId = vodPrimeCallbackScreen.getProgramId();
                    CallbackScreenVodPrimeBinding callbackScreenVodPrimeBinding = vodPrimeCallbackScreen.mBinding;
                    // A program id is derived from the group only when the screen's id is empty;
                    // an id that is already set is kept.
                    if (currentProgramId.length() == 0) {
                        List<CgroupItemEntity.Item> firstItems = cgroupItemEntity.getItems();
                        CgroupItemEntity.Item firstItem;
                        String targetUrl;
                        // getOrNull returns null for an empty list, so a null or empty item list
                        // leaves the URL null here.
                        if (firstItems == null || (firstItem = (CgroupItemEntity.Item) CollectionsKt.getOrNull(firstItems, 0)) == null) {
                            targetUrl = null;
                        } else {
                            targetUrl = firstItem.getTargetUrl();
                        }
                        // The target URL is relative, so a dummy base is prepended to read its query.
                        String queryParameter = Uri.parse("https://dummy.com" + targetUrl).getQueryParameter("program_id");
                        if (queryParameter == null) {
                            List<CgroupItemEntity.Item> fallbackItems = cgroupItemEntity.getItems();
                            CgroupItemEntity.Item fallbackItem;
                            if (fallbackItems == null || (fallbackItem = (CgroupItemEntity.Item) CollectionsKt.getOrNull(fallbackItems, 0)) == null) {
                                queryParameter = null;
                            } else {
                                queryParameter = fallbackItem.getProgramId();
                            }
                            if (queryParameter == null) {
                                queryParameter = "";
                            }
                        }
                        vodPrimeCallbackScreen.setProgramId(queryParameter);
                    }
                    List<CgroupItemEntity.Item> sessionItems = cgroupItemEntity.getItems();
                    // The first item, or null, is stored in the shared PlaybackSession and passed
                    // to the view model's seasonState even when the group has no description.
                    PlaybackSession.channelGroupItem = sessionItems != null ? (CgroupItemEntity.Item) CollectionsKt.getOrNull(sessionItems, 0) : null;
                    vodPrimeCallbackScreen.getMViewModel().seasonState.i(PlaybackSession.channelGroupItem);
                    CgroupItemEntity.CgroupInfo cgroupInfo = cgroupItemEntity.getCgroupInfo();
                    // The program code, description panel and episode list are filled only when
                    // the group info carries a description; otherwise the branch ends here.
                    if (cgroupInfo != null) {
                        String description = cgroupInfo.getDescription();
                        if (description != null) {
                            // Malformed description text makes the JSONObject constructor throw
                            // JSONException, which leaves invoke before setCgroupMetaData runs, so
                            // branch 1 still sees no metadata.
                            JSONObject jSONObject = new JSONObject(description);
                            vodPrimeCallbackScreen.setCgroupMetaData(cgroupItemEntity);
                            List<CgroupItemEntity.Item> codeItems = cgroupItemEntity.getItems();
                            CgroupItemEntity.Item codeItem;
                            String codeTargetUrl;
                            if (codeItems == null || (codeItem = (CgroupItemEntity.Item) CollectionsKt.getOrNull(codeItems, 0)) == null) {
                                codeTargetUrl = null;
                            } else {
                                codeTargetUrl = codeItem.getTargetUrl();
                            }
                            // program_code comes from the same first-item URL as program_id but
                            // has no programId fallback; a missing code becomes an empty string.
                            String programCodeParameter = Uri.parse("https://dummy.com" + codeTargetUrl).getQueryParameter("program_code");
                            if (programCodeParameter == null) {
                                programCodeParameter = "";
                            }
                            vodPrimeCallbackScreen.setProgramCode(programCodeParameter);
                            // The code is read back from the screen, then programs are reloaded
                            // with the argument 1 and the planned-date ascending sort string, and
                            // the detail is loaded for the current program id.
                            String programCode = vodPrimeCallbackScreen.getProgramCode();
                            vodPrimeCallbackScreen.getMViewModel().reloadPrograms(1, programCode, "program_planned_date|asc");
                            vodPrimeCallbackScreen.getMViewModel().loadProgramDetail(vodPrimeCallbackScreen.getProgramId());
                            TextView textView = callbackScreenVodPrimeBinding.primeMoreDescriptionTitle;
                            // optString with an empty default leaves a field blank instead of
                            // throwing when its key is absent.
                            textView.setText(jSONObject.optString("program_title", ""));
                            TextView textView2 = callbackScreenVodPrimeBinding.primeMoreDescriptionIntro;
                            String optString = jSONObject.optString("program_ch", "");
                            KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
                            String optString2 = jSONObject.optString("program_stime", "");
                            Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                            String formatDateString = kBSPlusUtil.formatDateString(optString2);
                            String optString3 = jSONObject.optString("program_etime", "");
                            Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                            String endDateString = kBSPlusUtil.formatDateString(optString3);
                            // The intro line joins the channel with the start and end times, each
                            // passed through formatDateString, between the Korean label strings.
                            textView2.setText(a0.a_2.p("개요 : ", optString, " / ", formatDateString, " ~ ").append(endDateString).append(" 방영").toString());
                            String staffText;
                            // Staff and prize lines get their label prefix only when the value is
                            // non-empty; an absent or empty key sets an empty text.
                            if (!Intrinsics.areEqual(jSONObject.optString("staff", ""), "")) {
                                staffText = tj1.m("연출 : ", jSONObject.optString("staff", ""));
                            } else {
                                staffText = "";
                            }
                            callbackScreenVodPrimeBinding.primeMoreDescriptionStaff.setText(staffText);
                            String prizeText;
                            if (!Intrinsics.areEqual(jSONObject.optString("prize", ""), "")) {
                                prizeText = tj1.m("수상 : ", jSONObject.optString("prize", ""));
                            } else {
                                prizeText = "";
                            }
                            callbackScreenVodPrimeBinding.primeMoreDescriptionPrice.setText(prizeText);
                            callbackScreenVodPrimeBinding.primeMoreDescriptionMainStory.setText(jSONObject.optString("description", ""));
                            // Glide loads the image URL into the thumbnail, with the request
                            // scoped to the screen's root view.
                            Glide.with(vodPrimeCallbackScreen.getRootView()).load(jSONObject.optString("image", "")).into(callbackScreenVodPrimeBinding.primeMoreDescriptionThumbnail);
                            TextView textView3 = callbackScreenVodPrimeBinding.totalCountTextView;
                            List<CgroupItemEntity.Item> countItems = cgroupItemEntity.getItems();
                            textView3.setText(String.valueOf(countItems != null ? Integer.valueOf(countItems.size()) : null));
                            List<CgroupItemEntity.Item> listItems = cgroupItemEntity.getItems();
                            if (listItems != null) {
                                String programId = vodPrimeCallbackScreen.getProgramId();
                                // The adapter is stored on the screen before it is attached, so
                                // the recycler view and getPrimeListAdapter refer to the same
                                // instance.
                                VodItemClickListener vodItemClickListener = new VodItemClickListener(vodPrimeCallbackScreen, 1);
                                vodPrimeCallbackScreen.setPrimeListAdapter(new WideMiniAdapter(listItems, programId, vodItemClickListener));
                                callbackScreenVodPrimeBinding.totalVideoRecyclerView.setAdapter(vodPrimeCallbackScreen.getPrimeListAdapter());
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 1: {
                    VodItem vodItem = (VodItem) obj;
                    VodPrimeCallbackScreen vodPrimeCallbackScreen = this.screen;
                    // Without group metadata stored by branch 0 there is nothing to match the
                    // selection against, so the selection is ignored.
                    CgroupItemEntity cgroupItemEntity = vodPrimeCallbackScreen.cgroupMetaData;
                    if (cgroupItemEntity == null) {
                        return kotlin.Unit.INSTANCE;
                    }
                    CallbackScreenVodPrimeBinding callbackScreenVodPrimeBinding = vodPrimeCallbackScreen.mBinding;
                    // A null id or code is stored as an empty string, so the comparison below
                    // never sees null.
                    String programId = vodItem.getProgramId();
                    if (programId == null) {
                        programId = "";
                    }
                    vodPrimeCallbackScreen.setProgramId(programId);
                    String programCode = vodItem.getProgramCode();
                    if (programCode == null) {
                        programCode = "";
                    }
                    vodPrimeCallbackScreen.setProgramCode(programCode);
                    KBSPlusApplication application = KBSPlusApplication.instance;
                    // Meta is requested only when a user id is present; a non-numeric user number
                    // makes parseInt throw, which is swallowed here so the title update below
                    // still runs.
                    if (!UserSession.current().getUserId().isEmpty()) {
                        try {
                            VodPlayerCallbackScreenViewModel mViewModel = vodPrimeCallbackScreen.getMViewModel();
                            String selectedProgramId = vodPrimeCallbackScreen.getProgramId();
                            mViewModel.loadMeta(Integer.parseInt(UserSession.current().getUserNo()), "episode", selectedProgramId);
                        } catch (Exception ignored) {
                        }
                    }
                    // Scans the stored group for the first item whose derived program id equals
                    // the newly selected id, copies its title into both the screen and the player
                    // controls, sets its description, and stops at that match.
                    List<CgroupItemEntity.Item> items = vodPrimeCallbackScreen.getCgroupMetaData().getItems();
                    if (items != null) {
                        int index = 0;
                        for (CgroupItemEntity.Item item : items) {
                            int nextIndex = index + 1;
                            // Index overflow guard.
                            if (index < 0) {
                                pg.j_2.u();
                                throw null;
                            }
                            String queryParameter = Uri.parse("https://dummy.com" + (item != null ? item.getTargetUrl() : null)).getQueryParameter("program_id");
                            if (queryParameter == null) {
                                if (item != null) {
                                    queryParameter = item.getProgramId();
                                } else {
                                    queryParameter = null;
                                }
                                if (queryParameter == null) {
                                    queryParameter = "";
                                }
                            }
                            if (queryParameter.equals(vodPrimeCallbackScreen.getProgramId())) {
                                // Title and subtitle are joined by a single space, and the same
                                // text goes to the player controls title.
                                callbackScreenVodPrimeBinding.primeTitle.setText((item != null ? item.getProgramTitle() : null) + " "
                                        + (item != null ? item.getProgramSubtitle() : null));
                                vodPrimeCallbackScreen.getMControls().getBinding().tvPlayerTitle.setText((item != null ? item.getProgramTitle() : null) + " "
                                        + (item != null ? item.getProgramSubtitle() : null));
                                TextView textView = callbackScreenVodPrimeBinding.primeDescription;
                                String description = null;
                                if (item != null) {
                                    description = item.getDescription();
                                }
                                textView.setText(description);
                                break;
                            }
                            index = nextIndex;
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 2: {
                    CgroupItemEntity cgroupItemEntity = (CgroupItemEntity) obj;
                    // Branch 2 replaces the bottom list's adapter only when items exist; a null
                    // list leaves the current adapter in place.
                    RecyclerView recyclerView = this.screen.mBinding.bottomRecyclerView;
                    List<CgroupItemEntity.Item> items = cgroupItemEntity.getItems();
                    if (items != null) {
                        recyclerView.setAdapter(new CgroupAdapter(items, new VodItemClickListener(this.screen, 0)));
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 3: {
                    KVodSearchFavorite kVodSearchFavorite = (KVodSearchFavorite) obj;
                    int stable = VodPrimeCallbackScreen.$stable;
                    VodPrimeCallbackScreen vodPrimeCallbackScreen = this.screen;
                    String likeYn = kVodSearchFavorite.getLikeYn();
                    // Only exact "Y" or "N" change the icons, with "Y" showing the favourited
                    // icon; any other value, including null, leaves both visibilities as they
                    // were.
                    if (Intrinsics.areEqual(likeYn, "Y")) {
                        vodPrimeCallbackScreen.mBinding.primeFavorite.setVisibility(View.INVISIBLE);
                        vodPrimeCallbackScreen.mBinding.primeFavorited.setVisibility(View.VISIBLE);
                    } else if (Intrinsics.areEqual(likeYn, "N")) {
                        vodPrimeCallbackScreen.mBinding.primeFavorite.setVisibility(View.VISIBLE);
                        vodPrimeCallbackScreen.mBinding.primeFavorited.setVisibility(View.INVISIBLE);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    // The request result itself is not read; it only triggers a fresh episode meta
                    // load for the current program.
                    KVodRequestFavorite kVodRequestFavorite = (KVodRequestFavorite) obj;
                    int stable = VodPrimeCallbackScreen.$stable;
                    VodPrimeCallbackScreen vodPrimeCallbackScreen = this.screen;
                    VodPlayerCallbackScreenViewModel mViewModel = vodPrimeCallbackScreen.getMViewModel();
                    String programId = vodPrimeCallbackScreen.getProgramId();
                    KBSPlusApplication application = KBSPlusApplication.instance;
                    // Unlike branch 1, parseInt is not guarded here, so a non-numeric user number
                    // propagates out of invoke through the outer catch.
                    mViewModel.loadMeta(Integer.parseInt(UserSession.current().getUserNo()), "episode", programId);
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Every throwable, runtime or checked, leaves invoke as the same object without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows a checked exception (such as one from JSONObject) without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is and the
        // declared RuntimeException return is never produced; callers write throw only to satisfy
        // flow analysis.
        throw (T) thrown;
    }
}
