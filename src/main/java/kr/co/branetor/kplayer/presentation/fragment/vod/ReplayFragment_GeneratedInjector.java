/*
 * Declares the hook through which Hilt injects a ReplayFragment's members.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface ReplayFragment_GeneratedInjector {
    void injectReplayFragment(ReplayFragment replayFragment);
}
