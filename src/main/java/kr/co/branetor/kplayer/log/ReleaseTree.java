package kr.co.branetor.kplayer.log;

import timber.log.Timber;

/**
 * 릴리스일 때 Logging 될 Tree
 */
public final class ReleaseTree extends Timber.Tree {

    /**
     * Accepts every priority and tag, so this tree filters nothing out.
     */
    @Override
    public boolean isLoggable(String str, int i) {
        return true;
    }

    @Override
    public void log(int i, String str, String message, Throwable th) {
        // 가변 인자 오버로드 호출: 태그가 메시지 자리로, 메시지와 예외는 포맷 인자로 전달된다
        super.log(i, str, new Object[]{message, th});
    }
}
