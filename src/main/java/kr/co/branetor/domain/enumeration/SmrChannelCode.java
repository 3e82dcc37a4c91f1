/*
 * Maps each channel between the smrChannelCode/smrSection scheme and the codes in kbsChannelCode,
 * which match Channel codes where an entry has one. A static map, built once when the class loads
 * from all 25 constants, backs Companion.fromKbsChannelCode, so a lookup is one hash access
 * instead of a scan.
 */
package kr.co.branetor.domain.enumeration;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.enums.EnumEntries;

public enum SmrChannelCode {
    K01("K01", "", "11", "KBS 1"),
    K02("K02", "", "12", "KBS 2"),
    K03("K03", "02", "14", "KBS WORLD"),
    K04("K04", "02", "N92", "KBS joy"),
    /**
     * K05, K07, K08 and K09 all have an empty kbsChannelCode, so only the last of them, K09,
     * answers for that key in the map.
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

    private final String smrChannelCode;
    private final String smrSection;
    private final String kbsChannelCode;
    private final String description;

    private static final EnumEntries<SmrChannelCode> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    /**
     * Holds 22 keys for 25 constants, because four constants share one code; insertion order
     * follows declaration order.
     */
    private static final Map<String, SmrChannelCode> map;

    // Lookup by KBS channel code; later entries overwrite earlier ones with the same code
    static {
        // Enum constants are fully built before this block runs, so values() and every
        // kbsChannelCode are already set.
        SmrChannelCode[] values = values();
        // Sized so that all constants fit without rehashing, with a floor of 16.
        int capacity = MapsKt.mapCapacity(values.length);
        LinkedHashMap<String, SmrChannelCode> codeMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (SmrChannelCode kbsCode : values) {
            codeMap.put(kbsCode.kbsChannelCode, kbsCode);
        }
        map = codeMap;
    }

    SmrChannelCode(String smrChannelCode, String smrSection, String kbsChannelCode, String description) {
        this.smrChannelCode = smrChannelCode;
        this.smrSection = smrSection;
        this.kbsChannelCode = kbsChannelCode;
        this.description = description;
    }

    public static EnumEntries<SmrChannelCode> getEntries() {
        return ENTRIES;
    }

    public final String getDescription() {
        return description;
    }

    public final String getKbsChannelCode() {
        return kbsChannelCode;
    }

    public final String getSmrChannelCode() {
        return smrChannelCode;
    }

    public final String getSmrSection() {
        return smrSection;
    }

    public static final class Companion {
        private Companion() {
        }

        public final SmrChannelCode fromKbsChannelCode(String kbsChannelCode) {
            Intrinsics.checkNotNullParameter(kbsChannelCode, "kbsChannelCode");
            // Returns null for any code not in the table: "N95" gives K22, but "N98" gives null. A
            // null argument is rejected with an exception.
            return map.get(kbsChannelCode);
        }
    }
}
