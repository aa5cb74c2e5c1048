/*
 * View model with no state or behaviour of its own, only passing the application and
 * DemoRepository to BaseViewModel.
 */
package com.raldador.bftq;

import android.app.Application;

import com.raldador.bftq.data.DemoRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class EmptyViewModel extends BaseViewModel<DemoRepository> {

    public EmptyViewModel(Application application, DemoRepository repository) {
        super(application,repository);
    }
}
