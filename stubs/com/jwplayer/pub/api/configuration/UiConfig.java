// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.configuration;

/** Whether the player's own controls show; the app hides them all and draws its own. */
public final class UiConfig {
    private final boolean controlsHidden;

    private UiConfig(Builder builder) { controlsHidden = builder.controlsHidden; }

    public boolean areAllControlsHidden() { return controlsHidden; }

    public static final class Builder {
        private boolean controlsHidden;

        public Builder hideAllControls() { controlsHidden = true; return this; }

        public UiConfig build() { return new UiConfig(this); }
    }
}
