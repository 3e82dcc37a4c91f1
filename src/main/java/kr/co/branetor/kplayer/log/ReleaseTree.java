package kr.co.branetor.kplayer.log;

import android.util.Log;

import timber.log.Timber;

/**
 * 릴리스일 때 Logging 될 Tree
 */
public final class ReleaseTree extends Timber.Tree {

    /**
     * Accepts every priority and tag, so this tree filters nothing out.
     */
    @Override
    public boolean isLoggable(String tag, int priority) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        // 플랫폼 로그로 직접 출력: 예외 스택은 Timber가 이미 메시지에 포함시킨다
        Log.println(priority, tag, message);
    }
}
