/*
 * Contract the activity component meets; inject casts the component to it to fill
 * ModeSelectionActivity's members.
 */
package kr.co.branetor.kplayer.intro.modeselect;

public interface ModeSelectionActivity_GeneratedInjector {
    void injectModeSelectionActivity(ModeSelectionActivity modeSelectionActivity);
}
