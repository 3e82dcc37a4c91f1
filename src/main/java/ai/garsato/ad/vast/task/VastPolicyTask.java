/*
 * Reads an ad-policy XML stream in one forward pass and builds a Mobile object tree from it. Start
 * tags of leaf elements store their text or attributes in local variables. End tags of container
 * elements then turn whatever those locals hold at that moment into immutable section objects. The
 * sections feed a KPlayer when Kplayer closes, and the KPlayer feeds a Mobile when Mobile closes.
 * Tags are matched by name alone, wherever they sit in the tree, so a container only sees values
 * read before its own closing tag.
 */
package ai.garsato.ad.vast.task;

import ai.garsato.ad.vast.VastConfig;
import ai.garsato.ad.vast.data.Global;
import ai.garsato.ad.vast.data.KPlayer;
import ai.garsato.ad.vast.data.LiveMidRollCfg;
import ai.garsato.ad.vast.data.Mobile;
import ai.garsato.ad.vast.data.Overlay;
import ai.garsato.ad.vast.data.Overlays;
import ai.garsato.ad.vast.data.PreRollCfg;
import ai.garsato.ad.vast.data.PreRolls;
import ai.garsato.ad.vast.data.SMR;
import ai.garsato.ad.vast.data.SMRs;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParser;

public final class VastPolicyTask {
    /**
     * parse keeps all of its working state in local variables, so this single instance holds
     * nothing that carries over from one call to the next.
     */
    public static final VastPolicyTask INSTANCE = new VastPolicyTask();

    private VastPolicyTask() {};

    /**
     * Each tag constant is a compile-time string literal so it can serve as a switch case label.
     * Names are compared exactly and case matters. With namespace processing off, a prefixed tag
     * such as x:Mobile would not match.
     */
    private static final String vast_tag_mobile                                 = "Mobile";

    /**
     * Spelled Kplayer; its closing tag is what assembles KPlayer from the sections parsed before
     * it.
     */
    private static final String vast_tag_mobile_kplayer                         = "Kplayer";

    private static final String vast_tag_mobile_kplayer_global                  = "Global";
    /**
     * Children of Global; their text is read at their own start tags and combined only when Global
     * closes.
     */
    private static final String vast_tag_mobile_kplayer_global_adOn             = "AdOn";
    private static final String vast_tag_mobile_kplayer_global_delayLimit       = "DelayLimit";
    private static final String vast_tag_mobile_kplayer_global_wrapperNestedCallLimit = "WrapperNestedCallLimit";
    private static final String vast_tag_mobile_kplayer_global_liveChannelADUnAvail = "LiveChannelADUnAvail";
    private static final String vast_tag_mobile_kplayer_global_extPlayerOn = "ExtPlayerOn";


    private static final String vast_tag_mobile_kplayer_preRolls                = "PreRolls";
    private static final String vast_tag_mobile_kplayer_preRolls_preRoll        = "PreRoll";
    /**
     * These are attribute names read from the PreRolls or SMRs start tag, not child elements.
     */
    private static final String vast_tag_mobile_kplayer_preRolls_whenSkipMessage = "whenSkipMessage";
    private static final String vast_tag_mobile_kplayer_preRolls_whenSkipButtonAvailAfterMessageShown = "whenSkipButtonAvailAfterMessageShown";
    private static final String vast_tag_mobile_kplayer_preRolls_basementURL    = "basementURL";
    private static final String vast_tag_mobile_kplayer_preRolls_basementPage   = "basementPage";
    /**
     * Capital P here, whereas the Overlays branch looks up the lowercase pagePosDelim, so the two
     * sections need different attribute spellings.
     */
    private static final String vast_tag_mobile_kplayer_preRolls_pagePosDelim   = "PagePosDelim";

    private static final String vast_tag_mobile_kplayer_preRollCfg = "PreRollCfg";
    /**
     * Children of PreRollCfg; any that never appear stay null in the built PreRollCfg.
     */
    private static final String vast_tag_mobile_kplayer_preRollCfg_preRollUrl = "PreRollUrl";
    private static final String vast_tag_mobile_kplayer_preRollCfg_preRollLiveUrl = "PreRollLiveUrl";
    private static final String vast_tag_mobile_kplayer_preRollCfg_preRollVodUrl = "PreRollVodUrl";
    private static final String vast_tag_mobile_kplayer_preRollCfg_preRollNVodUrl = "PreRollNVodUrl";
    private static final String vast_tag_mobile_kplayer_preRollCfg_preRollSlotsCnt = "PreRollSlotsCnt";

    private static final String vast_tag_mobile_kplayer_smrs                    = "SMRs";
    /**
     * An attribute on each SMR element, not a tag of its own.
     */
    private static final String vast_tag_mobile_kplayer_smrs_loc                = "loc";
    private static final String vast_tag_mobile_kplayer_smrs_smr                = "SMR";


    private static final String vast_tag_mobile_kplayer_liveMidRollCfg         = "LiveMidRollCfg";
    /**
     * Children of LiveMidRollCfg, collected the same way as the PreRollCfg values.
     */
    private static final String vast_tag_mobile_kplayer_liveMidRollCfg_prgScheduleUrl = "PrgScheduleUrl";
    private static final String vast_tag_mobile_kplayer_liveMidRollCfg_liveMidRollUrl = "LiveMidRollUrl";
    private static final String vast_tag_mobile_kplayer_liveMidRollCfg_liveNVodMidRollUrl = "LiveNVodMidRollUrl";
    private static final String vast_tag_mobile_kplayer_liveMidRollCfg_liveMidRollFirstSlotsCnt = "LiveMidRollFirstSlotsCnt";
    private static final String vast_tag_mobile_kplayer_liveMidRollCfg_liveMidRollAddSlotsCnt = "LiveMidRollAddSlotsCnt";
    private static final String vast_tag_mobile_kplayer_liveMidRollCfg_liveMidRollNotPlayMinMillis = "LiveMidRollNotPlayMinMillis";
    private static final String vast_tag_mobile_kplayer_liveMidRollCfg_liveMidRollOnOff = "LiveMidRollOnOff";
    private static final String vast_tag_mobile_kplayer_liveMidRollCfg_requestAdMaxSec = "RequestAdMaxSec";
    private static final String vast_tag_mobile_kplayer_liveMidRollCfg_requestAdMinSec = "RequestAdMinSec";


    private static final String vast_tag_mobile_kplayer_overlays                = "Overlays";
    private static final String vast_tag_mobile_kplayer_overlays_overlay        = "Overlay";
    /**
     * Attributes on each Overlay element, each parsed as an integer.
     */
    private static final String vast_tag_mobile_kplayer_overlays_overlay_whenOverlayShown = "whenOverlayShown";
    private static final String vast_tag_mobile_kplayer_overlays_overlay_whenXButtonAvail = "whenXButtonAvail";
    private static final String vast_tag_mobile_kplayer_overlays_overlay_whenDestroy = "whenDestroy";
    /**
     * Same strings as the PreRolls basement attributes; the Overlays branch stores them into the
     * same shared locals.
     */
    private static final String vast_tag_mobile_kplayer_overlays_basementURL    = "basementURL";
    private static final String vast_tag_mobile_kplayer_overlays_basementPage   = "basementPage";
    private static final String vast_tag_mobile_kplayer_overlays_pagePosDelim   = "pagePosDelim";

    /**
     * Returns the Mobile built at the Mobile end tag. It declares no throws clause, yet any parser
     * or I/O failure leaves as the original exception through sneakyThrow.
     */
    public final Mobile parse(InputStream inputStream) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the character encoding from the stream
            // itself.
            parser.setInput(inputStream, null);

            int eventType = parser.getEventType();

            // Both lists are created once per call and never cleared, so every PreRoll and every
            // SMR element in the document is appended to them, wherever it appears.
            ArrayList<String> preRolls = new ArrayList<String>();
            ArrayList<SMR> smrs = new ArrayList<SMR>();

            // Each section object stays null until its end tag is reached, and KPlayer is then
            // built with null for any section that never closed.
            Global global = null;
            PreRolls _preRolls = null;
            SMRs _smrs = null;
            Overlays overlays = null;
            Overlay overlay = null;

            // These locals are shared by the PreRolls, SMRs and Overlays start tags. Whichever of
            // those start tags came last decides what the next container end tag receives.
            Integer preRoll_whenSkipMessage = null;
            Integer preRoll_whenSkipButtonAvailAfterMessageShown = null;
            String preRoll_basementURL = null;
            String preRoll_basementPage = null;
            String preRoll_pagePosDelim = null;

            String prgScheduleUrl = null;
            String liveMidRollUrl = null;
            String liveNVodMidRollUrl = null;
            Integer liveMidRollFirstSlotsCnt = null;
            Integer liveMidRollAddSlotsCnt = null;
            Integer liveMidRollNotPlayMinMillis = null;
            String liveMidRollOnOff = null;
            Integer requestAdMaxSec = null;
            Integer requestAdMinSec = null;

            // Leaf values stay null when their element never appears, and a later element with the
            // same name replaces the earlier value.
            String preRollUrl = null;
            String preRollLiveUrl = null;
            String preRollVodUrl = null;
            String preRollNVodUrl = null;
            Integer preRollSlotsCnt = null;

            Integer global_adOn = null;
            Double global_delayLimit = null;
            Integer global_wrapperNestedCallLimit = null;
            String global_liveChannelADUnAvail = null;
            Integer global_extPlayerOn = null;

            LiveMidRollCfg liveMidRollCfgs = null;
            PreRollCfg cfg = null;

            KPlayer kPlayer = null;
            Mobile mobile = null;

            // 이벤트(문서의 타입)이 XMl의 end 일때 까지 반복 한다.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Only START_TAG and END_TAG change state; START_DOCUMENT, TEXT and other event
                // types pass through to next() without action.
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        // The guard is needed because a Java switch on a null String throws
                        // NullPointerException.
                        if (name == null) {
                            break;
                        }
                        switch (name) {
                            case vast_tag_mobile_kplayer_smrs_smr:
                                // Attributes are only available while the parser sits on the start
                                // tag, so loc must be read before nextText moves on. A missing loc
                                // becomes an empty string.
                                final String smr_loc = parser.getAttributeValue(null, vast_tag_mobile_kplayer_smrs_loc);
                                final String smr_url = parser.nextText();
                                smrs.add(new SMR(
                                    smr_loc !=null?smr_loc:"",
                                    smr_url !=null?smr_url:""
                                ));
                                break;
                            // Each Overlay replaces the previous one in the single overlay
                            // variable, so Overlays is built with the last Overlay read before it
                            // closed.
                            case vast_tag_mobile_kplayer_overlays_overlay:
                                final String whenOverlayShown = parser.getAttributeValue(null, vast_tag_mobile_kplayer_overlays_overlay_whenOverlayShown);
                                // toIntOrNull yields null for text that is not a whole number
                                // within Int range. For example "3" gives 3, while "3s" or
                                // "99999999999" give null. A missing attribute also gives null.
                                final Integer _whenOverlayShown = whenOverlayShown != null ? StringsKt.toIntOrNull(whenOverlayShown) : null;
                                final String whenXButtonAvail = parser.getAttributeValue(null, vast_tag_mobile_kplayer_overlays_overlay_whenXButtonAvail);
                                final Integer _whenXButtonAvail = whenXButtonAvail != null ? StringsKt.toIntOrNull(whenXButtonAvail) : null;
                                final String whenDestroy = parser.getAttributeValue(null, vast_tag_mobile_kplayer_overlays_overlay_whenDestroy);
                                final Integer _whenDestroy = whenDestroy != null ? StringsKt.toIntOrNull(whenDestroy) : null;
                                // The attributes were already captured above, because after
                                // nextText the parser is on this element's end tag.
                                final String overlay_url = parser.nextText();
                                overlay = new Overlay(
                                    _whenOverlayShown,
                                    _whenXButtonAvail,
                                    _whenDestroy,
                                    overlay_url !=null?overlay_url:""
                                );
                                break;
                            // PreRolls, SMRs 시작 태그는 같은 속성 값을 공유한다.
                            case vast_tag_mobile_kplayer_preRolls:
                            case vast_tag_mobile_kplayer_smrs: {
                                // This runs for both tags, so an SMRs section after PreRolls
                                // overwrites these values. Because the values are immutable, a
                                // PreRolls object already built keeps what it was given. A missing
                                // attribute leaves the value null.
                                preRoll_whenSkipMessage = parser.getAttributeValue(null, vast_tag_mobile_kplayer_preRolls_whenSkipMessage) != null ? StringsKt.toIntOrNull(parser.getAttributeValue(null, vast_tag_mobile_kplayer_preRolls_whenSkipMessage)) : null;
                                preRoll_whenSkipButtonAvailAfterMessageShown = parser.getAttributeValue(null, vast_tag_mobile_kplayer_preRolls_whenSkipButtonAvailAfterMessageShown) != null ? StringsKt.toIntOrNull(parser.getAttributeValue(null, vast_tag_mobile_kplayer_preRolls_whenSkipButtonAvailAfterMessageShown)) : null;
                                final String basementURL = parser.getAttributeValue(null, vast_tag_mobile_kplayer_preRolls_basementURL);
                                preRoll_basementURL = basementURL !=null?basementURL:"";
                                final String basementPage = parser.getAttributeValue(null, vast_tag_mobile_kplayer_preRolls_basementPage);
                                preRoll_basementPage = basementPage !=null?basementPage:"";
                                final String pagePosDelim = parser.getAttributeValue(null, vast_tag_mobile_kplayer_preRolls_pagePosDelim);
                                preRoll_pagePosDelim = pagePosDelim !=null?pagePosDelim:"";
                                break;
                            }
                            // Overlays writes the basement values into the same locals PreRolls
                            // and SMRs use but leaves the two skip timings untouched. Its
                            // pagePosDelim stays null when absent instead of becoming an empty
                            // string.
                            case vast_tag_mobile_kplayer_overlays: {
                                final String basementURL = parser.getAttributeValue(null, vast_tag_mobile_kplayer_overlays_basementURL);
                                preRoll_basementURL = basementURL !=null?basementURL:"";
                                final String basementPage = parser.getAttributeValue(null, vast_tag_mobile_kplayer_overlays_basementPage);
                                preRoll_basementPage = basementPage !=null?basementPage:"";
                                preRoll_pagePosDelim = parser.getAttributeValue(null, vast_tag_mobile_kplayer_overlays_pagePosDelim);
                                break;
                            }
                            case vast_tag_mobile_kplayer_preRolls_preRoll: {
                                // Each PreRoll's text is appended in document order, and an empty
                                // element adds an empty string.
                                final String preRoll = parser.nextText();
                                preRolls.add(preRoll !=null?preRoll:"");
                                break;
                            }
                            case vast_tag_mobile_kplayer_preRollCfg_preRollLiveUrl:
                                // The VastConfig default replaces only a null result; an empty
                                // element is kept as an empty string, and an absent element leaves
                                // the value null.
                                preRollLiveUrl = parser.nextText();
                                if (preRollLiveUrl == null) {
                                    preRollLiveUrl = VastConfig.Url.Companion.getPRE_ROLL_LIVE();
                                }
                                break;
                            case vast_tag_mobile_kplayer_preRollCfg_preRollVodUrl:
                                preRollVodUrl = parser.nextText();
                                if (preRollVodUrl == null) {
                                    preRollVodUrl = VastConfig.Url.Companion.getPRE_ROLL_VOD();
                                }
                                break;
                            case vast_tag_mobile_kplayer_preRollCfg_preRollSlotsCnt:
                                // Non-numeric or out-of-range text, for example "two", stores null
                                // instead of failing the parse.
                                preRollSlotsCnt = StringsKt.toIntOrNull(parser.nextText());
                                break;
                            case vast_tag_mobile_kplayer_liveMidRollCfg_prgScheduleUrl:
                                prgScheduleUrl  = parser.nextText();
                                if (prgScheduleUrl == null) {
                                    prgScheduleUrl = "";
                                }
                                break;
                            case vast_tag_mobile_kplayer_global_wrapperNestedCallLimit:
                                global_wrapperNestedCallLimit  = StringsKt.toIntOrNull(parser.nextText());
                                break;
                            case vast_tag_mobile_kplayer_global_delayLimit: {
                                // 실수 형식에 맞을 때만 Double로 변환하고, 아니면 null
                                final String delayLimit = parser.nextText();
                                // Reset first so that a second DelayLimit with unparseable text
                                // does not keep the value from an earlier one.
                                global_delayLimit = null;
                                try {
                                    // The pattern accepts an optional sign, digits with an
                                    // optional fraction or a bare fraction, and an optional
                                    // exponent. "1.5", "-.25", "7." and "3e2" (300.0) match, while
                                    // "abc", "1,5" or " 1.5 " with spaces leave null, since
                                    // matches() needs the whole text to fit.
                                    Pattern floatRegex = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
                                    if (floatRegex.matcher(delayLimit).matches()) {
                                        global_delayLimit = Double.parseDouble(delayLimit);
                                    }
                                } catch (NumberFormatException e) {
                                    global_delayLimit = null;
                                }
                                break;
                            }
                            case vast_tag_mobile_kplayer_global_adOn:
                                global_adOn = StringsKt.toIntOrNull(parser.nextText());
                                break;
                            case vast_tag_mobile_kplayer_preRollCfg_preRollUrl:
                                preRollUrl = parser.nextText();
                                if (preRollUrl == null) {
                                    preRollUrl = VastConfig.Url.Companion.getPRE_ROLL();
                                }
                                break;
                            case vast_tag_mobile_kplayer_preRollCfg_preRollNVodUrl:
                                preRollNVodUrl = parser.nextText();
                                if (preRollNVodUrl == null) {
                                    preRollNVodUrl = VastConfig.Url.Companion.getPRE_ROLL_NVOD();
                                }
                                break;
                            case vast_tag_mobile_kplayer_global_liveChannelADUnAvail:
                                global_liveChannelADUnAvail = parser.nextText();
                                if (global_liveChannelADUnAvail == null) {
                                    global_liveChannelADUnAvail = "";
                                }
                                break;
                            case vast_tag_mobile_kplayer_global_extPlayerOn:
                                global_extPlayerOn = StringsKt.toIntOrNull(parser.nextText());
                                break;
                            case vast_tag_mobile_kplayer_liveMidRollCfg_liveMidRollNotPlayMinMillis:
                                liveMidRollNotPlayMinMillis = StringsKt.toIntOrNull(parser.nextText());
                                break;
                            case vast_tag_mobile_kplayer_liveMidRollCfg_liveMidRollAddSlotsCnt:
                                liveMidRollAddSlotsCnt = StringsKt.toIntOrNull(parser.nextText());
                                break;
                            case vast_tag_mobile_kplayer_liveMidRollCfg_liveMidRollFirstSlotsCnt:
                                liveMidRollFirstSlotsCnt = StringsKt.toIntOrNull(parser.nextText());
                                break;
                            case vast_tag_mobile_kplayer_liveMidRollCfg_liveMidRollUrl:
                                liveMidRollUrl = parser.nextText();
                                if (liveMidRollUrl == null) {
                                    liveMidRollUrl = "";
                                }
                                break;
                            case vast_tag_mobile_kplayer_liveMidRollCfg_liveMidRollOnOff:
                                // Only a null result becomes the string "Off"; if the element is
                                // absent, the value stays null.
                                liveMidRollOnOff = parser.nextText();
                                if (liveMidRollOnOff == null) {
                                    liveMidRollOnOff = "Off";
                                }
                                break;
                            case vast_tag_mobile_kplayer_liveMidRollCfg_liveNVodMidRollUrl:
                                liveNVodMidRollUrl = parser.nextText();
                                if (liveNVodMidRollUrl == null) {
                                    liveNVodMidRollUrl = "";
                                }
                                break;
                            case vast_tag_mobile_kplayer_liveMidRollCfg_requestAdMaxSec:
                                requestAdMaxSec = StringsKt.toIntOrNull(parser.nextText());
                                break;
                            case vast_tag_mobile_kplayer_liveMidRollCfg_requestAdMinSec:
                                requestAdMinSec = StringsKt.toIntOrNull(parser.nextText());
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Leaf end tags already consumed by nextText never arrive here. Only end
                        // tags reached through next() do, and just the container names below act
                        // on them.
                        final String endTagName = parser.getName();
                        if (endTagName == null) {
                            break;
                        }
                        switch (endTagName) {
                            case vast_tag_mobile: {
                                // Uses whatever kPlayer holds at this point, so a Mobile closing
                                // before any Kplayer end tag gets null; a second Mobile end tag
                                // would replace the first.
                                mobile = new Mobile(kPlayer);
                                break;
                            }
                            case vast_tag_mobile_kplayer:
                                // Takes a snapshot of the sections closed so far, so a section
                                // whose end tag comes after this one is not included.
                                kPlayer = new KPlayer(global, _preRolls, _smrs, overlays, cfg, liveMidRollCfgs);
                                break;
                            case vast_tag_mobile_kplayer_global:
                                // Combines the five global values; any whose element was absent or
                                // whose text did not parse is passed as null.
                                global = new Global(global_adOn, global_delayLimit, global_wrapperNestedCallLimit, global_liveChannelADUnAvail, global_extPlayerOn);
                                break;
                            case vast_tag_mobile_kplayer_smrs:
                                // Receives the attribute values from the most recent PreRolls,
                                // SMRs or Overlays start tag, together with the document-wide smrs
                                // list.
                                _smrs = new SMRs(
                                    preRoll_whenSkipMessage,
                                    preRoll_whenSkipButtonAvailAfterMessageShown,
                                    preRoll_basementURL,
                                    preRoll_basementPage,
                                    preRoll_pagePosDelim,
                                    smrs
                                );
                                break;
                            case vast_tag_mobile_kplayer_preRolls:
                                // Receives the same shared attribute locals and the preRolls list,
                                // which holds every PreRoll element read so far, including any
                                // outside this section.
                                _preRolls = new PreRolls(
                                    preRoll_whenSkipMessage,
                                    preRoll_whenSkipButtonAvailAfterMessageShown,
                                    preRoll_basementURL,
                                    preRoll_basementPage,
                                    preRoll_pagePosDelim,
                                    preRolls
                                );
                                break;
                            case vast_tag_mobile_kplayer_overlays:
                                overlays = new Overlays(
                                    preRoll_basementURL,
                                    preRoll_basementPage,
                                    preRoll_pagePosDelim,
                                    overlay
                                );
                                break;
                            case vast_tag_mobile_kplayer_preRollCfg:
                                // URLs not seen before PreRollCfg closes arrive as null, and the
                                // slot count is null when its text was not an integer.
                                cfg = new PreRollCfg(
                                    preRollUrl,
                                    preRollLiveUrl,
                                    preRollVodUrl,
                                    preRollNVodUrl,
                                    preRollSlotsCnt
                                );
                                break;
                            case vast_tag_mobile_kplayer_liveMidRollCfg:
                                // Every field comes from the most recent matching leaf element
                                // read before this end tag, or null if none appeared.
                                liveMidRollCfgs = new LiveMidRollCfg(
                                    prgScheduleUrl,
                                    liveMidRollUrl,
                                    liveNVodMidRollUrl,
                                    liveMidRollFirstSlotsCnt,
                                    liveMidRollAddSlotsCnt,
                                    liveMidRollNotPlayMinMillis,
                                    liveMidRollOnOff,
                                    requestAdMaxSec,
                                    requestAdMinSec
                                );
                                break;
                        }
                        break;
                }
                // Advances to the next event. After a nextText call the parser sits on the leaf's
                // end tag, so this step moves past it.
                eventType = parser.next();
            }
            // A document whose tags never include a Mobile end tag, such as one rooted at another
            // element, leaves mobile null and fails here; the catch below rethrows this exception
            // unchanged.
            if (mobile == null) {
                throw new NullPointerException("lateinit property mobile has not been initialized");
            }
            return mobile;
        } catch (Throwable thrown) {
            // Every Throwable, including checked XmlPullParserException and IOException, passes
            // through untouched; the throw before the call tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // 체크 예외를 선언 없이 그대로 다시 던진다.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the original exception object is thrown as is and this method never returns normally.
        throw (T) thrown;
    }
}
