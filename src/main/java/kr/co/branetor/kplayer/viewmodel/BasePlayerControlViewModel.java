package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.LiveData;

import fd.c0_2;
import fd.k0_2;
import fd.k1_2;
import fd.l0_2;
import fd.m0_2;
import fd.u0_2;

import gd.a_2;
import gd.c_2;
import gd.d1_2;
import gd.e1_2;
import gd.h0;
import gd.h1_2;
import gd.i_2;
import gd.n0_2;
import gd.o0_2;
import gd.p0_2;
import gd.p_2;
import gd.r0_2;
import gd.v0_2;
import gd.x0_2;
import gd.y0_2;

import kr.co.branetor.kplayer.presentation.base.BaseViewModel;

/**
 * Base for player control screens. Every event handler and both controller visibility members are
 * abstract, so each subclass must supply all of them.
 */
public abstract class BasePlayerControlViewModel extends BaseViewModel implements o0_2, y0_2, x0_2, h0, h1_2, e1_2, p_2, i_2, c_2, a_2, p0_2, d1_2, r0_2, v0_2, n0_2 {
   public abstract LiveData<Boolean> getIsControllerUiVisible();

   @Override
   public abstract void onAdBreakEnd(fd.a_2 event);

   @Override
   public abstract void onAdBreakStart(fd.c_2 event);

   @Override
   public abstract void onAdMeta(fd.i_2 event);

   @Override
   public abstract void onAdTime(fd.p_2 event);

   @Override
   public abstract void onComplete(c0_2 event);

   @Override
   public abstract void onFirstFrame(l0_2 event);

   @Override
   public abstract void onFullscreen(m0_2 event);

   @Override
   public abstract void onMeta(k0_2 event);

   /**
    * onMeta is overloaded by event type. The fd types are written fully qualified because gd
    * imports share their simple names.
    */
   @Override
   public abstract void onMeta(fd.o0_2 event);

   @Override
   public abstract void onMeta(fd.r0_2 event);

   @Override
   public abstract void onPause(u0_2 event);

   @Override
   public abstract void onPlay(fd.x0_2 event);

   @Override
   public abstract void onReady(fd.d1_2 event);

   @Override
   public abstract void onSeek(fd.h1_2 event);

   @Override
   public abstract void onTime(k1_2 event);

   public abstract void setControllerUiVisible(boolean visible);

   /**
    * Flips the same visibility state that setControllerUiVisible sets directly.
    */
   public abstract void toggleControllerUiVisible();
}
