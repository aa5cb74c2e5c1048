/*
 * The base activity inflates bftq_activity_tab_bar with an empty view model bound to viewModel.
 * After setup, a Tab1Fragment is added into flContent once and becomes the home screen.
 */
package com.raldador.bftq.ui.tabmain

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.raldador.bftq.BR
import com.raldador.bftq.EmptyViewModel
import com.raldador.bftq.R
import com.raldador.bftq.app.AppViewModelFactory
import com.raldador.bftq.databinding.BftqActivityTabBarBinding
import com.raldador.bftq.ui.tabmain.fragment.Tab1Fragment
import me.goldze.mvvmhabit.base.BaseActivity

/** The launcher: shows Tab1Fragment, the home screen. */
class TabBarActivity : BaseActivity<BftqActivityTabBarBinding, EmptyViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.bftq_activity_tab_bar
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): EmptyViewModel {
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        // ViewModelProviders.of scopes the model to this activity, so a configuration change gets
        // the same instance back.
        return ViewModelProviders.of(this, factory).get(EmptyViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A recreated activity gets its fragment back from the saved state.
        if (supportFragmentManager.findFragmentById(R.id.flContent) == null) {
            supportFragmentManager.beginTransaction().add(R.id.flContent, Tab1Fragment()).commit()
        }
    }
}
