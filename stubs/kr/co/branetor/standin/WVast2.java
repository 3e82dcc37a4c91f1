package kr.co.branetor.standin;

import kr.co.branetor.standin.StandInServer.Reply;
import kr.co.branetor.standin.StandInServer.Req;

/**
 * Stand-in for the old app's (W) VAST 2.0 ad server: the player ad policy (/vast/ad/policy.xml:
 * ads on, one pre-roll slot, no overlay) and the pre-roll slot's VAST 2.0 document
 * (/vast/v2/{slot}: one 5-second linear ad with an MP4 media file, the type the app plays).
 * Tracking calls go to /vast/track, which keeps them.
 */
final class WVast2 {
    private WVast2() {
    }

    /** The player ad policy the app parses (Mobile/{platform}/Global, PreRolls, Overlays). */
    static Reply policy(StandInServer sv) {
        String slot = sv.base + "/vast/v2/";
        String xml = "<?xml version='1.0' encoding='UTF-8'?><Mobile><Android>"
                + "<Global><AdOn>1</AdOn><DelayLimit>3</DelayLimit><WrapperNestedCallLimit>3</WrapperNestedCallLimit>"
                + "<LiveChannelADUnAvail></LiveChannelADUnAvail><ExtPlayerOn>1</ExtPlayerOn></Global>"
                + "<PreRolls whenSkipMessage='3' whenSkipButtonAvailAfterMessageShown='2' basementURL='" + slot + "' basementPage='preroll'>"
                + "<PreRoll backup_url='" + slot + "preroll'></PreRoll></PreRolls>"
                + "<Overlays basementURL='" + slot + "' basementPage='overlay'></Overlays>"
                + "</Android></Mobile>";
        return StandInServer.text(200, "application/xml", xml);
    }

    /** A slot's VAST 2.0 ad: one linear creative, tracked, with its MP4 on this server. */
    static Reply ad(StandInServer sv, Req q) {
        String slot = q.path.substring("/v2/".length());
        String t = sv.base + "/vast/track?slot=" + StandInServer.enc("w-" + slot) + "&event=";
        StringBuilder tracking = new StringBuilder();
        for (String ev : new String[]{"start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "skip"})
            tracking.append("<Tracking event='").append(ev).append("'><![CDATA[").append(t).append(ev).append("]]></Tracking>");
        String xml = "<?xml version='1.0' encoding='UTF-8'?><VAST version='2.0'><Ad id='standin-w-" + Web.esc(slot) + "'><InLine>"
                + "<AdSystem>stand-in</AdSystem><AdTitle>Stand-in pre-roll</AdTitle>"
                + "<Impression><![CDATA[" + t + "impression]]></Impression>"
                + "<Creatives><Creative id='1' sequence='1'><Linear><Duration>00:00:05</Duration>"
                + "<TrackingEvents>" + tracking + "</TrackingEvents>"
                + "<VideoClicks><ClickThrough><![CDATA[" + sv.base + "/web/event]]></ClickThrough></VideoClicks>"
                + "<MediaFiles><MediaFile delivery='progressive' type='video/mp4' width='640' height='360'><![CDATA["
                + sv.base + "/img/ad/w-" + StandInServer.enc(slot) + ".mp4]]></MediaFile></MediaFiles></Linear></Creative></Creatives>"
                + "</InLine></Ad></VAST>";
        return StandInServer.text(200, "application/xml", xml);
    }
}
