/*
 * Turns channel metadata, a now-playing schedule list and an NVOD schedule list into one
 * OnairItem. Both builders take list entry 0 as the current program and entry 1 as the next one.
 * Where an NVOD value is not null, it replaces the one from the now list. Null sources become an
 * empty string, "00000000", 0, or the fixed placeholder title. buildOnairItem reads the name
 * fields from the given channel and channel master. buildOnairItemWithoutChannel reads them all
 * from the channel-by-code master and leaves the group name empty. Only the second sets the "04"
 * section for the LOCAL group.
 */
package ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kr.co.branetor.kplayer.data.newModel.OnairChannelByChannelCode;
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.data.newModel.OnairNow;
import kr.co.branetor.kplayer.data.newModel.OnairNvod;
import kr.co.branetor.kplayer.data.newModel.SmrChannelCode;

public final class OnairItemFactory {
    /**
     * All methods here are static, so callers do not need this instance to use them.
     */
    public static final OnairItemFactory INSTANCE = new OnairItemFactory();

    /**
     * channel and channelMaster must be non-null, because checkNotNullParameter throws on null.
     * onairNow, onairChannelByChannelCode and nvod may each be null, and only the fields they feed
     * fall back to defaults.
     */
    public static OnairItem buildOnairItem(OnairChannelGroupInfo.Channel channel, OnairChannelGroupInfo.Channel.ChannelMaster channelMaster, OnairNow onairNow, OnairChannelByChannelCode onairChannelByChannelCode, OnairNvod nvod) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(channelMaster, "channelMaster");
        OnairNow.Schedule currentSchedule = getCurrentSchedule(onairNow);
        OnairNow.Schedule nextSchedule = null;
        // The next schedule needs at least two entries. A list of exactly one gives a current
        // schedule, no next schedule, and hasNext false.
        if ((onairNow != null ? onairNow.getSchedules() : null) != null && onairNow.getSchedules().size() > 1) {
            nextSchedule = onairNow.getSchedules().get(1);
        }
        OnairNvod.Schedule currentNvodSchedule = getCurrentNvodSchedule(nvod);
        OnairNvod.Schedule nextNvodSchedule = null;
        if ((nvod != null ? nvod.getSchedules() : null) != null && nvod.getSchedules().size() > 1) {
            nextNvodSchedule = nvod.getSchedules().get(1);
        }
        // Each string field is replaced with "" when its source is null, so OnairItem receives no
        // null for these.
        String channelGroup = channel.getChannelGroup();
        if (channelGroup == null) {
            channelGroup = "";
        }
        String channelGroupName = channel.getChannelGroupName();
        if (channelGroupName == null) {
            channelGroupName = "";
        }
        String channelCode = channelMaster.getChannelCode();
        if (channelCode == null) {
            channelCode = "";
        }
        String nid = channelMaster.getNid();
        if (nid == null) {
            nid = "";
        }
        String channelType = channelMaster.getChannelType();
        if (channelType == null) {
            channelType = "";
        }
        OnairChannelByChannelCode.ChannelMaster master;
        String timeMachineYn;
        // These two flags come from the optional channel-by-code master, not from channelMaster,
        // so they are "" whenever that argument or its master is null.
        if (onairChannelByChannelCode == null || (master = onairChannelByChannelCode.getChannelMaster()) == null
                || (timeMachineYn = master.getTimeMachineYn()) == null) {
            timeMachineYn = "";
        }
        String foreignBlockingYn;
        if (onairChannelByChannelCode == null || (master = onairChannelByChannelCode.getChannelMaster()) == null
                || (foreignBlockingYn = master.getForeignBlockingYn()) == null) {
            foreignBlockingYn = "";
        }
        String title = channelMaster.getTitle();
        if (title == null) {
            title = "";
        }
        String deliberation_grade;
        if (currentSchedule == null || (deliberation_grade = currentSchedule.getDeliberation_grade()) == null) {
            deliberation_grade = "";
        }
        String rerun_classification;
        if (currentSchedule == null || (rerun_classification = currentSchedule.getRerun_classification()) == null) {
            rerun_classification = "";
        }
        String program_code;
        if (currentSchedule == null || (program_code = currentSchedule.getProgram_code()) == null) {
            program_code = "";
        }
        String parent_code;
        if (currentSchedule == null || (parent_code = currentSchedule.getParent_code()) == null) {
            parent_code = "";
        }
        OnairNow.Schedule.Running running;
        String status;
        if (currentSchedule == null || (running = currentSchedule.getRunning()) == null || (status = running.getStatus()) == null) {
            status = "";
        }
        // Channel items are copied one for one in list order. A null argument or a null list gives
        // an empty list.
        ArrayList<OnairItem.ChannelItem> channelItems = new ArrayList<>();
        if (onairChannelByChannelCode != null) {
            List<OnairChannelByChannelCode.ChannelItem> channelItem = onairChannelByChannelCode.getChannelItem();
            if (channelItem != null) {
                for (OnairChannelByChannelCode.ChannelItem item : channelItem) {
                    channelItems.add(new OnairItem.ChannelItem(item.getServiceUrl(), item.getMediaType(), item.getNid(), item.getBitrate(), item.getChannelCode(), item.getChannelId()));
                }
            }
        }
        List<OnairChannelByChannelCode.ChannelItem> channelItemList;
        OnairChannelByChannelCode.ChannelItem firstItem;
        String type;
        // The item type is the media type of the first channel item. An empty list or a null first
        // element gives "".
        if (onairChannelByChannelCode == null || (channelItemList = onairChannelByChannelCode.getChannelItem()) == null
                || channelItemList.isEmpty() || (firstItem = channelItemList.get(0)) == null
                || (type = firstItem.getMediaType()) == null) {
            type = "";
        }
        // Image fallback order: the current schedule's image_w, then channelMaster's video
        // thumbnail, then "".
        String image_w;
        if (currentSchedule == null || (image_w = currentSchedule.getImage_w()) == null) {
            image_w = channelMaster.getImagePathVideoThumbnail();
            if (image_w == null) image_w = "";
        }
        String program_title;
        if (currentSchedule == null || (program_title = currentSchedule.getProgram_title()) == null) {
            // With no current schedule, or a null title, the title is the placeholder ending with
            // a period.
            program_title = "편성정보가 없습니다.";
        }
        String program_planned_date;
        if (currentSchedule == null || (program_planned_date = currentSchedule.getProgram_planned_date()) == null) {
            program_planned_date = "";
        }
        String program_planned_start_time;
        if (currentSchedule == null || (program_planned_start_time = currentSchedule.getProgram_planned_start_time()) == null) {
            // In this builder missing start and end times default to "00000000". The channel-less
            // builder uses "" instead.
            program_planned_start_time = "00000000";
        }
        String program_planned_end_time = "00000000";
        if (currentSchedule != null) {
            String scheduledEndTime = currentSchedule.getProgram_planned_end_time();
            if (scheduledEndTime != null) {
                program_planned_end_time = scheduledEndTime;
            }
        }
        // Each NVOD field replaces its counterpart only when it is not null. For example, an NVOD
        // schedule with a title but a null end time gives the NVOD title with the now list's end
        // time, or "00000000".
        if (currentNvodSchedule != null) {
            String programTitle = currentNvodSchedule.getProgramTitle();
            if (programTitle != null) {
                program_title = programTitle;
            }
            String programPlannedDate = currentNvodSchedule.getProgramPlannedDate();
            if (programPlannedDate != null) {
                program_planned_date = programPlannedDate;
            }
            String programPlannedStartTime = currentNvodSchedule.getProgramPlannedStartTime();
            if (programPlannedStartTime != null) {
                program_planned_start_time = programPlannedStartTime;
            }
            String programPlannedEndTime = currentNvodSchedule.getProgramPlannedEndTime();
            if (programPlannedEndTime != null) {
                program_planned_end_time = programPlannedEndTime;
            }
        }
        String nextProgramTitle;
        String nextProgramStartTime;
        String nextProgramEndTime;
        if (nextSchedule != null) {
            // The placeholder without a trailing period is assigned before the try, so an
            // exception thrown inside it leaves that variant as the next title.
            nextProgramTitle = "편성정보가 없습니다";
            try {
                // A double programming type of "2안" adds the alternate-programming prefix to the
                // title; any other value uses the plain title or the placeholder.
                if (Intrinsics.areEqual(nextSchedule.getDouble_programming_type(), "2안")) {
                    nextProgramTitle = "[대체편성] " + nextSchedule.getProgram_title();
                } else {
                    nextProgramTitle = nextSchedule.getProgram_title();
                    if (nextProgramTitle == null) {
                        nextProgramTitle = "편성정보가 없습니다.";
                    }
                }
            } catch (Exception e) {
                // keep the title set so far
            }
            // The next start and end times come only from the now list here, and become "" when
            // absent; the NVOD block below may still replace them.
            nextProgramStartTime = nextSchedule.getProgram_planned_start_time();
            if (nextProgramStartTime == null) {
                nextProgramStartTime = "";
            }
            nextProgramEndTime = nextSchedule.getProgram_planned_end_time();
            if (nextProgramEndTime == null) {
                nextProgramEndTime = "";
            }
        } else {
            nextProgramStartTime = "";
            nextProgramEndTime = "";
            nextProgramTitle = "편성정보가 없습니다.";
        }
        // hasNext looks only at the now list. An NVOD next schedule with no now next schedule
        // still fills the next title and times but leaves hasNext false.
        boolean hasNext = nextSchedule != null;
        if (nextNvodSchedule != null) {
            String nvodTitle = "편성정보가 없습니다.";
            // resolvedNvodTitle changes only when the try body completes. An exception therefore
            // gives the placeholder without a period, and a normal path without a title gives the
            // one with a period.
            String resolvedNvodTitle = "편성정보가 없습니다";
            try {
                if (Intrinsics.areEqual(nextNvodSchedule.getDoubleProgrammingType(), "2안")) {
                    nvodTitle = "[대체편성] " + nextNvodSchedule.getProgramTitle();
                } else {
                    String programTitle = nextNvodSchedule.getProgramTitle();
                    if (programTitle != null) {
                        nvodTitle = programTitle;
                    }
                }
                resolvedNvodTitle = nvodTitle;
            } catch (Exception e) {
                // keep the default title
            }
            // Unlike the title, which this block always replaces, the next times are replaced only
            // by non-null NVOD values.
            String programPlannedStartTime = nextNvodSchedule.getProgramPlannedStartTime();
            if (programPlannedStartTime != null) {
                nextProgramStartTime = programPlannedStartTime;
            }
            String programPlannedEndTime = nextNvodSchedule.getProgramPlannedEndTime();
            if (programPlannedEndTime != null) {
                nextProgramEndTime = programPlannedEndTime;
            }
            nextProgramTitle = resolvedNvodTitle;
        }
        // The first two flags are true only for channel codes "11" and "12". The third is always
        // true. The fourth is true only when a current schedule exists and its radio open studio
        // flag equals "Y".
        OnairItem.UiConfig uiConfig = new OnairItem.UiConfig("11".equals(channelCode) || "12".equals(channelCode),
                "11".equals(channelCode) || "12".equals(channelCode), true,
                currentSchedule != null ? "Y".equals(currentSchedule.getRadio_open_studio_yn()) : false);
        SmrChannelCode smrCode;
        String smrChannelCode;
        // The SMR channel code is empty when StringsKt.isBlank returns true for the channel code, when
        // fromKbsChannelCode finds no match, or when the match has no value. The section below
        // follows the same rule.
        if (StringsKt.isBlank(channelCode) || (smrCode = SmrChannelCode.Companion.fromKbsChannelCode(channelCode)) == null
                || (smrChannelCode = smrCode.getSmrChannelCode()) == null) {
            smrChannelCode = "";
        }
        // An empty program code gives an empty SMR program code, and no concatenation is done.
        String smrProgramCode = TextUtils.isEmpty(program_code) ? "" : smrChannelCode + "_" + program_code;
        // Example: program code "P1" with no SMR match for the channel gives smrProgramCode "_P1",
        // since only an empty program code skips the join.
        SmrChannelCode sectionCode;
        String smrSection;
        if (StringsKt.isBlank(channelCode) || (sectionCode = SmrChannelCode.Companion.fromKbsChannelCode(channelCode)) == null
                || (smrSection = sectionCode.getSmrSection()) == null) {
            smrSection = "";
        }
        // The second and third Smr arguments are fixed constants. This builder never overrides the
        // section afterwards.
        OnairItem.Smr smr = new OnairItem.Smr(smrSection, "C3", "01", smrProgramCode, smrChannelCode);
        String mobileAdYn = channelMaster.getMobileAdYn();
        if (mobileAdYn == null) {
            mobileAdYn = "";
        }
        // A missing master or sort order unboxes to 0, so such items share sort value 0.
        Long sortOrder;
        long sortOrderValue;
        if (onairChannelByChannelCode != null && (master = onairChannelByChannelCode.getChannelMaster()) != null
                && (sortOrder = master.getSortOrder()) != null) {
            sortOrderValue = sortOrder;
        } else {
            sortOrderValue = 0L;
        }
        String imagePathChannelLogo;
        if (onairChannelByChannelCode == null || (master = onairChannelByChannelCode.getChannelMaster()) == null
                || (imagePathChannelLogo = master.getImagePathChannelLogo()) == null) {
            imagePathChannelLogo = "";
        }
        // The constructor takes many positional strings, so swapping two arguments still compiles;
        // keep this order matched to the OnairItem constructor.
        return new OnairItem(title, program_title, program_planned_date, program_planned_start_time, program_planned_end_time, image_w, channelItems, channelGroup,
                channelGroupName, channelCode, channelType, nid, type, deliberation_grade, rerun_classification, program_code, parent_code,
                status, nextProgramTitle, nextProgramStartTime, nextProgramEndTime, uiConfig, smr, mobileAdYn, sortOrderValue, hasNext,
                timeMachineYn, foreignBlockingYn, imagePathChannelLogo);
    }

    /**
     * Every parameter may be null, and all channel fields come from the channel-by-code master.
     * With all three null the result has empty strings, placeholder titles, an empty item list,
     * sort order 0 and hasNext false.
     */
    public static OnairItem buildOnairItemWithoutChannel(OnairNow onairNow, OnairChannelByChannelCode onairChannelByChannelCode, OnairNvod nvod) {
        OnairNow.Schedule currentSchedule = getCurrentSchedule(onairNow);
        OnairNow.Schedule nextSchedule = null;
        if ((onairNow != null ? onairNow.getSchedules() : null) != null && onairNow.getSchedules().size() > 1) {
            nextSchedule = onairNow.getSchedules().get(1);
        }
        OnairNvod.Schedule currentNvodSchedule = getCurrentNvodSchedule(nvod);
        OnairNvod.Schedule nextNvodSchedule = null;
        if ((nvod != null ? nvod.getSchedules() : null) != null && nvod.getSchedules().size() > 1) {
            nextNvodSchedule = nvod.getSchedules().get(1);
        }
        OnairChannelByChannelCode.ChannelMaster master;
        String channelGroup;
        // Each field repeats the null checks on the argument and its master, so a missing master
        // leaves all these fields "".
        if (onairChannelByChannelCode == null || (master = onairChannelByChannelCode.getChannelMaster()) == null || (channelGroup = master.getChannelGroup()) == null) {
            channelGroup = "";
        }
        String channelCode;
        if (onairChannelByChannelCode == null || (master = onairChannelByChannelCode.getChannelMaster()) == null || (channelCode = master.getChannelCode()) == null) {
            channelCode = "";
        }
        String nid;
        if (onairChannelByChannelCode == null || (master = onairChannelByChannelCode.getChannelMaster()) == null || (nid = master.getNid()) == null) {
            nid = "";
        }
        String channelType;
        if (onairChannelByChannelCode == null || (master = onairChannelByChannelCode.getChannelMaster()) == null || (channelType = master.getChannelType()) == null) {
            channelType = "";
        }
        String timeMachineYn;
        if (onairChannelByChannelCode == null || (master = onairChannelByChannelCode.getChannelMaster()) == null || (timeMachineYn = master.getTimeMachineYn()) == null) {
            timeMachineYn = "";
        }
        String foreignBlockingYn;
        if (onairChannelByChannelCode == null || (master = onairChannelByChannelCode.getChannelMaster()) == null || (foreignBlockingYn = master.getForeignBlockingYn()) == null) {
            foreignBlockingYn = "";
        }
        String deliberation_grade;
        if (currentSchedule == null || (deliberation_grade = currentSchedule.getDeliberation_grade()) == null) {
            deliberation_grade = "";
        }
        String rerun_classification;
        if (currentSchedule == null || (rerun_classification = currentSchedule.getRerun_classification()) == null) {
            rerun_classification = "";
        }
        String program_code;
        if (currentSchedule == null || (program_code = currentSchedule.getProgram_code()) == null) {
            program_code = "";
        }
        String parent_code;
        if (currentSchedule == null || (parent_code = currentSchedule.getParent_code()) == null) {
            parent_code = "";
        }
        OnairNow.Schedule.Running running;
        String status;
        if (currentSchedule == null || (running = currentSchedule.getRunning()) == null || (status = running.getStatus()) == null) {
            status = "";
        }
        ArrayList<OnairItem.ChannelItem> channelItems = new ArrayList<>();
        if (onairChannelByChannelCode != null) {
            List<OnairChannelByChannelCode.ChannelItem> channelItem = onairChannelByChannelCode.getChannelItem();
            if (channelItem != null) {
                for (OnairChannelByChannelCode.ChannelItem item : channelItem) {
                    channelItems.add(new OnairItem.ChannelItem(item.getServiceUrl(), item.getMediaType(), item.getNid(), item.getBitrate(), item.getChannelCode(), item.getChannelId()));
                }
            }
        }
        String type = "";
        // The first channel item's media type is used, and a null type becomes "".
        if ((onairChannelByChannelCode != null ? onairChannelByChannelCode.getChannelItem() : null) != null && !onairChannelByChannelCode.getChannelItem().isEmpty()) {
            type = onairChannelByChannelCode.getChannelItem().get(0).getMediaType();
            if (type == null) type = "";
        }
        String image_w;
        // With no schedule image, the fallback is the channel-by-code master's video thumbnail,
        // not a channelMaster argument, then "".
        if (currentSchedule == null || (image_w = currentSchedule.getImage_w()) == null) {
            String thumbnail = null;
            if (onairChannelByChannelCode != null) {
                OnairChannelByChannelCode.ChannelMaster thumbnailMaster = onairChannelByChannelCode.getChannelMaster();
                if (thumbnailMaster != null) {
                    thumbnail = thumbnailMaster.getImagePathVideoThumbnail();
                }
            }
            image_w = thumbnail != null ? thumbnail : "";
        }
        String title;
        // The display title also comes from the channel-by-code master here, so it is "" when that
        // master is missing.
        if (onairChannelByChannelCode == null || (master = onairChannelByChannelCode.getChannelMaster()) == null || (title = master.getTitle()) == null) {
            title = "";
        }
        String program_title;
        if (currentSchedule == null || (program_title = currentSchedule.getProgram_title()) == null) {
            program_title = "편성정보가 없습니다.";
        }
        String program_planned_date;
        if (currentSchedule == null || (program_planned_date = currentSchedule.getProgram_planned_date()) == null) {
            program_planned_date = "";
        }
        String program_planned_start_time;
        if (currentSchedule == null || (program_planned_start_time = currentSchedule.getProgram_planned_start_time()) == null) {
            // Missing start and end times default to "" here, where buildOnairItem uses
            // "00000000".
            program_planned_start_time = "";
        }
        String program_planned_end_time;
        if (currentSchedule == null || (program_planned_end_time = currentSchedule.getProgram_planned_end_time()) == null) {
            program_planned_end_time = "";
        }
        if (currentNvodSchedule != null) {
            String programTitle = currentNvodSchedule.getProgramTitle();
            if (programTitle != null) {
                program_title = programTitle;
            }
            String programPlannedDate = currentNvodSchedule.getProgramPlannedDate();
            if (programPlannedDate != null) {
                program_planned_date = programPlannedDate;
            }
            String programPlannedStartTime = currentNvodSchedule.getProgramPlannedStartTime();
            if (programPlannedStartTime != null) {
                program_planned_start_time = programPlannedStartTime;
            }
            String programPlannedEndTime = currentNvodSchedule.getProgramPlannedEndTime();
            if (programPlannedEndTime != null) {
                program_planned_end_time = programPlannedEndTime;
            }
        }
        String nextProgramTitle;
        String nextProgramStartTime;
        String nextProgramEndTime;
        if (nextSchedule != null) {
            // Here the catch block assigns the placeholder without a period, and every path
            // assigns nextProgramTitle, so no default is needed before the try.
            try {
                if (Intrinsics.areEqual(nextSchedule.getDouble_programming_type(), "2안")) {
                    nextProgramTitle = "[대체편성] " + nextSchedule.getProgram_title();
                } else {
                    nextProgramTitle = nextSchedule.getProgram_title();
                    if (nextProgramTitle == null) {
                        nextProgramTitle = "편성정보가 없습니다.";
                    }
                }
            } catch (Exception e) {
                nextProgramTitle = "편성정보가 없습니다";
            }
            nextProgramStartTime = nextSchedule.getProgram_planned_start_time();
            if (nextProgramStartTime == null) {
                nextProgramStartTime = "";
            }
            nextProgramEndTime = nextSchedule.getProgram_planned_end_time();
            if (nextProgramEndTime == null) {
                nextProgramEndTime = "";
            }
        } else {
            nextProgramStartTime = "";
            nextProgramEndTime = "";
            nextProgramTitle = "편성정보가 없습니다.";
        }
        boolean hasNext = nextSchedule != null;
        // displayedNextTitle holds the title passed to OnairItem. With an NVOD next schedule it is
        // the NVOD title, or the placeholder without a period on an exception. Otherwise it copies
        // nextProgramTitle from the now list.
        String displayedNextTitle = "편성정보가 없습니다";
        if (nextNvodSchedule != null) {
            String nvodTitle = "편성정보가 없습니다.";
            try {
                if (Intrinsics.areEqual(nextNvodSchedule.getDoubleProgrammingType(), "2안")) {
                    nvodTitle = "[대체편성] " + nextNvodSchedule.getProgramTitle();
                } else {
                    String programTitle = nextNvodSchedule.getProgramTitle();
                    if (programTitle != null) {
                        nvodTitle = programTitle;
                    }
                }
                displayedNextTitle = nvodTitle;
            } catch (Exception e) {
                // keep the default title
            }
            String programPlannedStartTime = nextNvodSchedule.getProgramPlannedStartTime();
            if (programPlannedStartTime != null) {
                nextProgramStartTime = programPlannedStartTime;
            }
            String programPlannedEndTime = nextNvodSchedule.getProgramPlannedEndTime();
            // As in buildOnairItem, a null NVOD end time keeps the end time taken from the now
            // list.
            nextProgramEndTime = programPlannedEndTime != null ? programPlannedEndTime : nextProgramEndTime;
        } else {
            displayedNextTitle = nextProgramTitle;
        }
        OnairItem.UiConfig uiConfig = new OnairItem.UiConfig("11".equals(channelCode) || "12".equals(channelCode),
                "11".equals(channelCode) || "12".equals(channelCode), true,
                currentSchedule != null ? "Y".equals(currentSchedule.getRadio_open_studio_yn()) : false);
        SmrChannelCode smrCode;
        String smrChannelCode;
        if (StringsKt.isBlank(channelCode) || (smrCode = SmrChannelCode.Companion.fromKbsChannelCode(channelCode)) == null
                || (smrChannelCode = smrCode.getSmrChannelCode()) == null) {
            smrChannelCode = "";
        }
        String smrProgramCode = TextUtils.isEmpty(program_code) ? "" : smrChannelCode + "_" + program_code;
        SmrChannelCode sectionCode;
        String smrSection;
        if (StringsKt.isBlank(channelCode) || (sectionCode = SmrChannelCode.Companion.fromKbsChannelCode(channelCode)) == null
                || (smrSection = sectionCode.getSmrSection()) == null) {
            smrSection = "";
        }
        OnairItem.Smr smr = new OnairItem.Smr(smrSection, "C3", "01", smrProgramCode, smrChannelCode);
        // For the LOCAL channel group the section is forced to "04", replacing whatever the SMR
        // lookup gave, even "".
        if ("LOCAL".equals(channelGroup)) {
            smr.setSmr_section("04");
        }
        String mobileAdYn;
        // The mobile ad flag comes from the channel-by-code master here, where buildOnairItem
        // reads it from channelMaster.
        if (onairChannelByChannelCode == null || (master = onairChannelByChannelCode.getChannelMaster()) == null || (mobileAdYn = master.getMobileAdYn()) == null) {
            mobileAdYn = "";
        }
        Long sortOrder;
        long sortOrderValue;
        if (onairChannelByChannelCode != null && (master = onairChannelByChannelCode.getChannelMaster()) != null
                && (sortOrder = master.getSortOrder()) != null) {
            sortOrderValue = sortOrder;
        } else {
            sortOrderValue = 0L;
        }
        String imagePathChannelLogo;
        if (onairChannelByChannelCode == null || (master = onairChannelByChannelCode.getChannelMaster()) == null
                || (imagePathChannelLogo = master.getImagePathChannelLogo()) == null) {
            imagePathChannelLogo = "";
        }
        // The channel group name is always "" from this builder, because it has no channel
        // argument to read it from.
        return new OnairItem(title, program_title, program_planned_date, program_planned_start_time,
                program_planned_end_time, image_w, channelItems, channelGroup, "", channelCode, channelType, nid, type,
                deliberation_grade, rerun_classification, program_code, parent_code, status, displayedNextTitle,
                nextProgramStartTime, nextProgramEndTime, uiConfig, smr, mobileAdYn, sortOrderValue, hasNext,
                timeMachineYn, foreignBlockingYn, imagePathChannelLogo);
    }

    /**
     * "Current" is only the first list entry; no times are compared. It is null when the argument,
     * its list, or the list's contents are missing.
     */
    public static OnairNow.Schedule getCurrentSchedule(OnairNow onairNow) {
        if ((onairNow != null ? onairNow.getSchedules() : null) != null && !onairNow.getSchedules().isEmpty()) {
            return onairNow.getSchedules().get(0);
        }
        return null;
    }

    /**
     * Same rule as getCurrentSchedule: the first NVOD entry, or null for a null argument, null
     * list or empty list.
     */
    public static OnairNvod.Schedule getCurrentNvodSchedule(OnairNvod onairNvod) {
        if ((onairNvod != null ? onairNvod.getSchedules() : null) != null && !onairNvod.getSchedules().isEmpty()) {
            return onairNvod.getSchedules().get(0);
        }
        return null;
    }
}
