/*
 * Builds OnairItem view models for live channels from several API responses: a channel-group entry
 * with its master record, the current on-air schedule list, a per-channel link record carrying
 * stream items, and an NVOD schedule list. Two public builders on the singleton do this. One
 * serves a callback screen and takes channel identity from the group info; the other serves the
 * player and takes it from the link record. Both treat list positions 0 and 1 as the current and
 * next schedules, let NVOD entries overwrite the general ones, and replace each null they read
 * with a fixed default. They then derive UI flags and SMR reporting identifiers from the channel
 * code, and the class keeps no state between calls.
 */
package kr.co.branetor.domain.util;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelByChannelCode;
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.domain.model.response.mfapi.onair.OnairNow;
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairNvod;
import kr.co.branetor.kplayer.data.newModel.SmrChannelCode;

import kotlin.text.StringsKt;



/**
 * Holds no fields besides INSTANCE, so each result depends only on the arguments passed to the
 * builder.
 */
public final class OnairItemHelper {
    /**
     * Shared instance; the private constructor below leaves this as the only way to reach the
     * builders.
     */
    public static final OnairItemHelper INSTANCE = new OnairItemHelper();

    private OnairItemHelper() {}

    /**
     * Assembles the item for the callback screen. channel and channelMaster are dereferenced
     * without null checks, so both must be non-null; now, channelLink and nvod may each be null,
     * and the fields they feed then fall back to defaults. Group, name, code, type, nid, title and
     * ad flag come from channel or channelMaster, while time-machine, foreign-blocking, sort
     * order, logo and stream items come only from channelLink.
     */
    public final OnairItem buildCallbackScreenItem(OnairChannelGroupInfo.Channel channel, OnairChannelGroupInfo.Channel.ChannelMaster channelMaster, OnairNow now, OnairChannelByChannelCode channelLink, OnairNvod nvod) {
        // Position 0 of each list counts as the current programme and position 1 as the next, so a
        // list with one entry yields a current schedule but no next one.
        OnairNow.Schedule currentSchedule = getCurrentGeneralChannelSchedule(now);
        OnairNow.Schedule nextSchedule = getNextGeneralChannelSchedule(now);
        OnairNvod.Schedule currentNvodSchedule = getCurrentNvodChannelSchedule(nvod);
        OnairNvod.Schedule nextNvodSchedule = getNextNvodChannelSchedule(nvod);

        // Each null read from the group entry or master becomes an empty string, so the OnairItem
        // receives no null for these identity fields.
        String channelGroup = channel.getChannelGroup();
        if (channelGroup == null) channelGroup = "";
        String channelGroupName = channel.getChannelGroupName();
        if (channelGroupName == null) channelGroupName = "";
        String channelCode = channelMaster.getChannelCode();
        if (channelCode == null) channelCode = "";
        String nid = channelMaster.getNid();
        if (nid == null) nid = "";
        String channelType = channelMaster.getChannelType();
        if (channelType == null) channelType = "";
        // Both YN flags stay empty unless channelLink and its master are present; they are passed
        // through as raw strings, not parsed to booleans.
        String timeMachineYn = "";
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                String value = cm.getTime_machine_yn();
                if (value != null) timeMachineYn = value;
            }
        }
        String foreignBlockingYn = "";
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                String value = cm.getForeign_blocking_yn();
                if (value != null) foreignBlockingYn = value;
            }
        }
        String channelName = channelMaster.getTitle();
        if (channelName == null) channelName = "";

        // These programme attributes are read from the general schedule only; a current NVOD
        // entry, applied further down, does not override them.
        String deliberationGrade = "";
        if (currentSchedule != null) {
            String value = currentSchedule.getDeliberation_grade();
            if (value != null) deliberationGrade = value;
        }
        String rerunClassification = "";
        if (currentSchedule != null) {
            String value = currentSchedule.getRerun_classification();
            if (value != null) rerunClassification = value;
        }
        String programCode = "";
        if (currentSchedule != null) {
            String value = currentSchedule.getProgram_code();
            if (value != null) programCode = value;
        }
        String parentCode = "";
        if (currentSchedule != null) {
            String value = currentSchedule.getParent_code();
            if (value != null) parentCode = value;
        }
        // Running status sits one level deeper, so either a null schedule or a null running object
        // leaves it empty.
        String runningStatus = "";
        if (currentSchedule != null) {
            OnairNow.Schedule.Running rn = currentSchedule.getRunning();
            if (rn != null) {
                String value = rn.getStatus();
                if (value != null) runningStatus = value;
            }
        }

        // Every stream entry of the link record is copied into an OnairItem.ChannelItem in list
        // order; a null or missing list leaves this list empty rather than null.
        ArrayList<OnairItem.ChannelItem> channelItems = new ArrayList<>();
        if (channelLink != null) {
            List<OnairChannelByChannelCode.ChannelItem> items = channelLink.getChannelItem();
            if (items != null) {
                for (OnairChannelByChannelCode.ChannelItem ch : items) {
                    channelItems.add(new OnairItem.ChannelItem(ch.getServiceUrl(), ch.getMediaType(), ch.getNid(), ch.getBitrate(), ch.getChannelCode(), ch.getChannelId()));
                }
            }
        }
        // The item's top-level media type is that of the first stream entry only; with no link, no
        // list or an empty list it stays empty.
        String mediaType = "";
        if (channelLink != null) {
            List<OnairChannelByChannelCode.ChannelItem> items = channelLink.getChannelItem();
            if (items != null && !items.isEmpty()) {
                OnairChannelByChannelCode.ChannelItem ch = items.get(0);
                if (ch != null) {
                    String value = ch.getMediaType();
                    if (value != null) mediaType = value;
                }
            }
        }

        // The image is the current schedule's image_w when both exist; otherwise the master's
        // video thumbnail, turned into text with String.valueOf, is used, and an absent thumbnail
        // gives an empty string.
        String pId;
        if (currentSchedule == null || (pId = currentSchedule.getImage_w()) == null) {
            Object thumb = channelMaster.getImagePathVideoThumbnail();
            pId = thumb != null ? String.valueOf(thumb) : "";
        }
        // Default title used when there is no current schedule or it has no title. Start and end
        // times default to eight zeros here, unlike the player builder, which uses empty strings.
        String pName = "편성정보가 없습니다.";
        if (currentSchedule != null) {
            String value = currentSchedule.getProgram_title();
            if (value != null) pName = value;
        }
        String pOnairDate = "";
        if (currentSchedule != null) {
            String d = currentSchedule.getProgram_planned_date();
            if (d != null) pOnairDate = d;
        }
        String pStartTime = "00000000";
        if (currentSchedule != null) {
            String value = currentSchedule.getProgram_planned_start_time();
            if (value != null) pStartTime = value;
        }
        String pEndTime = "00000000";
        if (currentSchedule != null) {
            String value = currentSchedule.getProgram_planned_end_time();
            if (value != null) pEndTime = value;
        }

        // A current NVOD schedule wins over the general one field by field: each non-null NVOD
        // value overwrites, while a null NVOD value keeps what the general schedule gave. For
        // example, general title A with a null NVOD title leaves the title as A.
        if (currentNvodSchedule != null) {
            String value = currentNvodSchedule.getProgram_title();
            if (value != null) pName = value;
            String d = currentNvodSchedule.getProgram_planned_date();
            if (d != null) pOnairDate = d;
            String sTime = currentNvodSchedule.getProgram_planned_start_time();
            if (sTime != null) pStartTime = sTime;
            String eTime = currentNvodSchedule.getProgram_planned_end_time();
            if (eTime != null) pEndTime = eTime;
        }

        // Next-programme fields start with the placeholder title and empty times; hasNextEpg
        // becomes true only when the general list has a second entry, never from the NVOD list
        // alone.
        String nextProgrammeTitle = "편성정보가 없습니다.";
        String nextProgrammeStartTime = "";
        String nextProgrammeEndTime = "";
        boolean hasNextEpg = false;
        if (nextSchedule != null) {
            hasNextEpg = true;
            try {
                String dbType = nextSchedule.getDouble_programming_type();
                // Intrinsics.areEqual compares without failing on null, so a null programming type
                // takes the else branch; when the type equals the literal, the title gets a
                // bracketed prefix.
                if (Intrinsics.areEqual(dbType, "2안")) {
                    nextProgrammeTitle = "[대체편성] " + nextSchedule.getProgram_title();
                } else {
                    String title = nextSchedule.getProgram_title();
                    nextProgrammeTitle = title != null ? title : "편성정보가 없습니다.";
                }
            } catch (Exception e) {
                // Any exception while reading the type or title resets the title to the
                // placeholder; the times below are still read afterwards.
                nextProgrammeTitle = "편성정보가 없습니다";
            }
            String st = nextSchedule.getProgram_planned_start_time();
            if (st != null) nextProgrammeStartTime = st;
            String et = nextSchedule.getProgram_planned_end_time();
            if (et != null) nextProgrammeEndTime = et;
        }

        // The NVOD schedule, when present, replaces the general next-programme info.
        if (nextNvodSchedule != null) {
            try {
                String dbType = nextNvodSchedule.getDouble_programming_type();
                if (Intrinsics.areEqual(dbType, "2안")) {
                    nextProgrammeTitle = "[대체편성] " + nextNvodSchedule.getProgram_title();
                } else {
                    String title = nextNvodSchedule.getProgram_title();
                    nextProgrammeTitle = title != null ? title : "편성정보가 없습니다.";
                }
            } catch (Exception ignored) {
                nextProgrammeTitle = "편성정보가 없습니다";
            }
            // NVOD times follow the same overwrite rule: a null NVOD time keeps the general
            // schedule's value instead of clearing it.
            String st = nextNvodSchedule.getProgram_planned_start_time();
            if (st != null) nextProgrammeStartTime = st;
            String et = nextNvodSchedule.getProgram_planned_end_time();
            if (et != null) nextProgrammeEndTime = et;
        }

        // Timeshift and closed-caption flags depend only on the channel code; the third flag is
        // always true, and the last follows the current general schedule's open-studio marker,
        // ignoring any NVOD entry.
        OnairItem.UiConfig uiConfig = new OnairItem.UiConfig(
                isTimeshiftAvailable(channelCode), isClosedCaptionAvailable(channelCode), true, 
                isBoraAvailable(currentSchedule));

        // The SMR channel id is derived first because the program id is built from it; the fixed
        // "C3" and "01" values are passed as they are. No LOCAL group override of the section is
        // applied in this builder.
        String smrChannelId = getSmrChannelId(channelCode);
        String smrProgramId = getSmrProgramId(smrChannelId, programCode);
        String smrSection = getSmrSection(channelCode);
        OnairItem.Smr smr = new OnairItem.Smr(smrSection, "C3", "01", smrProgramId, smrChannelId);

        // mobileAdYn comes from channelMaster here, whereas sort order and logo need channelLink;
        // with no link, sort order is 0 and the logo is empty.
        String mobileAdYn = channelMaster.getMobileAdYn();
        if (mobileAdYn == null) mobileAdYn = "";
        long sortOrder = 0;
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                Long so = cm.getSortOrder();
                if (so != null) sortOrder = so;
            }
        }
        String logoUrl = "";
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                String value = cm.getImagePathChannelLogo();
                if (value != null) logoUrl = value;
            }
        }

        // Positional constructor: argument order must match OnairItem's parameters exactly, since
        // most arguments are Strings and a swap would still compile.
        return new OnairItem(channelName, pName, pOnairDate, pStartTime, pEndTime,
                pId, channelItems, channelGroup, channelGroupName, channelCode, channelType, nid,
                mediaType, deliberationGrade, rerunClassification, programCode, parentCode,
                runningStatus, nextProgrammeTitle, nextProgrammeStartTime, nextProgrammeEndTime,
                uiConfig, smr, mobileAdYn, sortOrder, hasNextEpg, timeMachineYn, foreignBlockingYn, logoUrl);
    }

    /**
     * Player-side counterpart. Every channel identity field, including title, group, code, type,
     * nid and ad flag, is read from channelLink's master record, so a null channelLink or master
     * gives empty identity, false code-derived flags and empty SMR ids. The group name is always
     * passed as an empty string.
     */
    public final OnairItem buildPlayerItem(OnairNow now, OnairChannelByChannelCode channelLink, OnairNvod nvod) {
        OnairNow.Schedule currentSchedule = getCurrentGeneralChannelSchedule(now);
        OnairNow.Schedule nextSchedule = getNextGeneralChannelSchedule(now);
        OnairNvod.Schedule currentNvodSchedule = getCurrentNvodChannelSchedule(nvod);
        OnairNvod.Schedule nextNvodSchedule = getNextNvodChannelSchedule(nvod);

        // Each field re-reads channelLink.getChannelMaster() and repeats the same null checks,
        // which matches a single lookup as long as the getter returns the same object.
        String channelGroup = "";
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                String value = cm.getChannelGroup();
                if (value != null) channelGroup = value;
            }
        }
        String channelCode = "";
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                String value = cm.getChannelCode();
                if (value != null) channelCode = value;
            }
        }
        String nid = "";
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                String value = cm.getNid();
                if (value != null) nid = value;
            }
        }
        String channelType = "";
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                String value = cm.getChannelType();
                if (value != null) channelType = value;
            }
        }
        String timeMachineYn = "";
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                String value = cm.getTime_machine_yn();
                if (value != null) timeMachineYn = value;
            }
        }
        String foreignBlockingYn = "";
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                String value = cm.getForeign_blocking_yn();
                if (value != null) foreignBlockingYn = value;
            }
        }
        // Programme attributes come from the general schedule only, as in the callback builder.
        String d_grade = "";
        if (currentSchedule != null) {
            String value = currentSchedule.getDeliberation_grade();
            if (value != null) d_grade = value;
        }
        String rerun_cd = "";
        if (currentSchedule != null) {
            String value = currentSchedule.getRerun_classification();
            if (value != null) rerun_cd = value;
        }
        String pg_code = "";
        if (currentSchedule != null) {
            String value = currentSchedule.getProgram_code();
            if (value != null) pg_code = value;
        }
        String cs_code = "";
        if (currentSchedule != null) {
            String value = currentSchedule.getParent_code();
            if (value != null) cs_code = value;
        }
        String onair_status = "";
        if (currentSchedule != null) {
            OnairNow.Schedule.Running rn = currentSchedule.getRunning();
            if (rn != null) {
                String value = rn.getStatus();
                if (value != null) onair_status = value;
            }
        }

        ArrayList<OnairItem.ChannelItem> channelItems = new ArrayList<>();
        if (channelLink != null) {
            List<OnairChannelByChannelCode.ChannelItem> items = channelLink.getChannelItem();
            if (items != null) {
                for (OnairChannelByChannelCode.ChannelItem ch : items) {
                    channelItems.add(new OnairItem.ChannelItem(ch.getServiceUrl(), ch.getMediaType(), ch.getNid(), ch.getBitrate(), ch.getChannelCode(), ch.getChannelId()));
                }
            }
        }
        // Top-level media type is the first stream entry's type converted with String.valueOf, or
        // empty when there is no link or no entries.
        String medaiTypeStr = "";
        if (channelLink != null && channelLink.getChannelItem() != null && !channelLink.getChannelItem().isEmpty()) {
            Object mt = channelLink.getChannelItem().get(0).getMediaType();
            medaiTypeStr = mt != null ? String.valueOf(mt) : "";
        }

        // Image falls back to the link master's thumbnail when the current schedule has no image,
        // and to empty when channelLink or its master is missing.
        String org_img_path;
        if (currentSchedule == null || (org_img_path = currentSchedule.getImage_w()) == null) {
            Object thumb = channelLink != null && channelLink.getChannelMaster() != null ? channelLink.getChannelMaster().getImagePathVideoThumbnail() : null;
            org_img_path = thumb != null ? String.valueOf(thumb) : "";
        }
        String channelName = "";
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                String value = cm.getTitle();
                if (value != null) channelName = value;
            }
        }
        String onair_title = "편성정보가 없습니다.";
        if (currentSchedule != null) {
            String value = currentSchedule.getProgram_title();
            if (value != null) onair_title = value;
        }
        String onair_date = "";
        if (currentSchedule != null) {
            String value = currentSchedule.getProgram_planned_date();
            if (value != null) onair_date = value;
        }
        // Start and end times default to empty strings here, not the eight zeros of the callback
        // builder, so items from the two builders differ when no schedule exists.
        String onair_st = "";
        if (currentSchedule != null) {
            String value = currentSchedule.getProgram_planned_start_time();
            if (value != null) onair_st = value;
        }
        String onair_et = "";
        if (currentSchedule != null) {
            String value = currentSchedule.getProgram_planned_end_time();
            if (value != null) onair_et = value;
        }

        // NVOD overwrite rule as in the callback builder: only non-null NVOD values replace the
        // general ones.
        if (currentNvodSchedule != null) {
            String value = currentNvodSchedule.getProgram_title();
            if (value != null) onair_title = value;
            String value1 = currentNvodSchedule.getProgram_planned_date();
            if (value1 != null) onair_date = value1;
            String value2 = currentNvodSchedule.getProgram_planned_start_time();
            if (value2 != null) onair_st = value2;
            String value3 = currentNvodSchedule.getProgram_planned_end_time();
            if (value3 != null) onair_et = value3;
        }

        String nextProgrammeTitle = "편성정보가 없습니다.";
        String nextProgrammeStartTime = "";
        String nextProgrammeEndTime = "";
        boolean hasNextEpg = false;
        if (nextSchedule != null) {
            hasNextEpg = true;
            try {
                String dbType = nextSchedule.getDouble_programming_type();
                if (Intrinsics.areEqual(dbType, "2안")) {
                    nextProgrammeTitle = "[대체편성] " + nextSchedule.getProgram_title();
                } else {
                    String value = nextSchedule.getProgram_title();
                    nextProgrammeTitle = value != null ? value : "편성정보가 없습니다.";
                }
            } catch (Exception e) {
                nextProgrammeTitle = "편성정보가 없습니다";
            }
            // General next times are assigned with an empty fallback; since they start empty, the
            // result matches the callback builder's conditional assignment.
            String value4 = nextSchedule.getProgram_planned_start_time();
            nextProgrammeStartTime = value4 != null ? value4 : "";

            String value5 = nextSchedule.getProgram_planned_end_time();
            nextProgrammeEndTime = value5 != null ? value5 : "";
        }

        // The NVOD schedule, when present, replaces the general next-programme info.
        if (nextNvodSchedule != null) {
            try {
                String dbType = nextNvodSchedule.getDouble_programming_type();
                if (Intrinsics.areEqual(dbType, "2안")) {
                    nextProgrammeTitle = "[대체편성] " + nextNvodSchedule.getProgram_title();
                } else {
                    String value = nextNvodSchedule.getProgram_title();
                    nextProgrammeTitle = value != null ? value : "편성정보가 없습니다.";
                }
            } catch (Exception e) {
                nextProgrammeTitle = "편성정보가 없습니다";
            }
            // A null NVOD time keeps the general schedule's time.
            String value6 = nextNvodSchedule.getProgram_planned_start_time();
            if (value6 != null) nextProgrammeStartTime = value6;

            String value7 = nextNvodSchedule.getProgram_planned_end_time();
            if (value7 != null) nextProgrammeEndTime = value7;
        }

        OnairItem.UiConfig uiConfig = new OnairItem.UiConfig(
                isTimeshiftAvailable(channelCode), isClosedCaptionAvailable(channelCode), true, 
                isBoraAvailable(currentSchedule));

        // channelCode is never null here because it defaults to empty, which the isBlank checks in
        // getSmrChannelId and getSmrSection rely on.
        String smrChannelId = getSmrChannelId(channelCode);
        String smrProgramId = getSmrProgramId(smrChannelId, pg_code);
        String smrSection = getSmrSection(channelCode);
        OnairItem.Smr smr = new OnairItem.Smr(smrSection, "C3", "01", smrProgramId, smrChannelId);
        
        // Local channels report under their own SMR section.
        if ("LOCAL".equals(channelGroup)) {
            // Changes the Smr object after construction, replacing the code-derived section for
            // any channel whose group equals LOCAL exactly, with case-sensitive comparison.
            smr.setSmr_section("04");
        }

        String mobileAdYn = "";
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                String value = cm.getMobileAdYn();
                if (value != null) mobileAdYn = value;
            }
        }
        // The Long is unboxed only after a null check, so a missing sort order gives 0 instead of
        // a NullPointerException.
        long sortOrder = 0;
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                Long so = cm.getSortOrder();
                if (so != null) sortOrder = so;
            }
        }
        String logoUrl = "";
        if (channelLink != null) {
            OnairChannelByChannelCode.ChannelMaster cm = channelLink.getChannelMaster();
            if (cm != null) {
                String value = cm.getImagePathChannelLogo();
                if (value != null) logoUrl = value;
            }
        }

        // Same positional order as the callback builder, with an empty string in the group-name
        // slot.
        return new OnairItem(channelName, onair_title, onair_date, onair_st, onair_et,
                org_img_path, channelItems, channelGroup, "", channelCode, channelType, nid,
                medaiTypeStr, d_grade, rerun_cd, pg_code, cs_code,
                onair_status, nextProgrammeTitle, nextProgrammeStartTime, nextProgrammeEndTime,
                uiConfig, smr, mobileAdYn, sortOrder, hasNextEpg, timeMachineYn, foreignBlockingYn, logoUrl);
    }

    /**
     * Returns the first general schedule, or null when now, its list, or any entry at all is
     * absent.
     */
    private OnairNow.Schedule getCurrentGeneralChannelSchedule(OnairNow now) {
        if (now != null && now.getSchedules() != null && !now.getSchedules().isEmpty()) {
            return now.getSchedules().get(0);
        }
        return null;
    }

    /**
     * Needs at least two entries; a list of size 1 returns null, which leaves next-programme
     * fields at defaults and hasNextEpg false.
     */
    private OnairNow.Schedule getNextGeneralChannelSchedule(OnairNow now) {
        if (now != null && now.getSchedules() != null && now.getSchedules().size() > 1) {
            return now.getSchedules().get(1);
        }
        return null;
    }

    /**
     * Same position-0 rule applied to the NVOD list.
     */
    private OnairNvod.Schedule getCurrentNvodChannelSchedule(OnairNvod nvod) {
        if (nvod != null && nvod.getSchedules() != null && !nvod.getSchedules().isEmpty()) {
            return nvod.getSchedules().get(0);
        }
        return null;
    }

    /**
     * Second NVOD entry, or null for lists shorter than two.
     */
    private OnairNvod.Schedule getNextNvodChannelSchedule(OnairNvod nvod) {
        if (nvod != null && nvod.getSchedules() != null && nvod.getSchedules().size() > 1) {
            return nvod.getSchedules().get(1);
        }
        return null;
    }

    /**
     * True only for the exact codes "11" and "12"; calling equals on the literal tolerates a null
     * code.
     */
    private boolean isTimeshiftAvailable(String channelCode) {
        return "11".equals(channelCode) || "12".equals(channelCode);
    }

    /**
     * Uses the same two codes as the timeshift check, so the two flags always agree.
     */
    private boolean isClosedCaptionAvailable(String channelCode) {
        return "11".equals(channelCode) || "12".equals(channelCode);
    }

    /**
     * True only for an exact "Y"; a lowercase value, a null value or a null schedule all give
     * false.
     */
    private boolean isBoraAvailable(OnairNow.Schedule schedule) {
        if (schedule != null) {
            return "Y".equals(schedule.getRadio_open_studio_yn());
        }
        return false;
    }

    /**
     * Maps a channel code to its SMR id through SmrChannelCode.fromKbsChannelCode; blank codes
     * skip the lookup, and an unknown code or a null mapped value gives an empty string.
     */
    private String getSmrChannelId(String kbsChannelCode) {
        if (!StringsKt.isBlank(kbsChannelCode)) {
            SmrChannelCode service = SmrChannelCode.Companion.fromKbsChannelCode(kbsChannelCode);
            if (service != null) {
                String code = service.getSmrChannelCode();
                if (code != null) return code;
            }
        }
        return "";
    }

    /**
     * Joins with an underscore, e.g. channel id "A" and program code "P" give "A_P"; an empty
     * channel id still yields "_P", while a null or empty program code gives an empty id.
     */
    private String getSmrProgramId(String smrChannelId, String programCode) {
        if (TextUtils.isEmpty(programCode)) {
            return "";
        }
        return smrChannelId + "_" + programCode;
    }

    /**
     * Same lookup as getSmrChannelId but returns the section, empty when the code is blank or
     * unmapped.
     */
    private String getSmrSection(String kbsChannelCode) {
        if (!StringsKt.isBlank(kbsChannelCode)) {
            SmrChannelCode service = SmrChannelCode.Companion.fromKbsChannelCode(kbsChannelCode);
            if (service != null) {
                String code = service.getSmrSection();
                if (code != null) return code;
            }
        }
        return "";
    }
}
