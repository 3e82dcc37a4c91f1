/*
 * Lets the fragment's component inject a KidsModeVodPlayerFragment's fields during attach.
 */
package kr.co.branetor.kplayer.kids.vod;

public interface KidsModeVodPlayerFragment_GeneratedInjector {
    void injectKidsModeVodPlayerFragment(KidsModeVodPlayerFragment kidsModeVodPlayerFragment);
}
