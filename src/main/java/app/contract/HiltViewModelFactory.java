package app.contract;

import android.content.Context;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.AppComponent;
import app.di.ComponentImpl;
import app.di.ViewModelCBuilder;
import app.di.ViewModelCImpl;

import app.inject.ComponentViewModel;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolders;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 builds a view model from the component's provider map, with arg a ViewModelCBuilder. Any
 * other kind builds a ComponentViewModel, with arg a Context.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    public final int kind;
    public final Object arg;

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        switch (this.kind) {
            case 0:
                // Registered with the view model at the end and closed when it is cleared.
                // closeAll requires the main thread.
                CloseableRegistry closeables = new CloseableRegistry();

                ViewModelCBuilder injectionFactory = (ViewModelCBuilder) this.arg;
                ViewModelCImpl viewModelComponent = injectionFactory.savedStateHandle(SavedStateHandleSupport.createSavedStateHandle(extras)).build();

                // Providers are looked up by fully qualified class name from cls.getName(). A
                // class missing from the map gives a null provider. Moving or renaming a view
                // model class requires changing its key.
                Provider provider = viewModelComponent.getHiltViewModelMap().get(cls.getName());

                // The creation callback is read under CompositeViewModelFactory.NO_ARGS_FACTORY
                // and is null when absent.
                Function1 callback = (Function1) extras.get(CompositeViewModelFactory.NO_ARGS_FACTORY);

                Object assistedFactory = viewModelComponent.getHiltViewModelAssistedMap().get(cls.getName());

                ViewModel viewModel;
                // Without an assisted factory, a creation callback is rejected and the class must
                // have a provider.
                if (assistedFactory == null) {
                    if (callback != null) {
                        throw new IllegalStateException("Found creation callback but class " + cls.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (provider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + cls.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    viewModel = (ViewModel) provider.get();
                } else {
                    // With an assisted factory, the class must not also have a provider and a
                    // callback is required to build the instance.
                    if (provider != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (callback == null) {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    viewModel = (ViewModel) callback.invoke(assistedFactory);
                }

                // Runs closeAll when the view model is cleared, so clearing must happen on the
                // main thread.
                viewModel.addCloseable(closeables::closeAll);
                return viewModel;
            default:
                // arg must be a Context here.
                SavedStateHandleHolder vmCache = SavedStateHandleHolders.create(extras);
                // X's singleton component for the Application (MAIN's generated one stays the
                // Application's own component).
                AppComponent component = AppComponent.of((Context) this.arg).self;
                ComponentImpl componentImpl = new ComponentImpl(component);
                return new ComponentViewModel(componentImpl, vmCache);
        }
    }

    public HiltViewModelFactory(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }
}
