/*
 * Binds home, live-channel and VOD lists to RecyclerView rows. One viewType, fixed at
 * construction, decides three things: the layout onCreateViewHolder inflates, the branch
 * onBindViewHolder takes, and which field getItemCount counts. The three untyped fields change
 * meaning with viewType. items is usually the row list, and for some types a click callback. data
 * is either an ArrayList of rows that addItems appends to, or a callback, fragment or lambda.
 * context is a Context except for viewType 6, where it holds the currently playing OnairItem. The
 * section rows (viewTypes 10 and 11) create a child ContentAdapter on every bind and attach it to
 * a nested RecyclerView, and several bind paths add a click listener only when the field they cast
 * to a callback type is non-null.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.tj1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.bridge.ListPair;
import app.home.fragment.HomeFragmentCallback;
import app.vod.adapter.VodClickCallback;
import callback.ListItemCallback;
import collection.EmptyItems;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.Item;
import kr.co.branetor.kplayer.data.newModel.KHomeItemX;
import kr.co.branetor.kplayer.data.newModel.KHomeThumbnail;
import kr.co.branetor.kplayer.data.newModel.KVodBroadcastContentDetail;
import kr.co.branetor.kplayer.data.newModel.KVodData;
import kr.co.branetor.kplayer.data.newModel.KVodEndContentsDetail;
import kr.co.branetor.kplayer.data.newModel.KVodHighlightDetail;
import kr.co.branetor.kplayer.data.newModel.KVodImageListSimpleMode;
import kr.co.branetor.kplayer.data.newModel.KVodInfo;
import kr.co.branetor.kplayer.data.newModel.KVodItemX;
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailMedia;
import kr.co.branetor.kplayer.data.newModel.KVodSection;
import kr.co.branetor.kplayer.data.newModel.KVodThumbnail;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.data.newModel.ThumbnailList;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.databinding.ViewItemPlayerBinding;
import kr.co.branetor.kplayer.presentation.fragment.vod.SportFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.TVClipFragment;
import onair.OnairGridLambda;
import player.PlayerReasonUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.text.StringsKt;

public final class ContentAdapter extends RecyclerView.Adapter {

    // Selects which layout and binding this adapter instance uses.
    public final int viewType;
    /**
     * Every inflating branch casts this back to Context, and so does bindEndContentsItem. viewType
     * 6 is the exception: here it stores the current OnairItem, and that branch inflates from
     * parent's context instead.
     */
    public final Object context;
    /**
     * Row list for viewTypes 0 to 4, 6, 9 to 11 and 13, which getItemCount reads. viewTypes 7 and
     * 8 read it as a ListPair, 12 as a ListItemCallback, and 14 and default as a VodClickCallback;
     * in each case a non-null value gates the row's click listener. Constructors that do not
     * assign it leave it null.
     */
    public Object items;
    /**
     * An ArrayList of rows for viewTypes 5, 7, 8, 12, 14 and default, used by getItemCount and
     * addItems. For other types it holds a callback, fragment or lambda, and bindBroadcastItem and
     * bindOnlyTitleItem read it as a ListItemCallback before adding a listener.
     */
    public Object data;

    /**
     * viewTypes 5 and 12 start with an empty ArrayList in data and leave items null. Every other
     * viewType starts items at the shared EmptyItems.LIST and leaves data null. bindSectionItem
     * and case 11 use this constructor for their viewType 9 and 13 child adapters, then overwrite
     * both items and data.
     */
    public ContentAdapter(Context context, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 5:
            case 12:
                this.context = context;
                this.data = new ArrayList();
                break;
            default:
                this.context = context;
                this.items = EmptyItems.LIST;
                break;
        }
    }

    private final void bindCarouselItem(RecyclerView.ViewHolder holder, int position) {
        CarouselItemViewHolder carouselItemViewHolder = (CarouselItemViewHolder) holder;
        KHomeItemX kHomeItemX = (KHomeItemX) ((List) this.items).get(position);
        ImageView imageView = carouselItemViewHolder.thumbnailView;
        // Reset first so that a recycled holder hidden for an earlier row without an image shows
        // again when this row has one.
        imageView.setVisibility(View.VISIBLE);
        try {
            List<KHomeThumbnail> thumbnailList = kHomeItemX.getThumbnailList();
            List<KHomeThumbnail> thumbnailList2;
            if ((thumbnailList != null && !thumbnailList.isEmpty())
                    && ((thumbnailList2 = kHomeItemX.getThumbnailList()) != null && thumbnailList2.size() != 0)) {
                RequestManager requestManager = Glide.with(carouselItemViewHolder.itemView);
                List<KHomeThumbnail> thumbnailList3 = kHomeItemX.getThumbnailList();
                KHomeThumbnail thumbnail;
                String ratio;
                if (thumbnailList3 != null && (thumbnail = thumbnailList3.get(0)) != null) {
                    ratio = thumbnail.getRatio();
                } else {
                    ratio = null;
                }
                List<KHomeThumbnail> thumbnailList4 = kHomeItemX.getThumbnailList();
                KHomeThumbnail thumbnail2;
                String value;
                String path;
                if (thumbnailList4 != null && (thumbnail2 = thumbnailList4.get(0)) != null
                        && (value = thumbnail2.getValue()) != null) {
                    path = StringsKt.replace(value, "https://", "", false);
                } else {
                    path = null;
                }
                // Throwing sends control to the catch block, which repeats the source search but
                // loads the thumbnail's address unchanged.
                if (ratio == null || path == null) {
                    throw new IllegalStateException("Thumbnail ratio or address missing");
                }
                requestManager.load("https://images.example/media/" + ratio + "/" + path).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
            } else {
                String imageW = kHomeItemX.getImageW();
                if (imageW != null && imageW.length() > 0) {
                    Glide.with(carouselItemViewHolder.itemView).load(kHomeItemX.getImageW()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                } else {
                    String imageH = kHomeItemX.getImageH();
                    if (imageH == null || imageH.length() <= 0) {
                        // INVISIBLE keeps the image's space in the layout, unlike GONE.
                        imageView.setVisibility(View.INVISIBLE);
                    } else {
                        Glide.with(carouselItemViewHolder.itemView).load(kHomeItemX.getImageH()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                    }
                }
            }
        } catch (Exception e) {
            // Fallback pass with the same source order, except that the first thumbnail's value is
            // loaded as it is, even if null. Any exception here is swallowed, leaving the image
            // visible with whatever it last showed.
            try {
                List<KHomeThumbnail> thumbnailList = kHomeItemX.getThumbnailList();
                List<KHomeThumbnail> thumbnailList2;
                if ((thumbnailList != null && !thumbnailList.isEmpty())
                        && ((thumbnailList2 = kHomeItemX.getThumbnailList()) != null && thumbnailList2.size() != 0)) {
                    RequestManager requestManager = Glide.with(carouselItemViewHolder.itemView);
                    List<KHomeThumbnail> thumbnailList3 = kHomeItemX.getThumbnailList();
                    String value = null;
                    if (thumbnailList3 != null) {
                        KHomeThumbnail thumbnail = thumbnailList3.get(0);
                        if (thumbnail != null) {
                            value = thumbnail.getValue();
                        }
                    }
                    requestManager.load(value).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                } else {
                    String imageW2 = kHomeItemX.getImageW();
                    if (imageW2 != null && imageW2.length() > 0) {
                        Glide.with(carouselItemViewHolder.itemView).load(kHomeItemX.getImageW()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                    } else {
                        String imageH2 = kHomeItemX.getImageH();
                        if (imageH2 == null || imageH2.length() <= 0) {
                            imageView.setVisibility(View.INVISIBLE);
                        } else {
                            Glide.with(carouselItemViewHolder.itemView).load(kHomeItemX.getImageH()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        ContentAdapter contentAdapter = carouselItemViewHolder.adapter;
        // The click handler goes on the image only, not on the whole row. It receives the item,
        // code 2, the holder and the holder's adapter field.
        imageView.setOnClickListener(new HomeItemClickHandler(kHomeItemX, 2, carouselItemViewHolder, contentAdapter));
        carouselItemViewHolder.titleView.setText(kHomeItemX.getTitle());
        carouselItemViewHolder.programTitleView.setText(kHomeItemX.getProgramTitle());
    }

    /**
     * Fills a viewType 7 clip row from data as KVodHighlightDetail: thumbnail from imageW, title,
     * formatted playtime and a date line. The date line starts as util.getDate of program_date, or
     * "" when that is missing. When the channel name for smrChannelId is not "", it is passed with
     * " ∙ " to PlayerReasonUtil.join.
     */
    private final void bindHighlightItem(RecyclerView.ViewHolder holder, int position) {
        ClipItemViewHolder clipItemViewHolder = (ClipItemViewHolder) holder;
        KVodHighlightDetail kVodHighlightDetail = (KVodHighlightDetail) ((ArrayList) this.data).get(position);
        String imageW = kVodHighlightDetail.getImageW();
        if (imageW != null && imageW.length() != 0) {
            Glide.with(clipItemViewHolder.itemView).load(kVodHighlightDetail.getImageW()).transform(new RoundedCorners(12), true).into(clipItemViewHolder.thumbnailView);
        }
        clipItemViewHolder.titleView.setText(kVodHighlightDetail.getTitle());
        TextView textView = clipItemViewHolder.playtimeView;
        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        textView.setText(util.convertSecondsToHMmSs(String.valueOf(kVodHighlightDetail.getPlaytime())));
        clipItemViewHolder.itemView.setContentDescription(String.valueOf(((KVodHighlightDetail) ((ArrayList) clipItemViewHolder.adapter.data).get(position)).getTitle()));
        String smrChannelId = kVodHighlightDetail.getSmrChannelId();
        String channelName = smrChannelId != null ? util.getChannelName(smrChannelId) : null;
        String program_date = kVodHighlightDetail.getProgram_date() != null ? util.getDate(kVodHighlightDetail.getProgram_date()) : "";
        if (!Objects.equals(channelName, "")) {
            program_date = PlayerReasonUtil.join(program_date, " ∙ ", channelName);
        }
        // The start time is appended only when present and not "". The result is a space,
        // util.getStartTime of it, and a fixed suffix.
        if (kVodHighlightDetail.getProgramStartTime() != null && !Objects.equals(kVodHighlightDetail.getProgramStartTime(), "")) {
            program_date = program_date + ' ' + util.getStartTime(String.valueOf(kVodHighlightDetail.getProgramStartTime())) + "방송";
        }
        clipItemViewHolder.dateView.setText(program_date);
        // items is cast to ListPair here. For the TVClipFragment constructor items is never set, so
        // rows stay unclickable until a ListPair is assigned.
        if ((ListPair) this.items != null) {
            // The listener gets this adapter, the position and code 0; bindClipItem passes code 1
            // to the same listener type.
            clipItemViewHolder.itemView.setOnClickListener(new ClipItemClickListener(this, position, 0));
        }
    }

    /**
     * Fills a viewType 8 card from data as Item. The thumbnail comes from image_w with 6-pixel
     * rounded corners. Unlike the highlight rows, the channel name comes from the contents_id
     * inside target_url rather than from a channel field, and it goes through the same join and
     * start-time steps as bindHighlightItem.
     */
    private final void bindClipItem(RecyclerView.ViewHolder holder, int position) {
        ClipCardViewHolder clipCardViewHolder = (ClipCardViewHolder) holder;
        Item item = (Item) ((ArrayList) this.data).get(position);
        String image_w = item.getImage_w();
        if (image_w != null && image_w.length() != 0) {
            Glide.with(clipCardViewHolder.itemView).load(item.getImage_w()).transform(new RoundedCorners(6), true).into(clipCardViewHolder.thumbnailView);
        }
        clipCardViewHolder.titleView.setText(item.getTitle());
        TextView textView = clipCardViewHolder.playtimeView;
        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        textView.setText(util.convertSecondsToHMmSs(String.valueOf(item.getPlaytime())));
        clipCardViewHolder.itemView.setContentDescription(String.valueOf(item.getTitle()));
        String program_date = item.getProgram_date() != null ? util.getDate(item.getProgram_date()) : "";
        String target_url = item.getTarget_url();
        // The channel id is the text after "contents_id=" up to the next "&", cut at its first "_".
        // For example, "...contents_id=ABC_123&program_code=X" gives "ABC_123" and then "ABC";
        // a link without "contents_id=" gives "".
        String contentsId = target_url != null ? StringsKt.substringAfter(target_url, "contents_id=", "") : null;
        String substring = contentsId != null ? StringsKt.substringBefore(contentsId, "&", contentsId) : null;
        String substring2 = substring != null ? StringsKt.substringBefore(substring, "_", substring) : null;
        // A null target_url throws here.
        Objects.requireNonNull(substring2);
        String channelName = util.getChannelName(substring2);
        if (!Objects.equals(channelName, "")) {
            program_date = PlayerReasonUtil.join(program_date, " ∙ ", channelName);
        }
        String program_stime = item.getProgram_stime();
        // program_stime is read twice, and only a non-empty value adds the start time and suffix.
        if (program_stime != null && program_stime.length() != 0) {
            String program_stime2 = item.getProgram_stime();
            Objects.requireNonNull(program_stime2);
            program_date = program_date + ' ' + util.getStartTime(program_stime2) + "방송";
        }
        clipCardViewHolder.dateView.setText(program_date);
        // Clickable only once items holds a non-null ListPair; the Fragment constructor leaves it
        // null for viewType 8.
        if ((ListPair) this.items != null) {
            clipCardViewHolder.itemView.setOnClickListener(new ClipItemClickListener(this, position, 1));
        }
    }

    private final void bindBroadcastItem(RecyclerView.ViewHolder holder, int position) {
        VodViewHolder vodViewHolder = (VodViewHolder) holder;
        KVodBroadcastContentDetail kVodBroadcastContentDetail = (KVodBroadcastContentDetail) ((List) this.items).get(position);
        KVodImageListSimpleMode image_list = kVodBroadcastContentDetail.getImage_list();
        String imageH = image_list != null ? image_list.getImageH() : null;
        if (imageH == null || imageH.length() == 0) {
            imageH = "";
        }
        String url = tj1.m("https://images.example/media/187x266/", StringsKt.replace(imageH, "https://", "", false));
        Glide.with(vodViewHolder.itemView).load(url).transform(new CenterCrop(), new RoundedCorners(6)).into(vodViewHolder.thumbnailView);
        vodViewHolder.titleView.setText(kVodBroadcastContentDetail.getTitle());
        // Only a channel_code_name equal to "1TV" gives the first label; any other value, null
        // included, gives the second.
        vodViewHolder.channelView.setText(Objects.equals(kVodBroadcastContentDetail.getChannel_code_name(), "1TV") ? "Station1" : "Station2");
        // String.valueOf turns a null onair_day_code into the text "null" before
        // util.createOnairDate sees it.
        vodViewHolder.onairDateView.setText(KBSPlusUtil.INSTANCE.createOnairDate(String.valueOf(kVodBroadcastContentDetail.getOnair_day_code())));
        // bindSectionItem assigns data only after attaching this child adapter, so rows bound
        // before that assignment stay without a listener. The listener gets this adapter, the
        // holder, the position and code 3.
        if ((ListItemCallback) this.data != null) {
            vodViewHolder.itemView.setOnClickListener(new VodListClickListener(this, vodViewHolder, position, 3));
        }
    }

    /**
     * Fills a viewType 10 section in which each entry of items is one list of
     * KVodBroadcastContentDetail. Every bind creates a fresh viewType 9 child adapter over that
     * list, attaches it to the nested RecyclerView, and then gives it a ListItemCallback holding
     * the list, code 3 and this row's adapter. The heading comes from the first entry's
     * section_sub_code: "01" to "08" map to fixed labels, and any other code gives an empty label
     * that still occupies the heading view.
     */
    private final void bindSectionItem(RecyclerView.ViewHolder holder, int position) {
        VodCastViewHolder vodCastViewHolder = (VodCastViewHolder) holder;
        List list = (List) ((List) this.items).get(position);
        TextView section = vodCastViewHolder.sectionView;
        ContentAdapter contentAdapter = vodCastViewHolder.adapter;
        // The child uses the outer adapter's context field, so it inflates with the same Context.
        ContentAdapter contentAdapter2 = new ContentAdapter((Context) contentAdapter.context, 9);
        contentAdapter2.items = list;
        RecyclerView recyclerView = vodCastViewHolder.recyclerView;
        recyclerView.setAdapter(contentAdapter2);
        contentAdapter2.data = new ListItemCallback(list, 3, contentAdapter);
        // An empty list, or a first entry with a null or empty code, skips the label and falls
        // through to the hiding block.
        if (list.size() != 0) {
            String section_sub_code = ((KVodBroadcastContentDetail) list.get(0)).getSection_sub_code();
            if (section_sub_code != null && section_sub_code.length() != 0) {
                String section_sub_code2 = ((KVodBroadcastContentDetail) list.get(0)).getSection_sub_code();
                String str;
                if (section_sub_code2 != null) {
                    switch (section_sub_code2) {
                        case "01":
                            str = "음악";
                            break;
                        case "02":
                            str = "연예오락";
                            break;
                        case "03":
                            str = "건강/생활정보";
                            break;
                        case "04":
                            str = "여행/문화";
                            break;
                        case "05":
                            str = "휴먼";
                            break;
                        case "06":
                            str = "시사";
                            break;
                        case "07":
                            str = "어린이";
                            break;
                        case "08":
                            str = "지식/다큐";
                            break;
                        default:
                            str = "";
                            break;
                    }
                } else {
                    str = "";
                }
                section.setText(str);
                // Returning here skips the layout reset below, so a labelled section keeps the
                // nested list's current layout params.
                return;
            }
        }
        // Without a heading, the nested list's layout params are replaced with WRAP_CONTENT in
        // both directions and zero margins.
        section.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        recyclerView.setLayoutParams(layoutParams);
    }

    private final void bindEndContentsItem(RecyclerView.ViewHolder holder, int position) {
        VodThumbnailViewHolder vodThumbnailViewHolder = (VodThumbnailViewHolder) holder;
        KVodEndContentsDetail kVodEndContentsDetail = (KVodEndContentsDetail) ((ArrayList) this.data).get(position);
        String imageW = kVodEndContentsDetail.getImageW();
        if (imageW != null && imageW.length() != 0) {
            String imageW2 = kVodEndContentsDetail.getImageW();
            Objects.requireNonNull(imageW2);
            String url = "https://images.example/media/288x162/".concat(StringsKt.replace(imageW2, "https://", "", false));
            Glide.with((Context) vodThumbnailViewHolder.adapter.context).load(url).transform(new RoundedCorners(12), true).into(vodThumbnailViewHolder.thumbnailView);
        }
        View view = vodThumbnailViewHolder.itemView;
        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        Context context = view.getContext();
        // Padding is 0 dp on the left, top and bottom and 8 dp on the right, each converted to
        // pixels with the row's own context.
        int fromDpToPixelAsInt = util.fromDpToPixelAsInt(context, 0.0f);
        Context context2 = vodThumbnailViewHolder.itemView.getContext();
        int fromDpToPixelAsInt2 = util.fromDpToPixelAsInt(context2, 0.0f);
        Context context3 = vodThumbnailViewHolder.itemView.getContext();
        int fromDpToPixelAsInt3 = util.fromDpToPixelAsInt(context3, 8.0f);
        Context context4 = vodThumbnailViewHolder.itemView.getContext();
        view.setPadding(fromDpToPixelAsInt, fromDpToPixelAsInt2, fromDpToPixelAsInt3, util.fromDpToPixelAsInt(context4, 0.0f));
        vodThumbnailViewHolder.titleView.setText(kVodEndContentsDetail.getTitle());
        String programSdate = kVodEndContentsDetail.getProgramSdate();
        String date = programSdate == null || programSdate.length() == 0 ? "" : util.setDate(kVodEndContentsDetail.getProgramSdate());
        String programEdate = kVodEndContentsDetail.getProgramEdate();
        String date2 = programEdate != null && programEdate.length() != 0 ? util.setDate(kVodEndContentsDetail.getProgramEdate()) : "";
        // A date2 of "", which includes a missing programEdate, hides the whole row with GONE; the
        // row is still counted by getItemCount.
        if (Objects.equals(date2, "")) {
            vodThumbnailViewHolder.itemView.setVisibility(View.GONE);
        }
        vodThumbnailViewHolder.dateView.setText(date + " ~ " + date2);
        vodThumbnailViewHolder.captionView.setText(kVodEndContentsDetail.getTitle());
        // Marks the holder as not recyclable, so RecyclerView keeps it out of the recycled pool
        // while this flag is set.
        vodThumbnailViewHolder.setIsRecyclable(false);
        // Clickable only after a caller assigns a ListItemCallback to items, because the
        // Context,int constructor leaves items null for viewType 12. The listener gets code 5.
        if ((ListItemCallback) this.items != null) {
            vodThumbnailViewHolder.itemView.setOnClickListener(new VodListClickListener(this, vodThumbnailViewHolder, position, 5));
        }
    }

    private final void bindOnlyTitleItem(RecyclerView.ViewHolder holder, int position) {
        VodViewHolder2 vodViewHolder2 = (VodViewHolder2) holder;
        KVodItemX kVodItemX = (KVodItemX) ((List) this.items).get(position);
        ContentAdapter contentAdapter = vodViewHolder2.adapter;
        String imageH = kVodItemX.getImageH();
        String value = null;
        if (imageH == null || imageH.length() == 0) {
            List<KVodThumbnail> thumbnailList = kVodItemX.getThumbnailList();
            Objects.requireNonNull(thumbnailList);
            if (thumbnailList.size() > 1) {
                List<KVodThumbnail> thumbnailList2 = kVodItemX.getThumbnailList();
                if (thumbnailList2 != null) {
                    KVodThumbnail kVodThumbnail = thumbnailList2.get(1);
                    if (kVodThumbnail != null) {
                        value = kVodThumbnail.getValue();
                    }
                }
            } else {
                List<KVodThumbnail> thumbnailList3 = kVodItemX.getThumbnailList();
                if (thumbnailList3 != null) {
                    KVodThumbnail kVodThumbnail2 = thumbnailList3.get(0);
                    if (kVodThumbnail2 != null) {
                        value = kVodThumbnail2.getValue();
                    }
                }
            }
        } else {
            value = kVodItemX.getImageH();
        }
        if (value != null) {
            value = StringsKt.replace(value, "https://", "", false);
        }
        String url = tj1.m("https://images.example/media/187x266/", value);
        Glide.with(vodViewHolder2.itemView).load(url).transform(new CenterCrop(), new RoundedCorners(6)).into(vodViewHolder2.thumbnailView);
        // The content description reads the row again through the holder's adapter. A null or
        // empty subtitle becomes "", so the text then ends with the title and a space.
        String programSubtitle = ((KVodItemX) ((List) contentAdapter.items).get(position)).getProgramSubtitle();
        if (programSubtitle == null || programSubtitle.length() == 0) {
            programSubtitle = "";
        }
        vodViewHolder2.itemView.setContentDescription("썸네일 " + ((KVodItemX) ((List) contentAdapter.items).get(position)).getTitle() + ' ' + programSubtitle);
        vodViewHolder2.titleView.setText(kVodItemX.getTitle());
        // Case 11 of onBindViewHolder sets data to a ListItemCallback right after attaching this
        // child adapter; the listener gets code 6.
        if ((ListItemCallback) this.data != null) {
            vodViewHolder2.itemView.setOnClickListener(new VodListClickListener(this, vodViewHolder2, position, 6));
        }
    }

    /**
     * Fills a viewType 14 row from data as VodItem, checking the entry for null before each field
     * read. The info line is util.getDate of the planned date, " ∙ ", the channel code name, a
     * space, the formatted start time and a fixed suffix. With a null entry the channel part
     * becomes the text "null" through string concatenation.
     */
    private final void bindLocalItem(RecyclerView.ViewHolder holder, int position) {
        LocalCoviViewHolder localCoviViewHolder = (LocalCoviViewHolder) holder;
        VodItem vodItem = (VodItem) ((ArrayList) this.data).get(position);
        localCoviViewHolder.titleView.setText(vodItem != null ? vodItem.getTitle() : null);
        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        localCoviViewHolder.infoView.setText(util.getDate(vodItem != null ? vodItem.getProgramPlannedDate() : null) + " ∙ " + (vodItem != null ? vodItem.getChannelCodeName() : null) + " " + util.getStartTime(String.valueOf(vodItem != null ? vodItem.getProgramPlannedStartTime() : null)) + "방송");
        // The thumbnail loads only when the image list is non-null and non-empty and imageW is
        // non-empty; otherwise the view keeps its previous picture.
        if ((vodItem != null ? vodItem.getImageList() : null) != null) {
            List<String> imageList = vodItem.getImageList();
            if (imageList != null && !imageList.isEmpty()) {
                String imageW = vodItem.getImageW();
                if (imageW != null && imageW.length() != 0) {
                    Glide.with(localCoviViewHolder.itemView).load(vodItem.getImageW()).transform(new RoundedCorners(12), true).into(localCoviViewHolder.thumbnailView);
                }
            }
        }
        List<KVodReplayContentDetailMedia> mediaList;
        KVodReplayContentDetailMedia media;
        Integer duration;
        // Duration comes from the first media entry, so a present but empty media list throws at
        // get(0). String.valueOf never yields "" for an Integer, so util.convertSecondsToHMmSs
        // receives the number's text, or "null" when the duration is missing.
        if (vodItem != null && (mediaList = vodItem.getMediaList()) != null && (media = mediaList.get(0)) != null) {
            duration = media.getDuration();
        } else {
            duration = null;
        }
        String seconds;
        if (String.valueOf(duration).length() == 0) {
            seconds = "0";
        } else {
            List<KVodReplayContentDetailMedia> mediaList2;
            KVodReplayContentDetailMedia media2;
            Integer duration2;
            if (vodItem != null && (mediaList2 = vodItem.getMediaList()) != null && (media2 = mediaList2.get(0)) != null) {
                duration2 = media2.getDuration();
            } else {
                duration2 = null;
            }
            seconds = String.valueOf(duration2);
        }
        localCoviViewHolder.durationView.setText(util.convertSecondsToHMmSs(seconds));
        localCoviViewHolder.itemView.setContentDescription("썸네일 " + (vodItem != null ? vodItem.getTitle() : null) + ' ' + (vodItem != null ? vodItem.getProgramSubtitle() : null));
        // Clickable only after items holds a VodClickCallback, because the Fragment constructor
        // leaves it null for viewType 14. The listener gets code 7.
        if ((VodClickCallback) this.items != null) {
            localCoviViewHolder.itemView.setOnClickListener(new VodListClickListener(this, localCoviViewHolder, position, 7));
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((List) this.items).size();
            case 2:
                return ((List) this.items).size();
            case 3:
                return ((List) this.items).size();
            case 4:
                return ((List) this.items).size();
            case 5:
                return ((ArrayList) this.data).size();
            case 6: {
                List list = (List) this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            }
            case 7:
                return ((ArrayList) this.data).size();
            case 8:
                return ((ArrayList) this.data).size();
            case 9:
                return ((List) this.items).size();
            case 10:
                return ((List) this.items).size();
            case 11:
                return ((List) this.items).size();
            case 12:
                return ((ArrayList) this.data).size();
            case 13:
                return ((List) this.items).size();
            case 14:
                return ((ArrayList) this.data).size();
            default:
                return ((ArrayList) this.data).size();
        }
    }

    /**
     * Appends to the ArrayList in data and reports only the new range, so existing rows are not
     * rebound. For example, with 3 rows and 2 new items it reports 2 insertions starting at
     * position 3. It works only for viewTypes whose data is an ArrayList; for the others the cast
     * fails.
     */
    public void addItems(List items) {
        ArrayList arrayList = (ArrayList) this.data;
        int size = arrayList.size();
        arrayList.addAll(items);
        notifyItemRangeInserted(size, items.size());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            // Ranked favourite row. The thumbnail is chosen as in bindCarouselItem. The program
            // title falls back to programCh when null. A formatted playtime and an optional
            // keyword are shown, and the rank is position + 1. The whole row is clickable through
            // a handler given code 0.
            case 0: {
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
                KHomeItemX kHomeItemX = (KHomeItemX) ((List) this.items).get(position);
                TextView rankView = favoriteViewHolder.rankView;
                ContentAdapter contentAdapter = favoriteViewHolder.adapter;
                TextView programTitleView = favoriteViewHolder.programTitleView;
                TextView keywordView = favoriteViewHolder.keywordView;
                TextView playtimeView = favoriteViewHolder.playtimeView;
                ImageView imageView = favoriteViewHolder.thumbnailView;
                imageView.setVisibility(View.VISIBLE);
                try {
                    List<KHomeThumbnail> thumbnailList = kHomeItemX.getThumbnailList();
                    List<KHomeThumbnail> thumbnailList2;
                    if ((thumbnailList != null && !thumbnailList.isEmpty())
                            && ((thumbnailList2 = kHomeItemX.getThumbnailList()) != null && thumbnailList2.size() != 0)) {
                        RequestManager requestManager = Glide.with(favoriteViewHolder.itemView);
                        List<KHomeThumbnail> thumbnailList3 = kHomeItemX.getThumbnailList();
                        KHomeThumbnail thumbnail;
                        String ratio;
                        if (thumbnailList3 != null && (thumbnail = thumbnailList3.get(0)) != null) {
                            ratio = thumbnail.getRatio();
                        } else {
                            ratio = null;
                        }
                        List<KHomeThumbnail> thumbnailList4 = kHomeItemX.getThumbnailList();
                        KHomeThumbnail thumbnail2;
                        String value;
                        String path;
                        if (thumbnailList4 != null && (thumbnail2 = thumbnailList4.get(0)) != null
                                && (value = thumbnail2.getValue()) != null) {
                            path = StringsKt.replace(value, "https://", "", false);
                        } else {
                            path = null;
                        }
                        if (ratio == null || path == null) {
                            throw new IllegalStateException("Thumbnail ratio or address missing");
                        }
                        requestManager.load("https://images.example/media/" + ratio + "/" + path).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                    } else {
                        String imageW = kHomeItemX.getImageW();
                        if (imageW != null && imageW.length() > 0) {
                            Glide.with(favoriteViewHolder.itemView).load(kHomeItemX.getImageW()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                        } else {
                            String imageH = kHomeItemX.getImageH();
                            if (imageH == null || imageH.length() <= 0) {
                                imageView.setVisibility(View.INVISIBLE);
                            } else {
                                Glide.with(favoriteViewHolder.itemView).load(kHomeItemX.getImageH()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                            }
                        }
                    }
                } catch (Exception e) {
                    try {
                        List<KHomeThumbnail> thumbnailList = kHomeItemX.getThumbnailList();
                        List<KHomeThumbnail> thumbnailList2;
                        if ((thumbnailList != null && !thumbnailList.isEmpty())
                                && ((thumbnailList2 = kHomeItemX.getThumbnailList()) != null && thumbnailList2.size() != 0)) {
                            RequestManager requestManager = Glide.with(favoriteViewHolder.itemView);
                            List<KHomeThumbnail> thumbnailList3 = kHomeItemX.getThumbnailList();
                            KHomeThumbnail thumbnail;
                            String value;
                            if (thumbnailList3 != null && (thumbnail = thumbnailList3.get(0)) != null) {
                                value = thumbnail.getValue();
                            } else {
                                value = null;
                            }
                            requestManager.load(value).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                        } else {
                            String imageW2 = kHomeItemX.getImageW();
                            if (imageW2 != null && imageW2.length() > 0) {
                                Glide.with(favoriteViewHolder.itemView).load(kHomeItemX.getImageW()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                            } else {
                                String imageH2 = kHomeItemX.getImageH();
                                if (imageH2 == null || imageH2.length() <= 0) {
                                    imageView.setVisibility(View.INVISIBLE);
                                } else {
                                    Glide.with(favoriteViewHolder.itemView).load(kHomeItemX.getImageH()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                favoriteViewHolder.titleView.setText(kHomeItemX.getTitle());
                if (kHomeItemX.getProgramTitle() != null) {
                    programTitleView.setText(kHomeItemX.getProgramTitle());
                } else {
                    programTitleView.setText(kHomeItemX.getProgramCh());
                }
                String playtime = kHomeItemX.getPlaytime();
                // A null playtime skips this block entirely, changing neither the text nor the
                // visibility; only an empty string hides the view.
                if (playtime != null) {
                    if (playtime.length() > 0) {
                        // playtime is whole seconds and must be digits. Hours wrap at 24, and the
                        // shortest format that fits is used. For example, "3725" is 1 h 2 min 5 s
                        // and shows "01:02:05"; "125" shows "02:05"; "45" shows "00:45"; "90000"
                        // is 25 h and shows "01:00:00".
                        int parseInt = Integer.parseInt(playtime);
                        int seconds = parseInt % 60;
                        int minutes = (parseInt / 60) % 60;
                        int hours = (parseInt / 3600) % 24;
                        playtimeView.setText(hours > 0 ? String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3)) : minutes > 0 ? String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2)) : String.format("00:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(seconds)}, 1)));
                        playtimeView.setVisibility(View.VISIBLE);
                    } else {
                        playtimeView.setVisibility(View.GONE);
                    }
                }
                String keyword = kHomeItemX.getKeyword();
                if (keyword != null && keyword.length() > 0) {
                    keywordView.setText(kHomeItemX.getKeyword());
                    keywordView.setVisibility(View.VISIBLE);
                } else {
                    keywordView.setVisibility(View.GONE);
                }
                rankView.setText(String.valueOf(position + 1));
                rankView.setVisibility(View.VISIBLE);
                favoriteViewHolder.rankAreaView.setVisibility(View.VISIBLE);
                favoriteViewHolder.itemView.setOnClickListener(new HomeItemClickHandler(kHomeItemX, 0, favoriteViewHolder, contentAdapter));
                return;
            }
            // Hashtag row. Every "#" is removed from the title, so "#a#b" shows "ab". The content
            // description appends a fixed suffix to that text, using "" for a null title. The
            // click goes to a VodListClickListener built with the item, the holder's adapter, the
            // position and code 1.
            case 1: {
                HashtagTitleViewHolder hashtagTitleViewHolder = (HashtagTitleViewHolder) holder;
                KHomeItemX kHomeItemX = (KHomeItemX) ((List) this.items).get(position);
                TextView titleView = hashtagTitleViewHolder.titleView;
                String title = kHomeItemX.getTitle();
                String text;
                if (title != null && StringsKt.contains(title, "#", false)) {
                    String title2 = kHomeItemX.getTitle();
                    text = title2 != null ? StringsKt.replace(title2, "#", "", false) : null;
                } else {
                    text = kHomeItemX.getTitle();
                }
                titleView.setText(text);
                titleView.setContentDescription((text != null ? text : "") + "바로보기");
                hashtagTitleViewHolder.itemView.setOnClickListener(new VodListClickListener(kHomeItemX, hashtagTitleViewHolder.adapter, position, 1));
                return;
            }
            // Wide row with the same thumbnail selection as case 0, but with no rank or playtime,
            // and a fixed fallback label when the program title is null. The row clicks through
            // ItemClickListener2 with the item, code 1 and the holder's adapter.
            case 2: {
                FavoriteViewsViewHolder favoriteViewsViewHolder = (FavoriteViewsViewHolder) holder;
                KHomeItemX kHomeItemX = (KHomeItemX) ((List) this.items).get(position);
                TextView keywordView = favoriteViewsViewHolder.keywordView;
                ImageView imageView = favoriteViewsViewHolder.thumbnailView;
                imageView.setVisibility(View.VISIBLE);
                try {
                    List<KHomeThumbnail> thumbnailList = kHomeItemX.getThumbnailList();
                    List<KHomeThumbnail> thumbnailList2;
                    if ((thumbnailList != null && !thumbnailList.isEmpty())
                            && ((thumbnailList2 = kHomeItemX.getThumbnailList()) != null && thumbnailList2.size() != 0)) {
                        RequestManager requestManager = Glide.with(favoriteViewsViewHolder.itemView);
                        List<KHomeThumbnail> thumbnailList3 = kHomeItemX.getThumbnailList();
                        KHomeThumbnail thumbnail;
                        String ratio;
                        if (thumbnailList3 != null && (thumbnail = thumbnailList3.get(0)) != null) {
                            ratio = thumbnail.getRatio();
                        } else {
                            ratio = null;
                        }
                        List<KHomeThumbnail> thumbnailList4 = kHomeItemX.getThumbnailList();
                        KHomeThumbnail thumbnail2;
                        String value;
                        String path;
                        if (thumbnailList4 != null && (thumbnail2 = thumbnailList4.get(0)) != null
                                && (value = thumbnail2.getValue()) != null) {
                            path = StringsKt.replace(value, "https://", "", false);
                        } else {
                            path = null;
                        }
                        if (ratio == null || path == null) {
                            throw new IllegalStateException("Thumbnail ratio or address missing");
                        }
                        requestManager.load("https://images.example/media/" + ratio + "/" + path).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                    } else {
                        String imageW = kHomeItemX.getImageW();
                        if (imageW != null && imageW.length() != 0) {
                            Glide.with(favoriteViewsViewHolder.itemView).load(kHomeItemX.getImageW()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                        } else {
                            String imageH = kHomeItemX.getImageH();
                            if (imageH == null || imageH.length() == 0) {
                                imageView.setVisibility(View.INVISIBLE);
                            } else {
                                Glide.with(favoriteViewsViewHolder.itemView).load(kHomeItemX.getImageH()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                            }
                        }
                    }
                } catch (Exception e) {
                    try {
                        List<KHomeThumbnail> thumbnailList = kHomeItemX.getThumbnailList();
                        List<KHomeThumbnail> thumbnailList2;
                        if ((thumbnailList != null && !thumbnailList.isEmpty())
                                && ((thumbnailList2 = kHomeItemX.getThumbnailList()) != null && thumbnailList2.size() != 0)) {
                            RequestManager requestManager = Glide.with(favoriteViewsViewHolder.itemView);
                            List<KHomeThumbnail> thumbnailList3 = kHomeItemX.getThumbnailList();
                            KHomeThumbnail thumbnail;
                            String value;
                            if (thumbnailList3 != null && (thumbnail = thumbnailList3.get(0)) != null) {
                                value = thumbnail.getValue();
                            } else {
                                value = null;
                            }
                            requestManager.load(value).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                        } else {
                            String imageW2 = kHomeItemX.getImageW();
                            if (imageW2 != null && imageW2.length() != 0) {
                                Glide.with(favoriteViewsViewHolder.itemView).load(kHomeItemX.getImageW()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                            } else {
                                String imageH2 = kHomeItemX.getImageH();
                                if (imageH2 == null || imageH2.length() == 0) {
                                    imageView.setVisibility(View.INVISIBLE);
                                } else {
                                    Glide.with(favoriteViewsViewHolder.itemView).load(kHomeItemX.getImageH()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                favoriteViewsViewHolder.titleView.setText(kHomeItemX.getTitle());
                TextView programTitleView = favoriteViewsViewHolder.programTitleView;
                String programTitle = kHomeItemX.getProgramTitle();
                if (programTitle == null) {
                    programTitle = "Station+";
                }
                programTitleView.setText(programTitle);
                String keyword = kHomeItemX.getKeyword();
                if (keyword != null && keyword.length() > 0) {
                    keywordView.setText(kHomeItemX.getKeyword());
                    keywordView.setVisibility(View.VISIBLE);
                } else {
                    keywordView.setVisibility(View.GONE);
                }
                favoriteViewsViewHolder.itemView.setOnClickListener(new ItemClickListener2(kHomeItemX, 1, favoriteViewsViewHolder.adapter));
                return;
            }
            // Recommendation row that differs from the other home rows in two ways. The size
            // segment of the address is the part of the first thumbnail's ratio after its first
            // "_": ratio "a_320x180" gives "320x180". imageH is also tried before imageW. The
            // click handler on the row gets code 1.
            case 3: {
                RecommendContentsViewHolder2 recommendContentsViewHolder2 = (RecommendContentsViewHolder2) holder;
                KHomeItemX kHomeItemX = (KHomeItemX) ((List) this.items).get(position);
                ImageView imageView = recommendContentsViewHolder2.thumbnailView;
                imageView.setVisibility(View.VISIBLE);
                try {
                    List<KHomeThumbnail> thumbnailList = kHomeItemX.getThumbnailList();
                    List<KHomeThumbnail> thumbnailList2;
                    if ((thumbnailList != null && !thumbnailList.isEmpty())
                            && ((thumbnailList2 = kHomeItemX.getThumbnailList()) != null && thumbnailList2.size() != 0)) {
                        RequestManager requestManager = Glide.with(recommendContentsViewHolder2.itemView);
                        List<KHomeThumbnail> thumbnailList3 = kHomeItemX.getThumbnailList();
                        KHomeThumbnail thumbnail;
                        String ratio;
                        String size;
                        if (thumbnailList3 != null && (thumbnail = thumbnailList3.get(0)) != null
                                && (ratio = thumbnail.getRatio()) != null) {
                            // A ratio without "_" splits into one piece, so get(1) throws. The
                            // catch block then rebuilds the address with the whole ratio as its
                            // segment.
                            size = (String) StringsKt.split(ratio, new String[]{"_"}, false, 0).get(1);
                        } else {
                            size = null;
                        }
                        List<KHomeThumbnail> thumbnailList4 = kHomeItemX.getThumbnailList();
                        KHomeThumbnail thumbnail2;
                        String value;
                        String path;
                        if (thumbnailList4 != null && (thumbnail2 = thumbnailList4.get(0)) != null
                                && (value = thumbnail2.getValue()) != null) {
                            path = StringsKt.replace(value, "https://", "", false);
                        } else {
                            path = null;
                        }
                        requestManager.load("https://images.example/media/" + size + "/" + path).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                    } else {
                        String imageH = kHomeItemX.getImageH();
                        if (imageH != null && imageH.length() > 0) {
                            Glide.with(recommendContentsViewHolder2.itemView).load(kHomeItemX.getImageH()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                        } else {
                            String imageW = kHomeItemX.getImageW();
                            if (imageW == null || imageW.length() <= 0) {
                                imageView.setVisibility(View.INVISIBLE);
                            } else {
                                Glide.with(recommendContentsViewHolder2.itemView).load(kHomeItemX.getImageW()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Fallback pass that uses the full ratio instead of the split part, checks the
                    // thumbnail list once, and swallows any further exception.
                    try {
                        List<KHomeThumbnail> thumbnailList = kHomeItemX.getThumbnailList();
                        if (thumbnailList != null && !thumbnailList.isEmpty()) {
                            RequestManager requestManager = Glide.with(recommendContentsViewHolder2.itemView);
                            List<KHomeThumbnail> thumbnailList2 = kHomeItemX.getThumbnailList();
                            KHomeThumbnail thumbnail;
                            String ratio;
                            if (thumbnailList2 != null && (thumbnail = thumbnailList2.get(0)) != null) {
                                ratio = thumbnail.getRatio();
                            } else {
                                ratio = null;
                            }
                            List<KHomeThumbnail> thumbnailList3 = kHomeItemX.getThumbnailList();
                            KHomeThumbnail thumbnail2;
                            String value;
                            String path;
                            if (thumbnailList3 != null && (thumbnail2 = thumbnailList3.get(0)) != null
                                    && (value = thumbnail2.getValue()) != null) {
                                path = StringsKt.replace(value, "https://", "", false);
                            } else {
                                path = null;
                            }
                            requestManager.load("https://images.example/media/" + ratio + "/" + path).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                        } else {
                            String imageH2 = kHomeItemX.getImageH();
                            if (imageH2 != null && imageH2.length() > 0) {
                                Glide.with(recommendContentsViewHolder2.itemView).load(kHomeItemX.getImageH()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                            } else {
                                String imageW2 = kHomeItemX.getImageW();
                                if (imageW2 == null || imageW2.length() <= 0) {
                                    imageView.setVisibility(View.INVISIBLE);
                                } else {
                                    Glide.with(recommendContentsViewHolder2.itemView).load(kHomeItemX.getImageW()).transform(new CenterCrop(), new RoundedCorners(12)).into(imageView);
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                ContentAdapter contentAdapter = recommendContentsViewHolder2.adapter;
                recommendContentsViewHolder2.itemView.setOnClickListener(new HomeItemClickHandler(kHomeItemX, 1, recommendContentsViewHolder2, contentAdapter));
                recommendContentsViewHolder2.titleView.setText(kHomeItemX.getTitle());
                return;
            }
            case 4:
                bindCarouselItem(holder, position);
                return;
            // Live-schedule row that compares times as HHmm integers. The thumbnail shows only
            // when start <= now <= end and the thumbnail list is non-empty. For example, a 1400 to
            // 1500 program shows at 1430 and is hidden at 1501.
            case 5: {
                ThumbnailViewHolder2 thumbnailViewHolder2 = (ThumbnailViewHolder2) holder;
                Item item = (Item) ((ArrayList) this.data).get(position);
                ContentAdapter contentAdapter = thumbnailViewHolder2.adapter;
                ImageView imageView = thumbnailViewHolder2.thumbnailView;
                KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                String currentDate = util.getCurrentDate("HHmm");
                String program_stime = item.getProgram_stime();
                int startTime;
                String program_stime2;
                // Whitespace-only start times are treated as missing. Non-blank values are
                // trimmed and must be plain digits or parseInt throws.
                if (!Objects.equals(program_stime != null ? StringsKt.trim(program_stime).toString() : null, "")
                        && (program_stime2 = item.getProgram_stime()) != null) {
                    startTime = Integer.parseInt(program_stime2.trim());
                } else {
                    startTime = 0;
                }
                String program_etime = item.getProgram_etime();
                // 2400 is above every HHmm clock value, so a missing or blank end time never hides
                // the thumbnail by itself; with the start defaulting to 0, an item with neither
                // time always qualifies.
                int endTime = 2400;
                if (!Objects.equals(program_etime != null ? StringsKt.trim(program_etime).toString() : null, "")) {
                    String program_etime2 = item.getProgram_etime();
                    if (program_etime2 != null) {
                        endTime = Integer.parseInt(program_etime2.trim());
                    }
                }
                // Parsing the "HHmm" text gives hours * 100 + minutes, so "0905" becomes 905,
                // matching how program_stime and program_etime are compared.
                int now = Integer.parseInt(currentDate);
                List<ThumbnailList> thumbnail_list;
                if (startTime > now || now > endTime) {
                    imageView.setVisibility(View.GONE);
                } else if ((thumbnail_list = item.getThumbnail_list()) == null || thumbnail_list.isEmpty()) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    // Only the first ThumbnailList entry is used. A null value skips loading, and
                    // util.loadUrl failures are ignored; in both cases the view stays visible and
                    // clickable.
                    String value = item.getThumbnail_list().get(0).getValue();
                    if (value != null) {
                        try {
                            util.loadUrl(imageView, value);
                        } catch (Exception ignored) {
                        }
                    }
                    // The listener is set only in this visible branch. It gets the Item, the
                    // holder's adapter and the position.
                    imageView.setOnClickListener(new ItemClickListener2(item, contentAdapter, position));
                    imageView.setContentDescription(item.getProgram_title());
                }
                // The first and last rows get their outer spacer views made visible, the others gone.
                if (position == 0) {
                    thumbnailViewHolder2.firstSpacerView.setVisibility(View.VISIBLE);
                } else {
                    thumbnailViewHolder2.firstSpacerView.setVisibility(View.GONE);
                }
                if (position == ((ArrayList) contentAdapter.data).size() - 1) {
                    thumbnailViewHolder2.lastSpacerView.setVisibility(View.VISIBLE);
                } else {
                    thumbnailViewHolder2.lastSpacerView.setVisibility(View.GONE);
                }
                return;
            }
            case 6: {
                PlayerItemViewHolder playerItemViewHolder = (PlayerItemViewHolder) holder;
                List list = (List) this.items;
                if (list != null && !list.isEmpty()) {
                    OnairItem item = (OnairItem) list.get(position);
                    // For this viewType, context holds the currently playing OnairItem set by the
                    // (OnairItem, OnairGridLambda, List) constructor, or null.
                    OnairItem currentItem = (OnairItem) this.context;
                    ViewItemPlayerBinding binding = playerItemViewHolder.binding;
                    // URLUtil.isNetworkUrl accepts only http and https addresses. Anything else,
                    // null included, shows the subtitle as text instead of loading an image.
                    if (URLUtil.isNetworkUrl(item.getThumbnail_url())) {
                        String url;
                        if (StringsKt.contains(item.getThumbnail_url(), "s3", false)) {
                            String rest = item.getThumbnail_url().substring(StringsKt.indexOf(item.getThumbnail_url(), "s3", 0, false) + 2, item.getThumbnail_url().length());
                            url = "http".concat(rest);
                        } else {
                            url = "https://images.example/media/390x219/".concat(StringsKt.replace(item.getThumbnail_url(), "https://", "", false));
                        }
                        binding.tvThumbnail.setVisibility(View.GONE);
                        Glide.with(binding.getRoot().getContext()).load(url).transform(new CenterCrop(), new RoundedCorners(12)).into(binding.thumbnail);
                    } else {
                        binding.tvThumbnail.setVisibility(View.VISIBLE);
                        binding.tvThumbnail.setText(item.getSubtitle());
                    }
                    View root = binding.getRoot();
                    KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                    Context context = binding.getRoot().getContext();
                    int fromDpToPixelAsInt = util.fromDpToPixelAsInt(context, 4.0f);
                    Context context2 = binding.getRoot().getContext();
                    int fromDpToPixelAsInt2 = util.fromDpToPixelAsInt(context2, 8.0f);
                    Context context3 = binding.getRoot().getContext();
                    int fromDpToPixelAsInt3 = util.fromDpToPixelAsInt(context3, 4.0f);
                    Context context4 = binding.getRoot().getContext();
                    // Padding is 4 dp left and right and 8 dp top and bottom.
                    root.setPadding(fromDpToPixelAsInt, fromDpToPixelAsInt2, fromDpToPixelAsInt3, util.fromDpToPixelAsInt(context4, 8.0f));
                    binding.title.setText(item.getTitle());
                    binding.subtitle.setText(item.getSubtitle());
                    binding.timeStart.setText(util.getFormattedTime(item.getTime_start()));
                    binding.timeEnd.setText(util.getFormattedTime(item.getTime_end()));
                    // The now-playing marker is shown when the channel codes are equal and hidden
                    // otherwise. With no current item, it is left as the recycled holder had it.
                    if (currentItem != null) {
                        if (Objects.equals(currentItem.getChannel_code(), item.getChannel_code())) {
                            binding.currentPlayContentImageView.setVisibility(View.VISIBLE);
                        } else {
                            binding.currentPlayContentImageView.setVisibility(View.GONE);
                        }
                    }
                    // Clicks go to ItemClickListener2 with this adapter, code 6 and the bound
                    // item.
                    playerItemViewHolder.itemView.setOnClickListener(new ItemClickListener2(this, 6, item));
                }
                return;
            }
            case 7:
                bindHighlightItem(holder, position);
                return;
            case 8:
                bindClipItem(holder, position);
                return;
            case 9:
                bindBroadcastItem(holder, position);
                return;
            case 10:
                bindSectionItem(holder, position);
                return;
            // Titled VOD section. It builds a viewType 13 child adapter over the item list of the
            // first KVodData and attaches it. It then sets the child's data to a ListItemCallback
            // holding the whole KVodSection, code 4 and this row's adapter. getData() must be
            // non-null and non-empty, and its first entry's item list must be non-null.
            case 11: {
                VodCastListViewHolder vodCastListViewHolder = (VodCastListViewHolder) holder;
                KVodSection kVodSection = (KVodSection) ((List) this.items).get(position);
                ContentAdapter contentAdapter = vodCastListViewHolder.adapter;
                ContentAdapter contentAdapter2 = new ContentAdapter((Context) contentAdapter.context, 13);
                List<KVodData> data = kVodSection.getData();
                Objects.requireNonNull(data);
                List<KVodItemX> item = data.get(0).getItem();
                Objects.requireNonNull(item);
                contentAdapter2.items = item;
                vodCastListViewHolder.recyclerView.setAdapter(contentAdapter2);
                contentAdapter2.data = new ListItemCallback(kVodSection, 4, contentAdapter);
                KVodInfo info = kVodSection.getInfo();
                vodCastListViewHolder.titleView.setText(info != null ? info.getTitle() : null);
                return;
            }
            case 12:
                bindEndContentsItem(holder, position);
                return;
            case 13:
                bindOnlyTitleItem(holder, position);
                return;
            case 14:
                bindLocalItem(holder, position);
                return;
            default: {
                // Sport row, reached by viewType 15 from the SportFragment constructor or by any
                // other unmatched value. It follows bindLocalItem but expects a non-null entry,
                // and it loads imageW whenever the image list is non-empty, without checking
                // imageW itself.
                SportViewHolder sportViewHolder = (SportViewHolder) holder;
                VodItem vodItem = (VodItem) ((ArrayList) this.data).get(position);
                sportViewHolder.titleView.setText(vodItem.getTitle());
                if (vodItem.getImageList() != null) {
                    List<String> imageList = vodItem.getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        Glide.with(sportViewHolder.itemView).load(vodItem.getImageW()).transform(new RoundedCorners(12), true).into(sportViewHolder.thumbnailView);
                    }
                }
                TextView durationView = sportViewHolder.durationView;
                KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                List<KVodReplayContentDetailMedia> mediaList = vodItem.getMediaList();
                KVodReplayContentDetailMedia media;
                Integer duration;
                if (mediaList != null && (media = mediaList.get(0)) != null) {
                    duration = media.getDuration();
                } else {
                    duration = null;
                }
                String seconds;
                // As in bindLocalItem, String.valueOf never gives "" here, so the seconds text is
                // the first media duration, or "null" when that duration is missing.
                if (String.valueOf(duration).length() == 0) {
                    seconds = "0";
                } else {
                    List<KVodReplayContentDetailMedia> mediaList2 = vodItem.getMediaList();
                    KVodReplayContentDetailMedia media2;
                    Integer duration2;
                    if (mediaList2 != null && (media2 = mediaList2.get(0)) != null) {
                        duration2 = media2.getDuration();
                    } else {
                        duration2 = null;
                    }
                    seconds = String.valueOf(duration2);
                }
                durationView.setText(util.convertSecondsToHMmSs(seconds));
                sportViewHolder.infoView.setText(util.getDate(vodItem.getProgramPlannedDate()) + " ∙ " + vodItem.getChannelCodeName() + " " + util.getStartTime(String.valueOf(vodItem.getProgramPlannedStartTime())) + "방송");
                sportViewHolder.itemView.setContentDescription("썸네일 " + vodItem.getTitle() + ' ' + vodItem.getProgramSubtitle());
                // Clickable only when items holds a VodClickCallback; the SportFragment
                // constructor leaves it null. The listener gets code 10.
                if ((VodClickCallback) this.items != null) {
                    sportViewHolder.itemView.setOnClickListener(new VodListClickListener(this, sportViewHolder, position, 10));
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.carousel_wide_item, parent, false);
                Objects.requireNonNull(view);
                return new FavoriteViewHolder(this, view);
            }
            case 1: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.hash_tag_list_item, parent, false);
                Objects.requireNonNull(view);
                return new HashtagTitleViewHolder(this, view);
            }
            case 2: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.carousel_wide_item, parent, false);
                Objects.requireNonNull(view);
                return new FavoriteViewsViewHolder(this, view);
            }
            case 3: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.recommend_contents_item, parent, false);
                Objects.requireNonNull(view);
                return new RecommendContentsViewHolder2(this, view);
            }
            case 4: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.carousel_wide_item, parent, false);
                Objects.requireNonNull(view);
                return new CarouselItemViewHolder(this, view);
            }
            case 5: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.home_kids_item, parent, false);
                return new ThumbnailViewHolder2(this, view);
            }
            case 6: {
                // Inflated from parent's context because for this viewType the context field holds
                // an OnairItem, not a Context.
                ViewItemPlayerBinding binding = ViewItemPlayerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new PlayerItemViewHolder(this, binding);
            }
            case 7: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.tv_clip_item, parent, false);
                Objects.requireNonNull(view);
                return new ClipItemViewHolder(this, view);
            }
            case 8: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.tv_clip_item, parent, false);
                Objects.requireNonNull(view);
                return new ClipCardViewHolder(view);
            }
            case 9: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.item_vod, parent, false);
                Objects.requireNonNull(view);
                return new VodViewHolder(view);
            }
            case 10: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.item_vod_cast, parent, false);
                Objects.requireNonNull(view);
                return new VodCastViewHolder(this, view);
            }
            case 11: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.item_vod_cast, parent, false);
                Objects.requireNonNull(view);
                return new VodCastListViewHolder(this, view);
            }
            case 12: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.item_vod_end, parent, false);
                Objects.requireNonNull(view);
                return new VodThumbnailViewHolder(this, view);
            }
            case 13: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.item_vod_only_title, parent, false);
                Objects.requireNonNull(view);
                return new VodViewHolder2(this, view);
            }
            case 14: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.local_item, parent, false);
                Objects.requireNonNull(view);
                return new LocalCoviViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from((Context) this.context).inflate(R.layout.sport_item, parent, false);
                return new SportViewHolder(view);
            }
        }
    }

    /**
     * viewType 6 constructor. context holds the current OnairItem, data holds the OnairGridLambda,
     * and items holds the channel list; a null list counts as 0 rows.
     */
    public ContentAdapter(OnairItem context, OnairGridLambda data, List items) {
        super();
        this.viewType = 6;
        this.context = context;
        this.data = data;
        this.items = items;
    }

    /**
     * viewType 3 recommendation adapter. The Function1 is kept in data, and rows start from
     * EmptyItems.LIST until items is replaced.
     */
    public ContentAdapter(Context context, kotlin.jvm.functions.Function1 data) {
        super();
        this.viewType = 3;
        this.context = context;
        this.data = data;
        this.items = EmptyItems.LIST;
    }

    /**
     * The byte argument is never read. It only separates this overload from the (Context,
     * HomeFragmentCallback) one, giving viewType 4 instead of 0.
     */
    public ContentAdapter(Context context, HomeFragmentCallback data, byte variant) {
        super();
        this.viewType = 4;
        this.context = context;
        this.data = data;
        this.items = EmptyItems.LIST;
    }

    /**
     * viewTypes 10 and 11 keep the fragment in data and start items at EmptyItems.LIST. Every
     * other viewType, 14 included, starts data as an empty ArrayList, does not keep the fragment,
     * and leaves items null.
     */
    public ContentAdapter(Context context, Fragment data, int viewType) {
        super();
        this.viewType = viewType;
        switch (viewType) {
            case 10:
                this.context = context;
                this.data = data;
                this.items = EmptyItems.LIST;
                break;
            case 11:
                this.context = context;
                this.data = data;
                this.items = EmptyItems.LIST;
                break;
            case 14:
                this.context = context;
                this.data = new ArrayList();
                break;
            default:
                this.context = context;
                this.data = new ArrayList();
                break;
        }
    }

    /**
     * viewType 0 ranked-favourites adapter, with the callback kept in data and rows starting from
     * EmptyItems.LIST.
     */
    public ContentAdapter(Context context, HomeFragmentCallback data) {
        super();
        this.viewType = 0;
        this.context = context;
        this.data = data;
        this.items = EmptyItems.LIST;
    }

    /**
     * viewType 15 matches no numbered case, so it takes every default branch. data starts as an
     * empty ArrayList, and the fragment is not kept.
     */
    public ContentAdapter(Context context, SportFragment data) {
        super();
        this.viewType = 15;
        this.context = context;
        this.data = new ArrayList();
    }

    /**
     * viewType 7 clip adapter with an empty ArrayList in data and items left null.
     * util.checkTablet is called with the context during construction.
     */
    public ContentAdapter(Context context, TVClipFragment data) {
        super();
        this.viewType = 7;
        this.context = context;
        this.data = new ArrayList();
        KBSPlusUtil.INSTANCE.checkTablet(context);
    }
}
