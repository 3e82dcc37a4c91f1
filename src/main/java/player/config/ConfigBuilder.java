package player.config;

import com.google.android.gms.internal.ads.bl0;

import java.util.AbstractList;
import java.util.Arrays;

public final class ConfigBuilder {
    public Integer width;
    public Boolean build;
    public Boolean autoStart;
    public Integer bufferTime;
    public Integer maxBitrate;
    public Boolean repeat;
    public Boolean mute;
    public Boolean controls;
    public String title;
    public Boolean fullscreen;
    public AbstractList playlist;
    public String mediaId;
    public Integer startLevel;
    public AdSettings adSettings;
    /**
     * The array is shared with any PlaybackConfig built from this builder unless build() swaps in
     * a new one.
     */
    public double[] rates;
    public bl0 adConfig;
    public ControlsConfig controlsConfig;
    public Boolean debug;
    public boolean allowCaching;

    /**
     * 기존 PlaybackConfig 값을 빌더 필드에 복사해 현재 설정을 재사용한다
     * @param config 복사할 기존 설정, null이면 아무것도 복사하지 않는다
     */
    public ConfigBuilder(PlaybackConfig config) {
        if (config == null) {
            return;
        }
        build = config.build;
        autoStart = config.autoStart;
        bufferTime = config.bufferTime;
        maxBitrate = config.maxBitrate;
        repeat = config.repeat;
        mute = config.mute;
        controls = config.controls;
        title = config.title;
        fullscreen = config.fullscreen;
        playlist = config.playlist;
        mediaId = config.mediaId;
        startLevel = config.startLevel;
        adSettings = config.adSettings;
        rates = config.rates;
        adConfig = config.adConfig;
        controlsConfig = config.controlsConfig;
        debug = config.debug;
        allowCaching = config.allowCaching;
    }

    /**
     * 등록된 재생 설정으로 PlaybackConfig 인스턴스를 생성한다
     * @return 현재 설정이 반영된 PlaybackConfig
     */
    public final PlaybackConfig build() {
        // A null rates array passes through unchanged.
        if (rates != null) {
            // If user did not specify 1.0 playback rate, add it for them
            boolean exists = Arrays.stream(rates).anyMatch(
                    D -> D == 1.0D);
            if (!exists) {
                // 1.0 goes in before the first rate above 1. Example: {0.5, 1.5, 2.0} becomes
                // {0.5, 1.0, 1.5, 2.0}; {0.5, 0.75} becomes {0.5, 0.75, 1.0}. Input is assumed
                // ascending; {2.0, 0.5} gives {1.0, 2.0, 0.5}.
                double[] ratesCopy = new double[rates.length+1];
                boolean inserted = false;
                int idx = 0;
                for (double rate: rates) {
                    // If a rate is above 1, insert 1.0 right before it
                    // If no element in rates is above 1 then 1.0 is last
                    if (1 < rate && !inserted) {
                        ratesCopy[idx++] = 1.0;
                        inserted = true;
                    }
                    ratesCopy[idx++] = rate;
                }
                //Last element
                if (!inserted) {
                    ratesCopy[idx] = 1.0;
                }
                // The builder keeps the widened array, so later build() calls see 1.0 and do not
                // insert it again.
                rates = ratesCopy;
            }
        }

        return new PlaybackConfig(this);
    }

    public ConfigBuilder() {}
}
