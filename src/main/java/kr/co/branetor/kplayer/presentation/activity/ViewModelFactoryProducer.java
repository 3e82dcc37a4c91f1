/*
 * Supplies the activity's default ViewModelProvider factory to a ViewModelLazy, reading it on each
 * invoke rather than capturing it at construction; the not-null check throws if the activity
 * returns null, so callers never receive a null factory.
 */
package kr.co.branetor.kplayer.presentation.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider.Factory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda<Factory> implements Function0<Factory> {
    final ComponentActivity activity;

    public ViewModelFactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Factory invoke() {
        Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
