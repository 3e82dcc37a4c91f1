/*
 * Feeds one RecyclerView with one of three row kinds, chosen for the whole adapter by viewType: 0
 * shows weekly rank items, 1 shows liked programs, and any other value shows viewing history. The
 * same viewType drives getItemCount, onCreateViewHolder and onBindViewHolder, so items must hold
 * the model class that matches it and listener must hold the matching callback. Each bind fills
 * the holder's views from one item and loads its images through Glide with center crop and rounded
 * corners. It then installs a click listener that reads the callback through the holder's adapter.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import cache.AnalyticsLogger;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.ImageList;
import kr.co.branetor.kplayer.data.newModel.ModeSelection;
import kr.co.branetor.kplayer.data.newModel.SettingLike;
import kr.co.branetor.kplayer.data.newModel.ViewingHistoryItem;
import kr.co.branetor.kplayer.data.newModel.WeeklyTop30Item;
import kr.co.branetor.kplayer.databinding.SettingLikeItemBinding;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import app.ui.setting.RecommendViewHolder;
import kr.co.branetor.kplayer.presentation.manager.SsoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HomeListAdapter extends RecyclerView.Adapter {
    /**
     * Selects the row kind for every position of this adapter: 0 rank, 1 liked programs, anything
     * else viewing history.
     */
    public final int viewType;
    /**
     * Holds the models for the current viewType. The one-argument constructor leaves it null, and
     * only the viewType 1 branch of getItemCount treats null as empty.
     */
    public List items;
    /**
     * Callback whose type depends on viewType. It is cast to Function1 taking a program id for 0
     * and history rows, and to Function2 taking program id and clip id for 1. Type 0 invokes it
     * without a null check, while the other two ignore clicks when it is null.
     */
    public Object listener;

    /**
     * Leaves items and listener null, so both have to be assigned before getItemCount runs for
     * viewType 0 or the history kind, and before a rank row is clicked.
     */
    public HomeListAdapter(int viewType) {
        this.viewType = viewType;
    }

    
    @Override
    public final int getItemCount() {
        switch(viewType) {
            case 0: {
                return items.size();
            }
            case 1: {
                List items = this.items;
                // A null list counts as zero rows here, so the liked-program adapter can be
                // attached before its data is set.
                return items != null ? items.size() : 0;
            }
            default: {
                // History rows need items to be an ArrayList; any other List class fails this
                // cast.
                return ((ArrayList) items).size();
            }
        }
    }

    /**
     * Builds a rank-row adapter: viewType 0 with the given models and a Function1 that receives
     * the clicked program code.
     */
    public HomeListAdapter(List models, Function1<? super String, Unit> listener) {
        this.viewType = 0;
        this.items = models;
        this.listener = listener;
    }


    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // Switches on the adapter's viewType and ignores itemViewType, so one instance inflates
        // only one layout.
        switch (viewType) {
            case 0: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_simple_big_item, parent, false);
                return new WeeklyRankViewHolder(this, itemView);

            }
            case 1: {
                SettingLikeItemBinding binding = SettingLikeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SettingLikeViewHolder(this, binding);
            }
            default: {
                View itemView =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_contents_item, parent, false);
                return new RecommendViewHolder(this, itemView);
            }
        }
    }

    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String thumbnail;
        switch (viewType) {
            case 0: {
                WeeklyRankViewHolder holder = (WeeklyRankViewHolder) viewHolder;
                final WeeklyTop30Item item = (WeeklyTop30Item) items.get(position);
                ImageView rankStatusIcon = holder.rankStatusIcon;
                final TextView rankStatusText = holder.rankStatusText;
                holder.titleText.setText(item.getTitle());
                holder.weeklyRankText.setText(String.valueOf(item.getWeeklyRank()));

                RequestManager glide = Glide.with(holder.itemView);
                ImageList imageList = item.getImageList();
                // Strips the https scheme from the item's getImageH URL and appends the rest to a
                // fixed image-resize base. A missing image list or URL leaves thumbnail null, and
                // string concatenation turns that into the text null.
                if (imageList != null && (thumbnail = imageList.getImageH()) != null) {
                    thumbnail = StringsKt.replace(thumbnail, "https://", "", false);
                } else {
                    thumbnail = null;
                }
                String url = "https://img.media.example/images/187x266/" + thumbnail;
                RequestBuilder<Drawable> builder = glide.load(url).listener(new RankItemBinder(holder, item, 0));
                builder.transform(new CenterCrop(), new RoundedCorners(12)).into(holder.posterImage);

                // Made visible on every bind because the unchanged-rank branch hides it and
                // holders are recycled.
                rankStatusText.setVisibility(View.VISIBLE);

                // A rankComp of 999999 or more marks a new entry: the new-entry label in
                // color_a58dff with the icon hidden. Example: 999999 lands here although it is
                // positive, because this test runs before the > 0 branch.
                if (item.getRankComp() >= 999999) {
                    // 순위 진입
                    rankStatusText.setTextColor( holder.itemView.getContext().getResources()
                            .getColorStateList(R.color.color_a58dff, null));
                    rankStatusText.setText(holder.itemView.getContext().getResources().getString(R.string.home_rank_state_new));
                    rankStatusText.setContentDescription("순위진입");
                    rankStatusIcon.setVisibility(View.GONE);
                } else if (item.getRankComp() == 0) {
                    // 변동 없음
                    rankStatusText.setVisibility(View.GONE);
                    rankStatusIcon.setImageResource(R.drawable.icon_dash);
                    rankStatusIcon.setContentDescription("변동없음");
                    rankStatusIcon.setVisibility(View.VISIBLE);
                } else if (item.getRankComp() > 0) {
                    // 순위 상승
                    rankStatusText.setTextColor(holder.itemView.getContext().getResources()
                            .getColorStateList(R.color.color_e82020, null));
                    // Example: rankComp 3 shows "3" in color_e82020 next to the red up arrow.
                    rankStatusText.setText(String.valueOf(item.getRankComp()));
                    rankStatusText.setContentDescription("순위상승" + item.getRankComp());

                    rankStatusIcon.setImageResource(R.drawable.icon_arrow_up_red);
                    rankStatusIcon.setPadding(0, 0, -12, 0);
                    rankStatusIcon.setVisibility(View.VISIBLE);
                } else if (item.getRankComp() < 0) {
                    // 순위 하강
                    int rankComp = Math.abs(item.getRankComp());
                    // Example: rankComp -4 becomes 4 through Math.abs, so the count shows without
                    // a sign beside the blue down arrow.
                    rankStatusText.setTextColor(holder.itemView.getContext().getResources()
                            .getColorStateList(R.color.color_2390fd, null));
                    rankStatusText.setText(String.valueOf(rankComp));
                    rankStatusText.setContentDescription("순위하강" + rankComp);

                    rankStatusIcon.setImageResource(R.drawable.icon_arrow_down_blue);
                    rankStatusIcon.setPadding(0, 0, -12, 0);
                    rankStatusIcon.setVisibility(View.VISIBLE);
                }
                HomeListAdapter rankAdapter = holder.adapter;
                // requireNonNull makes a null program code throw NullPointerException when the row
                // is clicked instead of passing null to the listener.
                holder.itemView.setOnClickListener(v -> ((Function1) rankAdapter.listener).invoke(Objects.requireNonNull(item.getProgramCode())));
                return;
            }
            case 1: {
                SettingLikeViewHolder holder = (SettingLikeViewHolder) viewHolder;
                final List likes = this.items;

                // A null or empty list binds nothing, so the holder keeps whatever it showed
                // before.
                if (likes == null || likes.isEmpty()) return;
                final SettingLike item = (SettingLike) likes.get(position);

                SettingLikeItemBinding binding = holder.binding;
                // URLUtil.isNetworkUrl accepts only http and https URLs. Anything else, null
                // included, hides no image and shows the program title as a text placeholder
                // instead.
                if (URLUtil.isNetworkUrl(item.getImage_w())) {
                    binding.tvPosterImg.setVisibility(View.GONE);

                    RequestBuilder<Drawable> builder = Glide.with(binding.getRoot().getContext())
                            .load(item.getImage_w());
                    builder.transform(new CenterCrop(), new RoundedCorners(8)).into(binding.ivPosterImg);
                } else {
                    binding.tvPosterImg.setVisibility(View.VISIBLE);
                    binding.tvPosterImg.setText(item.getProgram_title());
                }

                String duration = item.getDuration();
                // Only the literal "00:00" hides the time label. A null duration is not equal to
                // it, so the label is made visible with null text.
                if (!"00:00".equals(duration)) {
                    binding.tvTime.setVisibility(View.VISIBLE);
                    binding.tvTime.setText(duration);
                } else {
                    binding.tvTime.setVisibility(View.GONE);
                    binding.tvTime.setText("");
                }

                binding.tvSubtitle.setText(item.getProgram_sub_title());
                binding.tvTitle.setText(item.getProgram_title());

                if (item.getProgram_date() != null) {
                    String curDate = item.getProgram_date();
                    // Only an eight-character yyyyMMdd value is formatted, as yyyy.MM.dd followed
                    // by the weekday and a fixed suffix. Other lengths and null leave tvDate as it
                    // was.
                    if (curDate.length() == 8) {
                        String year = item.getProgram_date();
                        year = year.substring(0, 4);

                        String month = item.getProgram_date();
                        month = month.substring(4, 6);

                        String day = item.getProgram_date();
                        day = day.substring(6, 8);

                        binding.tvDate.setText(year + "." + month + "." + day + " " + KBSPlusUtil.INSTANCE.getDayOfWeek(year, month, day) + " 방송");
                    }
                }
                HomeListAdapter likeAdapter = holder.adapter;
                // A null listener or a null program id ignores the click. A null clip id is passed
                // on as an empty string.
                holder.itemView.setOnClickListener(v -> {
                    if (likeAdapter.listener != null && item.getProgram_id() != null) {
                        ((Function2) likeAdapter.listener).invoke(item.getProgram_id(), item.getClip_id() == null ? "" : item.getClip_id());
                    }
                });
                return;
            }
            default: {
                RecommendViewHolder holder = (RecommendViewHolder) viewHolder;
                final ViewingHistoryItem item = (ViewingHistoryItem) items.get(position);
                ImageView cardImage = holder.cardImage;
                ProgressBar playProgress = holder.playProgress;
                TextView turnText = holder.turnText;
                // Image and text placeholder both start hidden so a recycled holder drops the
                // previous row's choice, and exactly one of the branches below reveals one of
                // them. Priority is programImageH, then programImageW, then the title as text.
                cardImage.setVisibility(View.INVISIBLE);
                holder.thumbnailText.setVisibility(View.INVISIBLE);
                String programImageH = item.getProgramImageH();
                if (programImageH == null || programImageH.length() == 0) {
                    String programImageW = item.getProgramImageW();
                    if (programImageW == null || programImageW.length() == 0) {
                        holder.thumbnailText.setVisibility(View.VISIBLE);
                        holder.thumbnailText.setText(item.getProgramTitle());
                    } else {
                        cardImage.setVisibility(View.VISIBLE);

                        RequestBuilder<Drawable> builder = Glide.with(holder.itemView).
                                load(item.getProgramImageW());
                        builder.transform(new CenterCrop(), new RoundedCorners(6)).into(cardImage);
                    }
                } else {
                    cardImage.setVisibility(View.VISIBLE);

                    RequestBuilder<Drawable> builder = Glide.with(holder.itemView)
                            .load(item.getProgramImageH());
                    builder.transform(new CenterCrop(), new RoundedCorners(6)).into(cardImage);
                }
                holder.titleText.setText(item.getProgramTitle());
                holder.playButton.setVisibility(View.VISIBLE);
                Integer num = item.getPlayTime();
                playProgress.setProgress(0);
                // Progress is computed only when neither play time nor position is null or 0.
                // Float division keeps the fraction: position 30 of time 120 gives 25.
                if (num != null && num.intValue() != 0) {
                    num = item.getPlayPosition();
                    if (num != null && num.intValue() != 0) {
                        float position2 = item.getPlayPosition();
                        Integer num2 = item.getPlayTime();
                        playProgress.setProgress((int) ((position2 / num2.intValue()) * 100.0f));
                    }
                }
                // Progress below 1 is raised to 1. This includes the 0 left by the reset when play
                // time or position is null or 0.
                if (playProgress.getProgress() < 1) {
                    playProgress.setProgress(1);
                }
                playProgress.setVisibility(View.VISIBLE);
                try {
                    KBSPlusApplication application = KBSPlusApplication.mGlobalApp;
                    // Applies only in SIMPLE mode with a sequence number that is not the empty
                    // string; every other case hides the turn label.
                    if (AnalyticsLogger.getPreferences().getModeSelection().equals(ModeSelection.SIMPLE.getSp()) && !"".equals(item.getProgramSequenceNumber())) {
                        String seq = item.getProgramSequenceNumber();
                        // A null sequence gives a null num, and a non-numeric one makes parseInt
                        // throw. Both end in the catch below, which hides the label. Example: "12"
                        // is shown with a fixed suffix, and "0" hides the label.
                        num = seq != null ? Integer.parseInt(seq) : null;
                        if (num.intValue() > 0) {
                            turnText.setVisibility(View.VISIBLE);
                            turnText.setText(item.getProgramSequenceNumber() + "회");
                        } else {
                            turnText.setVisibility(View.GONE);
                        }
                    } else {
                        turnText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    turnText.setVisibility(View.GONE);
                }
                KBSPlusApplication application = KBSPlusApplication.mGlobalApp;
                // SIMPLE mode also enlarges the title and turn text. The sizes are set only in
                // this mode and are not reset otherwise.
                if (AnalyticsLogger.getPreferences().getModeSelection().equals(ModeSelection.SIMPLE.getSp())) {
                    holder.titleText.setTextSize(15.0f);
                    turnText.setTextSize(14.0f);
                }
                HomeListAdapter historyAdapter = holder.adapter;
                // With a valid token, the program id goes to the listener (the VOD player). Without
                // one, a stored user id leads to an SSO logout. When neither holds, the click does
                // nothing.
                holder.itemView.setOnClickListener(v -> {
                    String programId = item.getProgramId();
                    if (programId == null || historyAdapter.listener == null) return;
                    // A new SsoManager is created on each click and used only to read the stored
                    // user id and to log out.
                    SsoManager ssoManager = new SsoManager();
                    if (KBSPlusUtil.INSTANCE.isUserTokenValidCondition()) {
                        ((Function1) historyAdapter.listener).invoke(programId);
                    } else if (!StringsKt.isBlank(ssoManager.getUserId(v.getContext()))) {
                        ssoManager.logout(v.getContext());
                    }
                });
                return;
            }
        }
    }
}
