/*
 * Handles results for the liked-content screen through a Kotlin Function1 whose action code
 * chooses the branch. Code 0 receives the favorites summary, starts one LikeRequestTask coroutine
 * per item with a usable meta id, and writes the total count into the counter. Any other code
 * treats the model as the finished list and binds it to a vertical RecyclerView with a fresh
 * HomeListAdapter.
 */
package app.ui.setting;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.home.HomeListAdapter;
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContents;
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContentsData;
import kr.co.branetor.kplayer.data.newModel.SettingLike;
import kr.co.branetor.kplayer.databinding.FragmentSettingLikeBinding;
import kr.co.branetor.kplayer.ui.normal.setting.SettingLikeFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel;
import app.vod.adapter.HostBridge;
import util.StringUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingLikeFragmentCallback implements Function1 {
    public final SettingLikeFragment fragment;
    public final int action;

    public SettingLikeFragmentCallback(SettingLikeFragment fragment, int id) {
        this.action = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object model) {
        switch (this.action) {
            case 0: {
                KHomeFavoriteContents contents = (KHomeFavoriteContents) model;
                SettingLikeFragment fragment = this.fragment;
                // A null summary or null data list skips the requests, but the counter below is
                // still updated.
                if (contents != null) {
                    List<KHomeFavoriteContentsData> data = contents.getData();
                    if (data != null) {
                        for (KHomeFavoriteContentsData item : data) {
                            String metaId = item.getMetaId();
                            // Items whose meta id is null or empty are skipped, so no request is
                            // made for them.
                            if (metaId != null && !StringUtils.isEmpty(metaId)) {
                                // Only meta id, meta type, user seq and created date are filled
                                // from the item; the remaining constructor slots are null,
                                // followed by 4080 and null as passed.
                                SettingLike like = new SettingLike(item.getMetaId(), item.getMetaType(), item.getUserSeq(), item.getCreatedDt(),
                                        null, null, null, null, null, null, null, null, 4080, null);
                                // Episode items launch LikeRequestTask with final argument 1, and
                                // all others with 0. The continue skips the second launch, so each
                                // item starts exactly one coroutine. Example: types episode,
                                // program, episode start tasks with 1, 0, 1.
                                if (Intrinsics.areEqual(item.getMetaType(), "episode")) {
                                    SettingViewModel viewModel = fragment.getViewModel();
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LikeRequestTask(viewModel, like, null, 1));
                                    continue;
                                }
                                SettingViewModel viewModel = fragment.getViewModel();
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LikeRequestTask(viewModel, like, null, 0));
                            }
                        }
                    }
                }
                Integer totalCount;
                int likeCount;
                // Falls back to 0 when either the summary or its total count is null, so the
                // counter always shows a number.
                if (contents != null && (totalCount = contents.getTotalCount()) != null) {
                    likeCount = totalCount;
                } else {
                    likeCount = 0;
                }
                ((FragmentSettingLikeBinding) fragment.getBinding()).tvLikeSize.setText(String.valueOf(likeCount));
                break;
            }
            default: {
                // The list is cast without a null check and handed to the adapter as it is.
                List list = (List) model;
                SettingLikeFragment fragment = this.fragment;
                RecyclerView rvLikeContents = ((FragmentSettingLikeBinding) fragment.getBinding()).rvLikeContents;
                HomeListAdapter adapter = new HomeListAdapter(1);
                adapter.items = list;
                adapter.listener = new HostBridge(fragment);
                rvLikeContents.setAdapter(adapter);
                // A new LinearLayoutManager is set on every call together with the new adapter,
                // replacing whatever was bound before.
                rvLikeContents.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
