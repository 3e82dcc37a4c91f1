/*
 * Builds a store once per constructor call and keeps it in the store field. The constructor joins
 * a handler, a migrations factory and a scope, then fills a delegate's cached value with a
 * double-checked read under the delegate's lock; update later hands this provider and a transform
 * to one call.
 */
package app.store;

import android.content.Context;

import androidx.lifecycle.d1_2;

import b1.b0_2;
import b1.e0_2;
import b1.f0_2;
import b1.f_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import ch.n_2;
import ch.t_2;

import com.google.android.gms.internal.ads.y51;
import com.google.android.gms.internal.measurement.c4_2;

import f1.g_2;

import java.util.List;

import jh.c_2;

import oh.d0_2;
import oh.h1_2;
import oh.w_2;

import dispatchers.d_2;
import dispatchers.e_2;

import androidx.webkit.internal.i_2;

public final class DataStoreProvider {
    public static final c_2[] storeProperties;
    public final String storeName;
    public final ThreadLocal threadLocal;
    public final f_2 store;

    static {
        c_2[] properties = new c_2[1];
        // The only property descriptor: it holds this class, the name dataStore and a method
        // signature string, and the constructor reads it back from index 0.
        properties[0] = new n_2(ch.b_2.b, DataStoreProvider.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        t_2.a.getClass();
        storeProperties = properties;
    }

    public DataStoreProvider(Context context, String name) {
        // Both arguments are required; Kotlin's Intrinsics throws at once if either is null,
        // before any field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");

        this.storeName = name;
        this.threadLocal = new ThreadLocal();

        // StoreLambda with tag 0 feeds the handler and tag 1 becomes the migrations factory; both
        // receive this provider.
        i_2 handler = new i_2(new StoreLambda(this, 0), 7);

        Function1 migrationsFactory = new StoreLambda(this, 1);

        e_2 scheduler = d0_2.a;
        d_2 ioScheduler = d_2.d;
        h1_2 job = new h1_2();
        ioScheduler.getClass();
        th.c_2 scope = w_2.a(c4_2.w(ioScheduler, job));
        y51 storeDelegate = new y51(name, handler, migrationsFactory, scope);
        c_2 property = storeProperties[0];
        Intrinsics.checkNotNullParameter(property, "property");
        // The store is created once per delegate, guarded by its lock.
        f1.c_2 Cached = (f1.c_2) storeDelegate.d;
        if (Cached == null) {
            synchronized (storeDelegate.c) {
                // Rechecked inside the lock so that two threads that both saw null do not each
                // build a store.
                if (((f1.c_2) storeDelegate.d) == null) {
                    // The application context, not the caller's, is what the migrations factory
                    // and the serializer receive.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List migrations = (List) migrationsFactory.invoke(applicationContext);

                    d1.a_2 serializer = new d1.a_2(applicationContext, 1, storeDelegate);
                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    Object serializer2 = f0_2.d;
                    g_2 onCancel = g_2.a;
                    d1_2 mSerializer = new d1_2(serializer, 3);
                    e0_2 callback = e0_2.b;
                    f0_2 storage = new f0_2(onCancel, callback, mSerializer);
                    List initTasks = pg.j_2.o(new a2.c_2(migrations, null, 3));
                    b0_2 info = new b0_2(storage, initTasks, handler, scope);
                    storeDelegate.d = new f1.c_2(new f1.c_2(info));
                }
                // Read again while holding the lock so this thread sees the value set by whichever
                // thread built it.
                Cached = (f1.c_2) storeDelegate.d;
                Intrinsics.checkNotNull(Cached);
            }
        }

        this.store = Cached;
    }


    /**
     * Wraps this provider and the transform in one object and passes it to w_2.q, casting the
     * value it returns.
     */
    public final void update(Function1 transform) {
        f1.b_2 result = (f1.b_2) w_2.q(new a2.c_2(this, transform, null, 29));
    }
}
