package com.raldador.bftq.ui.city

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.raldador.bftq.BR
import com.raldador.bftq.EmptyViewModel
import com.raldador.bftq.R
import com.raldador.bftq.app.AppViewModelFactory
import com.raldador.bftq.databinding.BftqActivitySelectCityBinding
import com.raldador.bftq.entity.ChangeCityBean
import com.tencent.mmkv.MMKV
import me.goldze.mvvmhabit.base.BaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * Lets the user give a city. Confirming stores it as "BftqCity" and posts ChangeCityBean; an
 * empty entry changes nothing.
 */
class SelectCityActivity : BaseActivity<BftqActivitySelectCityBinding, EmptyViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.bftq_activity_select_city
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): EmptyViewModel {
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this, factory).get(EmptyViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.ivBack.setOnClickListener { finish() }
        binding.tvConfirm.setOnClickListener {
            val city = binding.etCity.text.toString().trim()
            if (city.isNotEmpty()) {
                // Written before the event is posted, so home reads the new city.
                MMKV.defaultMMKV().encode("BftqCity", city)
                EventBus.getDefault().post(ChangeCityBean())
                finish()
            }
        }
    }
}
