/*
 * Turns a player event, given as an enum constant plus its JSON payload, into a typed PlayerEvent
 * object. Each EventDecoder is built for one event family, chosen by eventGroup, and decode first
 * switches on that group, then maps the constant's ordinal through a per-enum lookup table to a
 * case number. The payload is then read with org.json. Required keys use get* calls, which throw
 * JSONException when a key is absent. Optional keys use opt* calls with fallback values. Constants
 * with no listed case, and several unsupported families, return null, and any throwable raised
 * during decoding is rethrown unchanged through sneakyThrow.
 */
package player.event.parse;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adbreak.AdBreakParser;
import audio.AudioTrackInfo;
import cache.AnalyticsLogger;
import companion.CompanionParser;
import enums.EnumNames;
import events2.AdEvent;
import events2.AdViewEvent;
import events2.AudioEvent;
import events2.BufferEvent;
import events2.CaptionEvent;
import events2.CastEvent;
import events2.CodedEvent;
import events2.ControlsEvent;
import events2.FullscreenEvent;
import events2.LevelsEvent;
import events2.MetadataEvent;
import events2.PlaybackEvent;
import events2.SeekEvent;
import events2.SetupEvent;
import events2.ViewableEvent;
import events2.VolumeEvent;
import metadata.MetadataUtil;
import app.event2.CodeMessageEvent;
import app.event2.CodeNameEvent;
import app.event2.CodeNameEventB;
import app.event2.ConfigEvent;
import app.event2.ConfigIndexEvent;
import app.event2.EnabledEvent;
import app.event2.EnabledEventB;
import app.event2.EnabledEventC;
import app.event2.FlagEvent;
import app.event2.IndexEvent;
import app.event2.IndexEvent2;
import app.event2.IndexEventB;
import app.event2.IndexEventC;
import app.event2.IndexEventD;
import app.event2.IntValueEvent;
import app.event2.ItemsEvent;
import app.event2.ItemsEventB;
import app.event2.ListIndexEvent;
import app.event2.MediaInfoEvent;
import app.event2.NamedCodeEventB;
import app.event2.NamedCodeSubEvent;
import playerevents.PlayEvent;
import app.event2.PositionEvent;
import app.event2.PositionEventB;
import app.event2.RatioEvent;
import app.event2.RatioEventB;
import app.event2.RatioEventC;
import playerevents.SetupCompleteEvent;
import app.event2.SimpleEventAA;
import app.event2.SimpleEventB;
import app.event2.SimpleEventC;
import app.event2.SimpleEventD;
import app.event2.SimpleEventH;
import app.event2.SimpleEventJ;
import app.event2.SimpleEventK;
import app.event2.SimpleEventL;
import app.event2.SimpleEventM;
import app.event2.SimpleEventN;
import app.event2.SimpleEventO;
import app.event2.SimpleEventP;
import app.event2.SimpleEventQ;
import app.event2.SimpleEventR;
import app.event2.SimpleEventT;
import app.event2.SimpleEventU;
import app.event2.SimpleEventV;
import app.event2.SimpleEventW;
import app.event2.SimpleEventX;
import app.event2.SimpleEventY;
import app.event2.SimpleIndexEvent;
import app.event2.TimeRangeEvent;
import app.event2.ToggleEvent;
import app.event2.ToggleStateEvent;
import reason.PlayerReasonUtil;
import runner.AsyncRunner;
import app.track.VideoQuality;
import util.IntArrayUtil;
import app.ads.config.VerificationInfo;

/**
 * One decoder per event family. The family is fixed at construction, and decode trusts the caller
 * to pass an enum constant of the matching type.
 */
public final class EventDecoder extends PlayerEvent {
    /**
     * Selects the outer switch branch in decode. Values 0 to 13 each name one enum family, and any
     * other value is treated as the volume family.
     */
    public final int eventGroup;

    public EventDecoder(int eventGroup) {
        super();
        this.eventGroup = eventGroup;
    }

    /**
     * The event must be an instance of the enum that eventGroup expects, because each branch casts
     * it. A mismatch throws ClassCastException, which the outer catch rethrows. Every event built
     * here receives the player reference held by the superclass.
     */
    @Override
    public final PlayerEvent decode(Enum event, JSONObject json) {
        try {
            switch (this.eventGroup) {
                case 0: {
                    AdEvent adEvent = (AdEvent) event;
                    // The ordinal is translated through a lookup table rather than switched on
                    // directly, so the case numbers below are positions in that table, not
                    // ordinals. Constants the table maps to no listed case reach the default
                    // branch and produce null.
                    switch (AdEventSwitch.$SwitchMap$events2$AdEvent[adEvent.ordinal()]) {
                        case 1: {
                            // The resulting IndexEvent carries only the type code from
                            // AsyncRunner.readTypeCode. readSlotCode is still called first, so any
                            // exception it raises stops the decode.
                            AsyncRunner.readSlotCode(json);
                            int typeCode = AsyncRunner.readTypeCode(json);
                            return new IndexEvent(this.player, typeCode);
                        }
                        case 2: {
                            AsyncRunner.readSlotCode(json);
                            int typeCode = AsyncRunner.readTypeCode(json);
                            return new IntValueEvent(this.player, typeCode);
                        }
                        case 3: {
                            AsyncRunner.readSlotCode(json);
                            AsyncRunner.readTypeCode(json);
                            return new SimpleEventB(this.player);
                        }
                        // tag and creativetype are read with getString, so this event fails to
                        // decode with a JSONException when either key is missing.
                        case 4: {
                            AsyncRunner.readTypeCode(json);
                            json.getString("tag");
                            json.getString("creativetype");
                            return new SimpleEventD(this.player);
                        }
                        case 5: {
                            json.getString("tag");
                            // companions is required because getJSONArray throws when it is
                            // absent. Each element must be a JSON object, since getJSONObject
                            // throws otherwise. An empty array simply yields an empty list.
                            JSONArray companionsJson = json.getJSONArray("companions");
                            ArrayList companions = new ArrayList();
                            for (int index = 0; index < companionsJson.length(); index++) {
                                companions.add(CompanionParser.parseCompanion(companionsJson.getJSONObject(index)));
                            }
                            return new SimpleEventH(this.player);
                        }
                        case 6: {
                            int typeCode = AsyncRunner.readTypeCode(json);
                            // Unlike the other ad cases, tag and creativetype are optional here.
                            // They fall back to empty strings, so a payload with only a type code
                            // still produces a CodeMessageEvent.
                            return new CodeMessageEvent(this.player, typeCode, json.optString("tag", ""), json.optString("creativetype", ""));
                        }
                        case 7: {
                            // The fallback expression is evaluated first, so the tag resolves in
                            // three steps. A payload with tag "a" gives "a". A payload with no tag
                            // but vmap "v" gives "v". A payload with neither gives "unknown".
                            json.optString("tag", json.optString("vmap", "unknown"));
                            json.optString("message", "unknown");
                            json.optInt("adErrorCode", -1);
                            json.optInt("code", -1);
                            return new SimpleEventK(this.player);
                        }
                        case 8: {
                            json.optString("vmap", "unknown");
                            json.optString("message", "unknown");
                            json.optInt("adErrorCode", -1);
                            json.optInt("code", -1);
                            return new SimpleEventT(this.player);
                        }
                        case 9: {
                            // This is the most detailed ad payload. Only tag is required at the
                            // top level, and the vmap object, when present, must contain breakid
                            // and timeoffset. The ten values passed to MediaInfoEvent are the slot
                            // code, clickThroughUrl, type code, creativetype, tag, podcount,
                            // sequence, the verification list and skipoffset, plus the player.
                            int slotCode = AsyncRunner.readSlotCode(json);
                            json.optString("adsystem", null);
                            json.optString("adtitle", null);
                            json.optString("adId", null);
                            String clickThroughUrl = json.optString("clickThroughUrl", null);
                            int typeCode = AsyncRunner.readTypeCode(json);
                            String creativeType = json.optString("creativetype", null);
                            json.optString("linear", null);
                            JSONObject mediaFile = json.optJSONObject("mediafile");
                            if (mediaFile != null) {
                                mediaFile.optString("file");
                            }
                            String tag = json.getString("tag");
                            json.optString("vastversion", null);
                            json.optString("wrapper", null);
                            json.optString("creativeId", null);
                            json.optString("creativeAdId", null);
                            // podcount and sequence use -1 when the key is absent, so a payload
                            // without them yields podCount = -1 and sequence = -1 rather than 0.
                            int podCount = json.optInt("podcount", -1);
                            int sequence = json.optInt("sequence", -1);
                            if (json.has("vmap")) {
                                JSONObject vmap = json.getJSONObject("vmap");
                                vmap.optString("id", null);
                                // item is read only when present. breakid and timeoffset are read
                                // with getString, so a vmap object lacking either makes the whole
                                // event fail.
                                if (vmap.has("item")) {
                                    vmap.getInt("item");
                                }
                                vmap.getString("breakid");
                                vmap.getString("timeoffset");
                            }
                            json.optString("universalAdIdRegistry", null);
                            json.optString("universalAdIdValue", null);
                            if (json.has("conditionalAdOptOut")) {
                                json.getBoolean("conditionalAdOptOut");
                            }
                            // Each category must be a string, because getString throws on other
                            // element types. An absent array is skipped, while an empty array
                            // creates a zero-length String array.
                            JSONArray categoriesJson = json.optJSONArray("categories");
                            if (categoriesJson != null) {
                                String[] categories = new String[categoriesJson.length()];
                                for (int index = 0; index < categoriesJson.length(); index++) {
                                    categories[index] = categoriesJson.getString(index);
                                }
                            }
                            if (json.has("mediaFileCompliance")) {
                                json.getBoolean("mediaFileCompliance");
                            }
                            JSONArray reasonsJson = json.optJSONArray("nonComplianceReasons");
                            if (reasonsJson != null) {
                                String[] reasons = new String[reasonsJson.length()];
                                for (int index = 0; index < reasonsJson.length(); index++) {
                                    reasons[index] = reasonsJson.getString(index);
                                }
                            }
                            // skipoffset becomes null when the key is absent, not a sentinel
                            // number. For example, {"skipoffset":5} gives Integer 5, and a payload
                            // without the key gives null. Case 10 uses -1 for the same situation.
                            Integer skipOffset = json.has("skipoffset") ? Integer.valueOf(json.getInt("skipoffset")) : null;
                            // verifications ends up null when adVerifications is absent. It is an
                            // empty list when the array exists but every entry was dropped, so
                            // callers can tell the two situations apart.
                            JSONArray verificationsJson = json.optJSONArray("adVerifications");
                            ArrayList verifications;
                            if (verificationsJson != null) {
                                verifications = new ArrayList();
                                for (int index = 0; index < verificationsJson.length(); index++) {
                                    // Elements are cast directly to JSONObject. A non-object
                                    // element throws ClassCastException, which the inner catch
                                    // does not cover, so it aborts the whole decode instead of
                                    // skipping that one entry.
                                    JSONObject verificationJson = (JSONObject) verificationsJson.get(index);
                                    VerificationInfo verificationInfo = null;
                                    if (verificationJson != null) {
                                        ArrayList notExecutedTrackers = new ArrayList();
                                        try {
                                            // An entry is kept only if it has all four of vendor,
                                            // verificationParameters,
                                            // trackers.verificationNotExecuted and
                                            // javaScriptResource.url. Any missing piece raises
                                            // JSONException, and that entry alone is dropped.
                                            String vendor = verificationJson.getString("vendor");
                                            String verificationParameters = verificationJson.getString("verificationParameters");
                                            JSONArray trackers = verificationJson.getJSONObject("trackers")
                                                    .getJSONArray("verificationNotExecuted");
                                            for (int trackerIndex = 0; trackerIndex < trackers.length(); trackerIndex++) {
                                                // Each tracker is cast to String, so a non-string
                                                // element throws ClassCastException, which escapes
                                                // the JSONException handler.
                                                notExecutedTrackers.add((String) trackers.get(trackerIndex));
                                            }
                                            String url = verificationJson.getJSONObject("javaScriptResource").getString("url");
                                            verificationInfo = new VerificationInfo(vendor, url, notExecutedTrackers, verificationParameters);
                                        } catch (JSONException e) {
                                            // an incomplete verification entry is skipped
                                            verificationInfo = null;
                                        }
                                    }
                                    if (verificationInfo != null) {
                                        verifications.add(verificationInfo);
                                    }
                                }
                            } else {
                                verifications = null;
                            }
                            return new MediaInfoEvent(this.player, slotCode, clickThroughUrl, typeCode, creativeType, tag, podCount, sequence, verifications, skipOffset);
                        }
                        case 10: {
                            // The required keys in this case are adBreakId, adPlayId, viewable and
                            // type, all read with get* calls. Everything else is optional. The
                            // CodeNameEvent keeps only skipoffset (default -1) and clickThroughUrl
                            // (default null).
                            AsyncRunner.readTypeCode(json);
                            json.getString("adBreakId");
                            json.getString("adPlayId");
                            json.optString("offset", "");
                            json.optString("id", null);
                            json.optString("tag", null);
                            AsyncRunner.readSlotCode(json);
                            json.optInt("sequence", -1);
                            json.optInt("witem", -1);
                            json.optInt("wcount", -1);
                            json.optString("adsystem", null);
                            int skipOffset = json.optInt("skipoffset", -1);
                            JSONObject adSchedule = json.optJSONObject("adSchedule");
                            if (adSchedule != null) {
                                // The schedule is reparsed from its text into a separate
                                // JSONObject before it is read. Failures inside this block are
                                // printed and swallowed, so a malformed schedule never prevents
                                // the event from being returned.
                                String scheduleText = adSchedule.toString();
                                try {
                                    JSONObject schedule = new JSONObject(scheduleText);
                                    // This accepts both a flat schedule and one wrapped in another
                                    // adSchedule key. For {"adSchedule":{"item":1,...}}, the inner
                                    // object is the one read.
                                    if (schedule.has("adSchedule")) {
                                        schedule = schedule.getJSONObject("adSchedule");
                                    }
                                    // item, breakid, offset and tags are all required within the
                                    // schedule. If any is missing, the JSONException goes to the
                                    // local handler, not the caller.
                                    schedule.getInt("item");
                                    schedule.getString("breakid");
                                    schedule.getString("offset");
                                    JSONArray tagsJson = schedule.getJSONArray("tags");
                                    ArrayList tags = new ArrayList();
                                    for (int index = 0; index < tagsJson.length(); index++) {
                                        tags.add(tagsJson.getString(index));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            json.optString("adtitle", null);
                            json.optString("description", null);
                            json.optString("adId", null);
                            json.optString("creativeId", null);
                            json.optString("creativeAdId", null);
                            if (json.has("conditionalAdOptOut")) {
                                json.getBoolean("conditionalAdOptOut");
                            }
                            json.optInt("vastversion", -1);
                            String clickThroughUrl = json.optString("clickThroughUrl", null);
                            json.optString("linear", null);
                            if (json.has("mediaFileCompliance")) {
                                json.getBoolean("mediaFileCompliance");
                            }
                            JSONArray reasonsJson = json.optJSONArray("nonComplianceReasons");
                            if (reasonsJson != null) {
                                String[] reasons = new String[reasonsJson.length()];
                                for (int index = 0; index < reasonsJson.length(); index++) {
                                    reasons[index] = reasonsJson.getString(index);
                                }
                            }
                            JSONObject mediaFile = json.optJSONObject("mediafile");
                            if (mediaFile != null) {
                                mediaFile.optString("file");
                            }
                            // viewable is read with getInt, so it must be present and numeric for
                            // this event to decode. Case 20 reads the same key optionally, with a
                            // default of 1.
                            json.getInt("viewable");
                            json.optString("creativetype", null);
                            json.optString("adMessage", null);
                            // Here companions is optional, unlike case 5. When present, every
                            // element must still be an object.
                            JSONArray companionsJson = json.optJSONArray("companions");
                            if (companionsJson != null) {
                                ArrayList companions = new ArrayList();
                                for (int index = 0; index < companionsJson.length(); index++) {
                                    companions.add(CompanionParser.parseCompanion(companionsJson.getJSONObject(index)));
                                }
                            }
                            json.optString("skipMessage", null);
                            json.optString("skipText", null);
                            // type is required and is read late in this case. A payload missing
                            // only type still fails after all the earlier reads have succeeded.
                            json.getString("type");
                            json.optString("universalAdIdRegistry", null);
                            json.optString("universalAdIdValue", null);
                            JSONArray categoriesJson = json.optJSONArray("categories");
                            if (categoriesJson != null) {
                                String[] categories = new String[categoriesJson.length()];
                                for (int index = 0; index < categoriesJson.length(); index++) {
                                    categories[index] = categoriesJson.getString(index);
                                }
                            }
                            return new CodeNameEvent(skipOffset, clickThroughUrl, this.player);
                        }
                        case 11: {
                            json.getString("creativetype");
                            // States are uppercased with Locale.US so that the result does not
                            // depend on the device's default locale. For example, "idle" becomes
                            // "IDLE" even under a Turkish locale, where a lowercase i would
                            // otherwise map to a dotted capital.
                            String newState = json.getString("newstate");
                            Locale locale = Locale.US;
                            EnumNames.stateOf(newState.toUpperCase(locale));
                            EnumNames.stateOf(json.getString("oldstate").toUpperCase(locale));
                            json.getString("tag");
                            // optString defaults to an empty string, so the reason lookup runs
                            // only when pauseReason has text. An unrecognised name makes
                            // pauseReasonOf throw IllegalArgumentException, which is printed, and
                            // the event is still returned.
                            String pauseReason = json.optString("pauseReason", "");
                            if (pauseReason != null && !pauseReason.isEmpty()) {
                                try {
                                    PlayerReasonUtil.pauseReasonOf(pauseReason.toUpperCase(locale));
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                            return new SimpleEventL(this.player);
                        }
                        case 12: {
                            json.getString("creativetype");
                            String newState = json.getString("newstate");
                            Locale locale = Locale.US;
                            EnumNames.stateOf(newState.toUpperCase(locale));
                            // Only the old state's code travels into the event. For example, an
                            // oldstate of "paused" is uppercased to "PAUSED", and whatever int
                            // EnumNames.stateOf gives for it becomes the SimpleIndexEvent value.
                            int oldState = EnumNames.stateOf(json.getString("oldstate").toUpperCase(locale));
                            json.getString("tag");
                            String playReason = json.optString("playReason", "");
                            if (playReason != null && !playReason.isEmpty()) {
                                try {
                                    PlayerReasonUtil.playReasonOf(playReason.toUpperCase(locale));
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                            // When adschedule is present it must be an object, and it goes through
                            // AsyncRunner.parseAdSchedule. Exceptions from that call are not
                            // caught here, so they propagate to the caller. Both paths return the
                            // same kind of event.
                            if (json.has("adschedule")) {
                                JSONObject adSchedule = json.getJSONObject("adschedule");
                                AsyncRunner.parseAdSchedule(adSchedule);
                                return new SimpleIndexEvent(this.player, oldState);
                            }
                            return new SimpleIndexEvent(this.player, oldState);
                        }
                        case 13: {
                            AsyncRunner.readSlotCode(json);
                            AsyncRunner.readTypeCode(json);
                            json.optString("offset", "");
                            json.getString("tag");
                            return new SimpleEventN(this.player);
                        }
                        case 14: {
                            json.getString("tag");
                            AsyncRunner.readTypeCode(json);
                            // adbreaks is required. Each break that AdBreakParser rejects with
                            // JSONException is printed and skipped, so one bad break does not
                            // discard the others.
                            JSONArray adBreaksJson = json.getJSONArray("adbreaks");
                            ArrayList adBreaks = new ArrayList();
                            for (int index = 0; index < adBreaksJson.length(); index++) {
                                try {
                                    adBreaks.add(AdBreakParser.parseAdBreak(adBreaksJson.getJSONObject(index)));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            return new SimpleEventP(this.player);
                        }
                        case 15: {
                            int typeCode = AsyncRunner.readTypeCode(json);
                            // typeCode and creativetype both go into CodeNameEventB. creativetype
                            // is required here, whereas case 17 treats it as optional.
                            String creativeType = json.getString("creativetype");
                            json.getString("tag");
                            return new CodeNameEventB(typeCode, creativeType, this.player);
                        }
                        case 16: {
                            json.getString("tag");
                            json.getString("creativetype");
                            return new SimpleEventQ(this.player);
                        }
                        case 17: {
                            int typeCode = AsyncRunner.readTypeCode(json);
                            json.optString("creativetype", null);
                            // duration and position are required numbers, read with getDouble, and
                            // are passed on unchanged. For example,
                            // {"duration":30,"position":12.5} gives a PositionEvent with 30.0 and
                            // 12.5.
                            double duration = json.getDouble("duration");
                            double position = json.getDouble("position");
                            json.optInt("sequence", -1);
                            json.getString("tag");
                            return new PositionEvent(this.player, typeCode, duration, position);
                        }
                        case 18: {
                            return new SimpleEventY(this.player);
                        }
                        case 19: {
                            return new SimpleEventW(this.player);
                        }
                        case 20: {
                            // adschedule is kept only if present. parseAdSchedule is then called
                            // on this outer object, and only when it also contains a nested
                            // adschedule key.
                            JSONObject adSchedule = json.has("adschedule") ? json.getJSONObject("adschedule") : null;
                            if (json.has("skipoffset")) {
                                json.getInt("skipoffset");
                            }
                            json.optString("id", null);
                            json.optString("tag", null);
                            AsyncRunner.readTypeCode(json);
                            AsyncRunner.readSlotCode(json);
                            json.optString("offset", null);
                            // witem and wcount default to 0 in this case but to -1 in case 10.
                            json.optInt("witem", 0);
                            json.optInt("wcount", 0);
                            json.optString("adBreakId", null);
                            json.optString("adPlayId", null);
                            json.optInt("viewable", 1);
                            json.optString("creativetype", null);
                            json.optString("type", null);
                            // The event is created before the schedule is parsed. Because schedule
                            // errors are caught and printed, this same object is returned whether
                            // or not parsing succeeds.
                            SimpleEventR simpleEventR = new SimpleEventR(this.player);
                            if (adSchedule != null && adSchedule.has("adschedule")) {
                                try {
                                    // lets the JSONException handler below compile
                                    if (false) {
                                        throw (JSONException) null;
                                    }
                                    AsyncRunner.parseAdSchedule(adSchedule);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            return simpleEventR;
                        }
                        default: {
                            // Ad constants without a listed case produce no event, and the method
                            // returns null.
                            adEvent.name();
                            return null;
                        }
                    }
                }
                case 1: {
                    AudioEvent audioEvent = (AudioEvent) event;
                    switch (TrackEventSwitch.$SwitchMap$events2$AudioEvent[audioEvent.ordinal()]) {
                        case 1: {
                            // tracks stays null when the key is absent, and is an empty list for
                            // an empty array. Missing name, language and groupid values become
                            // empty strings through optString. Missing flags become false.
                            JSONArray tracksJson = json.optJSONArray("tracks");
                            ArrayList tracks = null;
                            if (tracksJson != null) {
                                tracks = new ArrayList();
                                for (int index = 0; index < tracksJson.length(); index++) {
                                    JSONObject trackJson = tracksJson.getJSONObject(index);
                                    AudioTrackInfo trackInfo;
                                    if (trackJson == null) {
                                        trackInfo = null;
                                    } else {
                                        String name = trackJson.optString("name");
                                        String language = trackJson.optString("language");
                                        String groupId = trackJson.optString("groupid");
                                        boolean defaultTrack = trackJson.optBoolean("defaulttrack", false);
                                        boolean autoSelect = trackJson.optBoolean("autoselect", false);
                                        trackInfo = new AudioTrackInfo(name, language, groupId, defaultTrack, autoSelect);
                                    }
                                    tracks.add(trackInfo);
                                }
                            }
                            // currentTrack defaults to -1 in the track-list event, but to 0 in the
                            // track-change event below.
                            return new ItemsEventB(this.player, tracks, json.optInt("currentTrack", -1));
                        }
                        case 2: {
                            return new IndexEventD(this.player, json.optInt("currentTrack", 0));
                        }
                        default:
                            return null;
                    }
                }
                case 2: {
                    // Only the first buffer constant is decoded, and its numbers default to 0 or
                    // 0.0. Every other buffer constant returns null.
                    if (SeekEventSwitch.$SwitchMap$events2$BufferEvent[((BufferEvent) event).ordinal()] != 1) {
                        return null;
                    }
                    int bufferPercent = json.optInt("bufferPercent", 0);
                    double position = json.optDouble("position", 0.0);
                    return new PositionEventB(this.player, bufferPercent, position, json.optDouble("duration", 0.0));
                }
                case 3: {
                    // Case 2 carries only the selected track index, defaulting to 0. Case 1 builds
                    // the full caption list and uses -1 for the index when it is missing.
                    int captionCase = AudioEventSwitch.$SwitchMap$events2$CaptionEvent[((CaptionEvent) event).ordinal()];
                    if (captionCase != 1) {
                        if (captionCase != 2) {
                            return null;
                        }
                        return new IndexEvent2(this.player, json.optInt("track", 0));
                    }
                    // The payload is reparsed from its own text, and tracks is read from the copy.
                    // If that parse fails, copy stays null and the fallback below is tried.
                    String text = json.toString();
                    JSONObject copy = null;
                    JSONArray tracks = null;
                    try {
                        copy = new JSONObject(text);
                        tracks = copy.optJSONArray("tracks");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // falls back to reading the payload as a bare track array
                    if (copy == null) {
                        try {
                            tracks = new JSONArray(text);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // tracks is null here when the key is missing or both parses failed. The
                    // helper receives whatever array was obtained.
                    ArrayList captions = com.jwplayer.a.c.a.h_2.a(tracks);
                    return new ListIndexEvent(this.player, captions, json.optInt("track", -1));
                }
                case 4: {
                    // Only the first cast constant produces an event, and it carries just the
                    // active flag, which defaults to false.
                    if (ControlsEventSwitch.$SwitchMap$events2$CastEvent[((CastEvent) event).ordinal()] != 1) {
                        return null;
                    }
                    json.optBoolean("available", false);
                    boolean active = json.optBoolean("active", false);
                    json.optString("deviceName", "");
                    return new FlagEvent(this.player, active);
                }
                case 5: {
                    int controlsCase = ErrorEventSwitch.$SwitchMap$events2$ControlsEvent[((ControlsEvent) event).ordinal()];
                    if (controlsCase == 1) {
                        // The controls flag defaults to false. Case 3, below, requires visible
                        // through getBoolean, so a payload without it throws instead of
                        // defaulting.
                        return new ToggleEvent(this.player, json.optBoolean("controls", false));
                    }
                    if (controlsCase == 2) {
                        return new SimpleEventJ(this.player);
                    }
                    if (controlsCase != 3) {
                        return null;
                    }
                    return new ToggleStateEvent(this.player, json.getBoolean("visible"));
                }
                case 6: {
                    int setupCase = MediaEventSwitch.$SwitchMap$events2$SetupEvent[((SetupEvent) event).ordinal()];
                    // The setup-complete event carries no payload data. The error variant keeps
                    // code, defaulting to -1, and message, defaulting to an empty string.
                    if (setupCase == 1) {
                        json.optDouble("setupTime", 0.0);
                        return new SetupCompleteEvent(this.player);
                    }
                    if (setupCase != 2) {
                        return null;
                    }
                    String message = json.optString("message", "");
                    return new NamedCodeEventB(json.optInt("code", -1), message, this.player);
                }
                case 7: {
                    if (MetadataEventSwitch.$SwitchMap$events2$MetadataEvent[((MetadataEvent) event).ordinal()] != 1) {
                        return null;
                    }
                    // metadata must be an object, because getJSONObject throws when it is absent
                    // or of another type. The object is then converted by
                    // MetadataUtil.parseMetadata.
                    return new ConfigEvent(this.player, MetadataUtil.parseMetadata(json.getJSONObject("metadata")));
                }
                case 8: {
                    int viewCase = ViewEventSwitch.$SwitchMap$events2$AdViewEvent[((AdViewEvent) event).ordinal()];
                    // Both ad-view constants produce payload-free events, and any other constant
                    // yields null.
                    if (viewCase == 1) {
                        return new SimpleEventX(this.player);
                    }
                    if (viewCase != 2) {
                        return null;
                    }
                    return new SimpleEventV(this.player);
                }
                case 9: {
                    switch (StateEventSwitch.$SwitchMap$events2$PlaybackEvent[((PlaybackEvent) event).ordinal()]) {
                        case 1: {
                            // oldstate is required in play, pause, buffer and idle payloads. A
                            // missing key throws JSONException before any event is built.
                            EnumNames.stateOf(json.getString("oldstate").toUpperCase(Locale.US));
                            // The loop walks the codes returned by IntArrayUtil.constants(10). It
                            // stops at the first code whose name from EnumNames.playReasonName
                            // equals playReason exactly. If playReason is absent, it runs to the
                            // end without a match.
                            int[] playReasons = IntArrayUtil.constants(10);
                            int length = playReasons.length;
                            for (int index = 0; index < length; index++) {
                                int playReason = playReasons[index];
                                if (json.has("playReason")) {
                                    String playReasonText = json.getString("playReason");
                                    if (EnumNames.playReasonName(playReason).equals(playReasonText)) {
                                        break;
                                    }
                                }
                            }
                            return new PlayEvent(this.player);
                        }
                        case 2: {
                            EnumNames.stateOf(json.getString("oldstate").toUpperCase(Locale.US));
                            int[] pauseReasons = IntArrayUtil.constants(8);
                            int length = pauseReasons.length;
                            // Each pause code from IntArrayUtil.constants(8) is turned into its
                            // name by the switch below and compared case-sensitively with
                            // pauseReason. For example, "interaction" matches code 2, while
                            // "Interaction" matches nothing.
                            for (int index = 0; index < length; index++) {
                                int pauseReason = pauseReasons[index];
                                if (json.has("pauseReason")) {
                                    String pauseReasonText = json.getString("pauseReason");
                                    String reasonName;
                                    switch (pauseReason) {
                                        case 1:
                                            reasonName = "external";
                                            break;
                                        case 2:
                                            reasonName = "interaction";
                                            break;
                                        case 3:
                                            reasonName = "clickthrough";
                                            break;
                                        case 4:
                                            reasonName = "viewable";
                                            break;
                                        case 5:
                                            reasonName = "settingsInteraction";
                                            break;
                                        case 6:
                                            reasonName = "related-interaction";
                                            break;
                                        case 7:
                                            reasonName = "autostart";
                                            break;
                                        case 8:
                                            reasonName = "unknown";
                                            break;
                                        default:
                                            // A code outside 1 to 8 reaches this default, where
                                            // throw null raises NullPointerException, and the
                                            // outer catch rethrows it.
                                            throw null;
                                    }
                                    if (reasonName.equals(pauseReasonText)) {
                                        break;
                                    }
                                }
                            }
                            return new SimpleEventU(this.player);
                        }
                        case 3: {
                            String oldState = json.getString("oldstate");
                            Locale locale = Locale.US;
                            EnumNames.stateOf(oldState.toUpperCase(locale));
                            // reason is required and is uppercased before the check. For example,
                            // "stalled" becomes "STALLED" and is accepted. Any other value, such
                            // as "paused", raises IllegalArgumentException, so the buffer event is
                            // not produced.
                            String bufferReason = json.getString("reason").toUpperCase(locale);
                            if (bufferReason == null) {
                                throw new NullPointerException("Name is null");
                            }
                            if (!bufferReason.equals("LOADING") && !bufferReason.equals("COMPLETE") && !bufferReason.equals("STALLED")
                                    && !bufferReason.equals("ERROR")) {
                                throw new IllegalArgumentException(
                                        "No enum constant com.jwplayer.pub.api.events.BufferReason.".concat(bufferReason));
                            }
                            return new SimpleEventAA(this.player);
                        }
                        case 4: {
                            EnumNames.stateOf(json.getString("oldstate").toUpperCase(Locale.US));
                            return new SimpleEventO(this.player);
                        }
                        case 5: {
                            return new SimpleEventC(this.player);
                        }
                        case 6: {
                            // The load time is read with a default of 0.0, but the event is built
                            // from the player alone.
                            json.optDouble("loadTime", 0.0);
                            return new SimpleEventM(this.player);
                        }
                        case 7: {
                            // message defaults to an empty string, and both exceptionIdentifier
                            // and code default to -1 when absent.
                            return new CodedEvent(this.player, json.optString("message", ""), json.optInt("exceptionIdentifier", -1), json.optInt("code", -1));
                        }
                        case 8: {
                            String message = json.optString("message", "");
                            return new NamedCodeSubEvent(json.optInt("code", -1), message, this.player);
                        }
                        case 9: {
                            // playbackRate is required and must be numeric. For example,
                            // {"playbackRate":1.5} gives a RatioEventC of 1.5.
                            double playbackRate = json.getDouble("playbackRate");
                            return new RatioEventC(this.player, playbackRate);
                        }
                        default:
                            return null;
                    }
                }
                case 10: {
                    int levelsCase = QualityEventSwitch.$SwitchMap$events2$LevelsEvent[((LevelsEvent) event).ordinal()];
                    if (levelsCase == 1) {
                        // levels stays null when the key is absent. Each element must be an object
                        // for AnalyticsLogger.parseQuality. currentQuality defaults to -1 in this
                        // event but to 0 in case 2.
                        JSONArray levelsJson = json.optJSONArray("levels");
                        int currentQuality = json.optInt("currentQuality", -1);
                        ArrayList levels = null;
                        if (levelsJson != null) {
                            levels = new ArrayList();
                            for (int index = 0; index < levelsJson.length(); index++) {
                                levels.add(AnalyticsLogger.parseQuality(levelsJson.getJSONObject(index)));
                            }
                        }
                        return new ItemsEvent(this.player, levels, currentQuality);
                    }
                    if (levelsCase == 2) {
                        return new IndexEventC(this.player, json.optInt("currentQuality", 0));
                    }
                    if (levelsCase != 3) {
                        return null;
                    }
                    // Only "manual", compared case-insensitively, selects mode 2. Any other value,
                    // including the empty string optString returns for a missing key, selects 1.
                    int mode = !json.optString("mode").equalsIgnoreCase("manual") ? 1 : 2;
                    String reason = json.optString("reason");
                    // The nested conditionals map the reason text, ignoring case, like this:
                    // "initial choice" gives 1, "auto" gives 2, "api" gives 3, and anything else,
                    // including a missing reason, gives 4. For example, "API" fails the first
                    // test, passes the api test, and yields 3.
                    int reasonCode = !reason.equalsIgnoreCase("initial choice") ? !reason.equalsIgnoreCase("api") ? !reason.equalsIgnoreCase("auto") ? 4 : 2 : 3 : 1;
                    // level is read with optJSONObject, so parseQuality receives null when the key
                    // is absent or not an object.
                    VideoQuality level = AnalyticsLogger.parseQuality(json.optJSONObject("level"));
                    return new ConfigIndexEvent(this.player, mode, reasonCode, level);
                }
                case 11: {
                    if (VolumeEventSwitch.$SwitchMap$events2$FullscreenEvent[((FullscreenEvent) event).ordinal()] != 1) {
                        return null;
                    }
                    // Only the first fullscreen constant is decoded, and the flag defaults to
                    // false.
                    return new EnabledEventB(this.player, json.optBoolean("fullscreen", false));
                }
                case 12: {
                    int seekCase = SeekBarEventSwitch.$SwitchMap$events2$SeekEvent[((SeekEvent) event).ordinal()];
                    // Case 1 builds the event from offset, Case 2 from position, and Case 3 from
                    // position plus duration. Each value defaults to 0.0.
                    if (seekCase != 1) {
                        if (seekCase == 2) {
                            return new RatioEventB(this.player, json.optDouble("position", 0.0));
                        }
                        if (seekCase != 3) {
                            return null;
                        }
                        return new TimeRangeEvent(this.player, json.optDouble("position", 0.0), json.optDouble("duration", 0.0));
                    }
                    json.optDouble("position", 0.0);
                    return new RatioEvent(this.player, json.optDouble("offset", 0.0));
                }
                case 13: {
                    if (LevelEventSwitch.$SwitchMap$events2$ViewableEvent[((ViewableEvent) event).ordinal()] != 1) {
                        return null;
                    }
                    // The integer viewable value is turned into a flag by testing whether it is
                    // positive. For example, 1 gives true, while 0, a negative value or a missing
                    // key gives false.
                    return new EnabledEvent(this.player, json.optInt("viewable", 0) > 0);
                }
                default: {
                    // Any eventGroup outside 0 to 13 ends up here and casts the event to
                    // VolumeEvent. Mute defaults to false, but volume is required through getInt.
                    // Other volume constants return null.
                    int volumeCase = ViewableEventSwitch.$SwitchMap$events2$VolumeEvent[((VolumeEvent) event).ordinal()];
                    if (volumeCase != 1) {
                        if (volumeCase == 2) {
                            return new IndexEventB(this.player, json.getInt("volume"));
                        }
                        return null;
                    }
                    return new EnabledEventC(this.player, json.optBoolean("mute", false));
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this line never returns. Writing it as a throw tells
            // the compiler that the path ends here.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast is unchecked at runtime. The original throwable is
        // rethrown with its type and stack trace intact, and the call site infers T as an
        // unchecked type.
        throw (T) thrown;
    }
}
