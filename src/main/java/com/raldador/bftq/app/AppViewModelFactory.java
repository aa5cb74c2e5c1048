/*
 * Hands out one shared factory that builds the app's view models, each given the application and
 * the shared weather repository. The ViewModelProvider calls create with the requested class, and
 * the factory picks the matching constructor or throws.
 */
package com.raldador.bftq.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.raldador.bftq.EmptyViewModel;
import com.raldador.bftq.data.DemoRepository;
import com.raldador.bftq.ui.tabmain.fragment.Tab1ViewModel;

/**
 * Creates the app's ViewModels with the application and the one DemoRepository.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;
    private final DemoRepository mRepository;

    /**
     * Double-checked locking on the volatile field builds the factory once; later calls return
     * that first instance and ignore their application argument.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, DemoRepository.getInstance());
                }
            }
        }
        return INSTANCE;
    }

    private AppViewModelFactory(Application application, DemoRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is the listed class or one of its
        // supertypes, so asking for ViewModel itself yields an EmptyViewModel because this branch
        // is checked first; any unmatched class reaches the exception.
        if (modelClass.isAssignableFrom(EmptyViewModel.class)) {
            return (T) new EmptyViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(Tab1ViewModel.class)) {
            return (T) new Tab1ViewModel(mApplication, mRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
