package player.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * 토큰과 바이트 페이로드를 Parcelable 형태로 전달하기 위한 컨테이너
 */
public final class PayloadParcel implements Parcelable {
    /**
     * Creator index 2 selects how the matching reader rebuilds this type; it must agree with the
     * write order below.
     */
    public static final Creator<PayloadParcel> CREATOR = new ParcelCreator(2);
    public String token;
    public byte[] payload;

    @Override public final int describeContents() { return 0; }

    /**
     * 토큰 문자열과 페이로드 길이를 기록한 뒤 바이트 배열을 기록한다
     * @param dest Parcel
     * @param flags Parcelable 플래그
     */
    @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        byte[] p = payload;
        // The length goes in as its own int ahead of the array, so a reader must take this int
        // first. A null payload throws here.
        dest.writeInt(p.length);
        dest.writeByteArray(p);
    }
}
