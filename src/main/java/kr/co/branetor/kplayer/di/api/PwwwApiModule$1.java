/*
 * Runs on every request sent through the client that adds it. It reads three optional strings from
 * the private sp_kbs_plus preferences and adds each one present as a separate Cookie header, then
 * passes the rebuilt request down the chain.
 */
package kr.co.branetor.kplayer.di.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Attaches the stored user cookies to every request.
public final class PwwwApiModule$1 implements Interceptor {
   final Context context;

   public PwwwApiModule$1(Context context) {
      this.context = context;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request oriRequest = chain.request();
      // Preferences are read on each request, so values saved later apply to the next call without
      // building a new client.
      SharedPreferences sharedPreferences = this.context.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE);
      String ck_uservalue = sharedPreferences.getString("sp_user_kbs_value", null);
      String ck_userDomain = sharedPreferences.getString("sp_user_kbs_domain", null);
      String ck_userPolicy = sharedPreferences.getString("sp_user_kbs_policy", null);
      Request.Builder builder = oriRequest.newBuilder();
      // A null value adds no header. addHeader appends rather than replaces: with only the value
      // and policy stored, the request gains two Cookie headers, kbsvalue=… and kbspolicyinfo=…,
      // beside any it already had.
      if (ck_uservalue != null) {
         builder.addHeader("Cookie", "kbsvalue=" + ck_uservalue);
      }

      if (ck_userDomain != null) {
         builder.addHeader("Cookie", "kbsdomain=" + ck_userDomain);
      }

      if (ck_userPolicy != null) {
         builder.addHeader("Cookie", "kbspolicyinfo=" + ck_userPolicy);
      }

      // An IOException from the rest of the chain propagates to whoever executed the call.
      return chain.proceed(builder.build());
   }
}
