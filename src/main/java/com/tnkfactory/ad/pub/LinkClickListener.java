/*
 * Click handler for a video ad's link. It acts only when the host has a player and is clickable.
 * It fires the link tracking URLs, then opens linkUrl as a browsable VIEW intent in a new task.
 * Launch failures are printed and swallowed, so the host's hide state is still updated after a
 * failed launch.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

public final class LinkClickListener implements View.OnClickListener {

    public final VideoView host;
    public final Context context;

    public LinkClickListener(VideoView host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        VideoView host = this.host;
        VideoPlayerView player = host.player;
        if (player != null && host.clickable) {
            if (host.linkTrackUrls != null && !host.linkTrackUrls.isEmpty()) {
                ImpressionTracker tracker = ImpressionTracker.getInstance();
                ArrayList urls = host.linkTrackUrls;
                tracker.track(urls);
            }
            if (!TextUtils.isEmpty(host.linkUrl)) {
                Context context = this.context;
                String url = host.linkUrl;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.putExtra("com.android.browser.application_id", context.getApplicationContext().getPackageName());
                    context.startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // pinned is cleared before cancelHide and set again afterward, so the host is left
                // pinned after a link click.
                host.pinned = false;
                host.cancelHide();
                host.pinned = true;
            }
        }
    }
}
