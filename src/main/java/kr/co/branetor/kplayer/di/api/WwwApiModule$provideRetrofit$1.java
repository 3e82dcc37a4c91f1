package kr.co.branetor.kplayer.di.api;

import jg.s_2;

import wg.l;

import wh.d;

import xg.j_2;
import xg.k_2;

// Configures the Json instance used by the converter factory.
final class WwwApiModule$provideRetrofit$1 extends k_2 implements l {
    public static final WwwApiModule$provideRetrofit$1 INSTANCE = new WwwApiModule$provideRetrofit$1();

    @Override
    public Object invoke(Object o) {
        invoke((d) o);
        return s_2.a;
    }

    /**
     * Sets three flags on the Json builder. Sso and Stat set the same three, so all three parse
     * alike.
     */
    public final void invoke(d $this$Json) {
        j_2.f($this$Json, "$this$Json");
        $this$Json.d = true;
        $this$Json.c = true;
        $this$Json.h = true;
    }

    public WwwApiModule$provideRetrofit$1() {
        super(1);
    }
}
