/*
 * Inflates its own layout when built and keeps references to two views found in it: the list and
 * the empty-state container. It also keeps a url string. It implements a long set of player
 * listener interfaces, but every callback body here is empty, so the view reacts to none of the
 * events. Callers reach the list and container through the public fields or the getter and setter
 * pairs. Nothing in this class reads those three fields after the constructor.
 */
package kr.co.branetor.kplayer.ui.kids.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.event2.CodeMessageEvent;
import app.event2.CodeNameEventB;
import app.event2.ConfigEvent;
import app.event2.ConfigIndexEvent;
import app.event2.EnabledEventB;
import app.event2.EnabledEventC;
import app.event2.IndexEvent2;
import app.event2.IndexEventC;
import app.event2.IndexEventD;
import app.event2.ItemsEvent;
import app.event2.ItemsEventB;
import app.event2.ListIndexEvent;
import app.event2.MediaInfoEvent;
import app.event2.NamedCodeEvent;
import app.event2.NamedCodeEventB;
import app.event2.PlaylistUpdate;
import app.event2.PositionEvent;
import app.event2.PositionEventB;
import app.event2.PositionSourceEvent;
import app.event2.RatioEvent;
import app.event2.RatioEventB;
import app.event2.SimpleEventC;
import app.event2.SimpleEventF;
import app.event2.SimpleEventK;
import app.event2.SimpleEventL;
import app.event2.SimpleEventM;
import app.event2.SimpleEventU;
import app.event2.SimpleEventZ;
import app.event2.SimpleIndexEvent;
import app.event2.TimeRangeEvent;
import app.event2.ToggleEvent;
import app.event2.ToggleStateEvent;

import kr.co.branetor.kplayer.databinding.ViewKidsVodCallbackScreenBinding;

import listeners.AudioListener;
import listeners.AuxListener;
import listeners.BannerListener;
import listeners.BitrateListener;
import listeners.ChunkListener;
import listeners.ClickListener;
import listeners.ClockListener;
import listeners.CompanionListener;
import listeners.CompleteListener;
import listeners.CueListener;
import listeners.CuePointListener;
import listeners.EndListener;
import listeners.ErrorDetailListener;
import listeners.ErrorListener;
import listeners.FormatListener;
import listeners.LayoutListener;
import listeners.ManifestListener;
import listeners.MetadataListener;
import listeners.MuteListener;
import listeners.PauseListener;
import listeners.PlaylistUpdateListener;
import listeners.PositionListener;
import listeners.PrepareListener;
import listeners.ProfileListener;
import listeners.ProgressListener;
import listeners.QualityListener;
import listeners.RefreshListener;
import listeners.ReloadListener;
import listeners.RenderListener;
import listeners.RequestListener;
import listeners.ResumeListener;
import listeners.RetryListener;
import listeners.ScrubListener;
import listeners.SeekListener;
import listeners.SeekableListener;
import listeners.SkipListener;
import listeners.SourceListener;
import listeners.StallListener;
import listeners.StartListener;
import listeners.StateListener;
import listeners.TextListener;
import listeners.ThumbnailListener;
import listeners.TimelineListener;
import listeners.ViewabilityListener;
import listeners.VolumeListener;

public final class KidsModeVodCallbackScreen extends ConstraintLayout implements ManifestListener, SeekListener, ChunkListener, RequestListener, BannerListener, SourceListener,
        ErrorListener, TimelineListener, VolumeListener, TextListener, StartListener, ResumeListener, AuxListener, PlaylistUpdateListener, RefreshListener, MetadataListener,
        CuePointListener, PositionListener, CompleteListener, SkipListener, ScrubListener, SeekableListener, ProfileListener, MuteListener, EndListener,
        RetryListener, CompanionListener, StallListener, QualityListener, ThumbnailListener, ClockListener, BitrateListener, AudioListener,
        ClickListener, ErrorDetailListener, ViewabilityListener, ProgressListener, StateListener, ReloadListener, FormatListener, RenderListener,
        CueListener, PrepareListener, LayoutListener, PauseListener {
    /**
     * Empty-state container taken from the binding's clNoItem. It is non-null once the constructor
     * returns, because the constructor stores it only after a null check that throws otherwise.
     */
    public ConstraintLayout noItemContainer;

    /**
     * List taken from the binding's rvKids. Like noItemContainer, it is set during construction
     * and can be written from outside with no check, including to null.
     */
    public RecyclerView kidsPlayList;

    /**
     * Starts as the empty string, not null. getUrl returns whatever was last stored, and setUrl
     * takes null without complaint.
     */
    public String url;

    /**
     * The constructor stores both views through these setters, so a change to a setter also
     * changes what construction does.
     */
    public final RecyclerView getMKidsPlayList() {
        return kidsPlayList;
    }

    public final void setMKidsPlayList(RecyclerView recyclerView) {
        kidsPlayList = recyclerView;
    }


    public final ConstraintLayout getMNoItemContainer() {
        return noItemContainer;
    }

    public final void setMNoItemContainer(ConstraintLayout constraintLayout) {
        noItemContainer = constraintLayout;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String str) {
        url = str;
    }

    /**
     * The AttributeSet goes straight to ConstraintLayout so XML attributes still apply. The
     * context must be able to supply a LayoutInflater.
     */
    public KidsModeVodCallbackScreen(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Passing this with attach set to true adds the inflated views as children of this layout,
        // so rvKids and clNoItem live inside this view and the binding itself need not be kept.
        kr.co.branetor.kplayer.databinding.ViewKidsVodCallbackScreenBinding viewBinding = kr.co.branetor.kplayer.databinding.ViewKidsVodCallbackScreenBinding.inflate(LayoutInflater.from(context),
                this, true);
        // Each checkNotNullExpressionValue throws if the value is null, so construction fails
        // instead of leaving a field null.
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
        RecyclerView recyclerView = viewBinding.rvKids;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvKids");
        setMKidsPlayList(recyclerView);

        ConstraintLayout constraintLayout = viewBinding.clNoItem;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clNoItem");
        setMNoItemContainer(constraintLayout);

        // The field has no initializer, so without this line url would start as null.
        url = "";

    }

    /**
     * Every callback from here to the end of the class ignores its event, and no field or child
     * view changes.
     */
    @Override
    public void onErrorDetail(SimpleEventL simpleEventL) {

    }

    @Override
    public void onBitrate(PositionEvent adTimeEvent) {

    }

    @Override
    public void onThumbnail(PositionEventB positionEventB) {

    }

    /**
     * Parameterless callbacks such as this one, onComplete, onRefresh, onEnd and onRetry carry no
     * event object and also do nothing.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onTimeline(ConfigIndexEvent configIndexEvent) {

    }

    @Override
    public void onState(SimpleEventK simpleEventK) {

    }

    @Override
    public void onChunk(EnabledEventC enabledEventC) {

    }

    @Override
    public void onRequest(SimpleEventU pauseEvent) {

    }

    @Override
    public void onText(ItemsEventB event) {

    }

    @Override
    public void onPosition(ItemsEvent event) {

    }

    @Override
    public void onVolume(SimpleEventM simpleEventM) {

    }

    @Override
    public void onSeek(ListIndexEvent listIndexEvent) {

    }

    @Override
    public void onPlaylistUpdate(PlaylistUpdate playlistUpdate) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onAux(RatioEvent simpleEventH) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMute(ConfigEvent mutedEvent) {

    }

    @Override
    public void onManifest(EnabledEventB fullscreenEventB) {

    }

    @Override
    public void onCuePoints(TimeRangeEvent event) {

    }

    @Override
    public void onProgress(SimpleEventF simpleEventF) {

    }

    @Override
    public void onBanner(IndexEventC indexEventC) {

    }

    @Override
    public void onScrub(RatioEventB ratioEventB) {

    }

    @Override
    public void onCompanion(IndexEvent2 indexEvent2) {

    }

    @Override
    public void onReload(CodeMessageEvent codeMessageEvent) {

    }

    @Override
    public void onSeekable(SimpleEventZ simpleEventZ) {

    }

    @Override
    public void onMetadata(NamedCodeEvent namedCodeEvent) {

    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onProfile(PositionSourceEvent positionSourceEvent) {

    }

    @Override
    public void onSource(ToggleStateEvent toggleStateEvent) {

    }

    @Override
    public void onSkip(ToggleEvent toggleEvent) {

    }

    /**
     * Overloads the parameterless onComplete above. Both are empty, so it makes no difference here
     * which one the player calls.
     */
    @Override
    public void onComplete(SimpleEventC simpleEventC) {

    }

    @Override
    public void onError(NamedCodeEventB namedCodeEventB) {

    }

    @Override
    public void onLayout(IndexEventD indexEventD) {

    }

    @Override
    public void onFormat(CodeNameEventB codeNameEventB) {

    }

    @Override
    public void onViewability(MediaInfoEvent event) {

    }

    @Override
    public void onClick(SimpleIndexEvent simpleIndexEvent) {

    }

    @Override
    public void onRetry() {
        // no-op
    }
}
