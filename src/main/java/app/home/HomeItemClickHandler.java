/*
 * Handles clicks for several home-screen rows, with mode choosing both the branch and how the
 * three Object fields are cast. Modes 0 to 3 read a target URL from a KHomeItemX. An empty URL
 * shows a retry message; otherwise the URL goes to a callback held by the row's adapter, and mode
 * 0 instead opens YouTube URLs in an external app. Every other mode treats the fields as a
 * liked-program entry and opens that program through iBase.openProgram when the host and a program
 * id are present.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import base.iBase;
import app.home.fragment.HomeFragmentCallback;
import com.google.android.gms.internal.ads.tj1;
import kotlin.jvm.functions.Function1;
import app.vod.adapter.HostBridge;
import kr.co.branetor.kplayer.data.newModel.KHomeItemX;
import kr.co.branetor.kplayer.data.newModel.SettingLike;
import kr.co.branetor.kplayer.databinding.ViewKtoastBinding;
import kr.co.branetor.kplayer.ui.normal.setting.SettingLikeFragment;
import app.playback.PlaybackSession;
import kotlin.text.StringsKt;

public final class HomeItemClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; it decides the branch and the casts, and a mismatch with the stored
     * objects throws ClassCastException on click.
     */
    public final int mode;
    /**
     * In modes 0 to 3 item is a KHomeItemX and adapter a ContentAdapter or RankAdapter. In the
     * default branch item is a HomeListAdapter, viewHolder a SettingLike and adapter a
     * SettingLikeViewHolder.
     */
    public final Object item;
    public final Object viewHolder;
    public final Object adapter;

    public HomeItemClickHandler(Object item, final int mode, Object holder, Object adapter) {
        this.mode = mode;
        this.item = item;
        this.viewHolder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {
            case 0:
                String str;
                KHomeItemX favoriteItem = (KHomeItemX) this.item;
                RecyclerView.ViewHolder holder = (FavoriteViewHolder) this.viewHolder;
                ContentAdapter contentAdapter = (ContentAdapter) this.adapter;

                str = favoriteItem.getTargetUrl();
                // A null or empty target URL shows the retry message instead of navigating.
                if (str == null || str.length() == 0) {
                    Context context = holder.itemView.getContext();
                    // The binding is inflated and given its text before the version check, but
                    // only the pre-Android 11 path displays it.
                    ViewKtoastBinding inflate = tj1.r(context, "getContext(...)", context, null, false);
                    inflate.tvText.setText("잠시 후에 다시 시도해 주세요");
                    // From API level 30 (Android 11) a plain Toast shows the message and the
                    // method returns. Earlier versions pass the inflated binding to tj1.u.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(context, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tj1.u(inflate, tj1.k(context, 0));
                } else {
                    if (StringsKt.startsWith(Objects.requireNonNull(favoriteItem.getTargetUrl()), "https://www.youtube.com/", true)) {
                        // Sets the shared static flag before leaving the app; nothing in this
                        // class resets it.
                        PlaybackSession.isLive = true;
                        // ACTION_VIEW lets the system pick an app for the URL. The adapter's
                        // context field must be a Context for the startActivity call.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Objects.requireNonNull(favoriteItem.getTargetUrl())));
                        ((Context) contentAdapter.context).startActivity(intent);
                    } else {
                        ((HomeFragmentCallback) contentAdapter.data).invoke(Objects.requireNonNull(favoriteItem.getTargetUrl()));
                    }
                }
                break;
            case 1:
                String str2;
                KHomeItemX recommendItem = (KHomeItemX) this.item;
                // Mode 1 casts the adapter's data to Function1, while modes 0 and 2 cast the
                // same field to HomeFragmentCallback. The adapter must match the mode it is used
                // with, or the cast throws ClassCastException.
                RecyclerView.ViewHolder holder2 = (RecommendContentsViewHolder2) this.viewHolder;
                ContentAdapter adap = (ContentAdapter) this.adapter;

                // Same empty-URL handling as mode 0, but with no YouTube check: any other URL goes
                // straight to the adapter's callback.
                str2 = recommendItem.getTargetUrl();
                if (str2 == null || str2.length() == 0) {
                    Context context2 = holder2.itemView.getContext();
                    ViewKtoastBinding inflate2 = tj1.r(context2, "getContext(...)", context2, null, false);
                    inflate2.tvText.setText("잠시 후에 다시 시도해 주세요");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(context2, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tj1.u(inflate2, tj1.k(context2, 0));
                    return;
                }
                ((Function1) adap.data).invoke(Objects.requireNonNull(recommendItem.getTargetUrl()));
                break;
            case 2:
                String str3;
                KHomeItemX channelItem = (KHomeItemX) this.item;
                RecyclerView.ViewHolder holder3 = (FavoriteViewHolder3) this.viewHolder;
                ContentAdapter adap3 = (ContentAdapter) this.adapter;

                // Mode 2 mirrors mode 1 but casts the holder to FavoriteViewHolder3 and the
                // callback to HomeFragmentCallback.
                str3 = channelItem.getTargetUrl();
                if (str3 == null || str3.length() == 0) {
                    Context context3 = holder3.itemView.getContext();
                    ViewKtoastBinding inflate3 = tj1.r(context3, "getContext(...)", context3, null, false);
                    inflate3.tvText.setText("잠시 후에 다시 시도해 주세요");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(context3, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tj1.u(inflate3, tj1.k(context3, 0));
                    return;
                }
                ((HomeFragmentCallback) adap3.data).invoke(Objects.requireNonNull(channelItem.getTargetUrl()));
                break;
            case 3:
                String str4;
                KHomeItemX homeItem = (KHomeItemX) this.item;
                RecyclerView.ViewHolder holder4 = (RankViewHolder) this.viewHolder;
                RankAdapter adap4 = (RankAdapter) this.adapter;

                // Mode 3 takes its callback from the RankAdapter's listener field rather than from
                // a ContentAdapter.
                str4 = homeItem.getTargetUrl();
                if (str4 == null || str4.length() == 0) {
                    Context context4 = holder4.itemView.getContext();
                    ViewKtoastBinding inflate4 = tj1.r(context4, "getContext(...)", context4, null, false);
                    inflate4.tvText.setText("잠시 후에 다시 시도해 주세요");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(context4, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tj1.u(inflate4, tj1.k(context4, 0));
                    return;
                }
                adap4.listener.invoke(Objects.requireNonNull(homeItem.getTargetUrl()));
                break;
            default:
                // Any mode other than 0 to 3 lands here. A null host makes the click do nothing.
                HostBridge bridge = (HostBridge) ((HomeListAdapter) this.item).host;
                if (bridge != null) {
                    SettingLikeViewHolder likeHolder = (SettingLikeViewHolder) this.adapter;
                    View root = likeHolder.binding.getRoot();
                    SettingLike like = (SettingLike) this.viewHolder;
                    String programId = like.getProgram_id();

                    // Without a program id nothing opens. A null clip id is passed as "", together
                    // with null and 26, to iBase.openProgram.
                    if (programId != null) {
                        SettingLikeFragment likeFragment = (SettingLikeFragment) bridge.host;
                        String clipId = like.getClip_id();

                        iBase.openProgram(likeFragment, programId, clipId == null ? "" : clipId, null, 26);
                    }
                }

                break;
        }
    }
}
