/*
 * Carries one playback statistics record as sixteen string fields, plus a nested helper that turns
 * a set of public parameters into a name-to-value map. A Statistics is built through its Builder.
 * The Builder constructor takes the token id and kbs value, which are final there, and every other
 * field is set by a chained method that returns the same builder. build then copies everything
 * into a new Statistics. The built object keeps public setters, so it stays mutable afterward.
 * Kibana is independent of the other two: its static method reads fields by reflection and keys
 * the map by field name.
 */
package kr.co.branetor.kplayer.dto;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class Statistics {
    /**
     * All values are strings, positions, times and counts included. Any field a caller never sets
     * on the builder stays null here.
     */
    private String tokenId;
    private String kbsValue;
    private String contentsKey;
    private String contentType;
    private String contentCode;
    private String playPosition;
    private String playTime;
    private String programCode;
    private String locationCode;
    private String deviceType;
    private String deviceId;
    private String isRadioAndBora;
    private String logFlag;
    private String prerollCount;
    private String programId;
    private String diffSeconds;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getKbsValue() {
        return kbsValue;
    }

    public void setKbsValue(String kbsValue) {
        this.kbsValue = kbsValue;
    }

    public String getContentsKey() {
        return contentsKey;
    }

    public void setContentsKey(String contentsKey) {
        this.contentsKey = contentsKey;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public String getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(String playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIsRadioAndBora() {
        return isRadioAndBora;
    }

    public void setIsRadioAndBora(String isRadioAndBora) {
        this.isRadioAndBora = isRadioAndBora;
    }

    public String getLogFlag() {
        return logFlag;
    }

    public void setLogFlag(String logFlag) {
        this.logFlag = logFlag;
    }

    public String getPrerollCount() {
        return prerollCount;
    }

    public void setPrerollCount(String prerollCount) {
        this.prerollCount = prerollCount;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getDiffSeconds() {
        return diffSeconds;
    }

    public void setDiffSeconds(String diffSeconds) {
        this.diffSeconds = diffSeconds;
    }

    /**
     * Public, so a Statistics can also be made from a builder without calling build. Values are
     * copied at this moment, so later builder calls do not change an object already built.
     */
    public Statistics(Builder builder) {
        this.tokenId = builder.tokenId;
        this.kbsValue = builder.kbsValue;
        this.contentsKey = builder.contentsKey;
        this.contentType = builder.contentType;
        this.contentCode = builder.contentCode;
        this.playPosition = builder.playPosition;
        this.playTime = builder.playTime;
        this.programCode = builder.programCode;
        this.locationCode = builder.locationCode;
        this.deviceType = builder.deviceType;
        this.deviceId = builder.deviceId;
        this.isRadioAndBora = builder.isRadioAndBora;
        this.logFlag = builder.logFlag;
        this.prerollCount = builder.prerollCount;
        this.programId = builder.programId;
        this.diffSeconds = builder.diffSeconds;
    }

    public static class Builder {
        /**
         * Only these two are final and set in the constructor, so every builder, and every
         * Statistics built from it, has them assigned. Null is still accepted for either.
         */
        private final String tokenId;
        private final String kbsValue;
        /**
         * Optional fields. Each setter replaces any earlier value, so calling the same one twice
         * keeps the last value.
         */
        private String contentsKey, contentType, contentCode, playPosition, playTime, programCode, locationCode, deviceType, deviceId,
            isRadioAndBora, logFlag, prerollCount, programId, diffSeconds;

        public Builder(String tokenId, String kbsValue) {
            this.tokenId = tokenId;
            this.kbsValue = kbsValue;
        }

        /**
         * Returns this so calls chain, e.g. new Builder(t, k).contentsKey(c).playTime(p).build().
         */
        public Builder contentsKey(String param) {
            this.contentsKey = param;
            return this;
        }

        public Builder contentType(String param) {
            this.contentType = param;
            return this;
        }

        public Builder contentCode(String param) {
            this.contentCode = param;
            return this;
        }

        public Builder playPosition(String param) {
            this.playPosition = param;
            return this;
        }

        public Builder playTime(String param) {
            this.playTime = param;
            return this;
        }

        public Builder programCode(String param) {
            this.programCode = param;
            return this;
        }

        public Builder locationCode(String param) {
            this.locationCode = param;
            return this;
        }

        public Builder deviceType(String param) {
            this.deviceType = param;
            return this;
        }

        public Builder deviceId(String param) {
            this.deviceId = param;
            return this;
        }

        public Builder isRadioAndBora(String param) {
            this.isRadioAndBora = param;
            return this;
        }

        public Builder logFlag(String param) {
            this.logFlag = param;
            return this;
        }

        public Builder prerollCount(String param) {
            this.prerollCount = param;
            return this;
        }

        public Builder programId(String param) {
            this.programId = param;
            return this;
        }

        public Builder diffSeconds(String param) {
            this.diffSeconds = param;
            return this;
        }

        /**
         * Each call returns a new Statistics from the builder's current values. One builder can
         * therefore produce several records, with fields changed between builds.
         */
        public Statistics build() {
            return new Statistics(this);
        }
    }

    /**
     * Eleven public fields whose names become map keys exactly as written, so renaming one changes
     * the key that a reader of the map sees.
     */
    public static class Kibana {
        public String param1;
        public String param2;
        public String param3;
        public String param4;
        public String param5;
        public String param6;
        public String param7;
        public String param8;
        public String param9;
        public String device_key;
        public String contents_key;

        public static Map<String, Object> getKibanaParamMap(Kibana kibana) {
            // A HashMap, so entry order follows no field order. Null field values are stored as
            // null entries rather than left out.
            Map<String, Object> jsonMap = new HashMap<>();
            // getDeclaredFields runs on the runtime class. A subclass instance would contribute
            // only the fields the subclass declares, and any static field added to Kibana would
            // appear as a key too. A null argument throws NullPointerException here, before the
            // map is filled.
            Field[] declaredFields = kibana.getClass().getDeclaredFields();
            int dataLength = declaredFields.length;
            for (int i = 0; i < dataLength; i++) {
                // Opens access field by field, so a non-public field added later can still be
                // read. For the current public fields it changes nothing.
                declaredFields[i].setAccessible(true);
                // The try covers one field at a time. A failure prints its stack trace and omits
                // only that key, and the method still returns the rest.
                try {
                    jsonMap.put(declaredFields[i].getName(), declaredFields[i].get(kibana));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return jsonMap;
        }
    }

}
