/*
 * Links each SMR channel code to a section and a KBS channel code, and builds a static lookup so
 * the companion can find the SMR constant for a KBS channel code. Most KBS codes here also appear
 * as Channel channel codes, N95 and N97 being the exceptions. The lookup is filled once during
 * class initialization, after all constants exist.
 */
package kr.co.branetor.kplayer.data.newModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum SmrChannelCode {
    K01("K01", "", "11", "KBS 1"),
    K02("K02", "", "12", "KBS 2"),
    K03("K03", "02", "14", "KBS WORLD"),
    K04("K04", "02", "N92", "KBS joy"),
    /**
     * K05, K07, K08 and K09 share an empty KBS code, so only K09 stays in the lookup and
     * fromKbsChannelCode("") returns K09.
     */
    K05("K05", "", "", "KBS prime"),
    K06("K06", "01", "N91", "KBS drama"),
    K07("K07", "", "", "웹 드라마"),
    K08("K08", "", "", "스페셜"),
    K09("K09", "", "", "KBS 스포츠"),
    K10("K10", "90", "81", "KBS24"),
    K11("K11", "01", "N94", "KBSN W"),
    K12("K12", "03", "N93", "KBSN Life"),
    K13("K13", "06", "N96", "KBSN KIDS"),
    K22("K22", "", "N95", "KBSN 스포츠"),
    K23("K23", "02", "N97", "KBSN PLUS"),
    K31("K31", "02", "CP03", "my K 이벤트채널1"),
    K32("K32", "02", "CP04", "my K 이벤트채널2"),
    K33("K33", "02", "CP05", "my K 이벤트채널3"),
    K34("K34", "02", "CP06", "my K 이벤트채널4"),
    K35("K35", "02", "CP07", "my K 이벤트채널5"),
    K36("K36", "02", "CP08", "my K 이벤트채널6"),
    K37("K37", "02", "CP09", "my K 이벤트채널7"),
    K38("K38", "02", "CP10", "my K 이벤트채널8"),
    K39("K39", "02", "CP11", "my K 이벤트채널9"),
    K40("K40", "02", "CP12", "my K 이벤트채널10");


    private static final EnumEntries<SmrChannelCode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private static final Map<String, SmrChannelCode> map;

    /**
     * Arguments are SMR code, section, KBS code, then description.
     */
    SmrChannelCode(String smrChannelCode, String smrSection, String kbsChannelCode, String description) {
        this.smrChannelCode = smrChannelCode;
        this.smrSection = smrSection;
        this.kbsChannelCode = kbsChannelCode;
        this.description = description;
    }

    // Lookup table keyed by KBS channel code; a later entry replaces an earlier one with the same code
    static {
        SmrChannelCode[] codes = values();
        // mapCapacity(25) comes to 34 for the 25 constants, so the map holds them all without
        // resizing; the 16 floor only applies with far fewer constants.
        int capacity = MapsKt.mapCapacity(codes.length);

        Map<String, SmrChannelCode> codeMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (SmrChannelCode code : codes) {
            codeMap.put(code.kbsChannelCode, code);
        }
        map = codeMap;
    }

    private final String description;
    private final String kbsChannelCode;
    private final String smrChannelCode;
    private final String smrSection;

    public static EnumEntries<SmrChannelCode> getEntries() {
        return $ENTRIES;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getKbsChannelCode() {
        return this.kbsChannelCode;
    }

    public final String getSmrChannelCode() {
        return this.smrChannelCode;
    }

    public final String getSmrSection() {
        return this.smrSection;
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the constant whose KBS code equals the argument, or null when none does: "N95"
         * gives K22, "CP16" gives null. A null argument throws before the lookup.
         */
        public final SmrChannelCode fromKbsChannelCode(String kbsChannelCode) {
            Intrinsics.checkNotNullParameter(kbsChannelCode, "kbsChannelCode");
            return (SmrChannelCode) SmrChannelCode.map.get(kbsChannelCode);
        }
    }

}
