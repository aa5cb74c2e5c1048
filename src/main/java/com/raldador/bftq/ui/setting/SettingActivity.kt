/*
 * Shows a switch for the helper setting and a link to the life-suggestion selection screen. The
 * switch starts from the BftqHelperShow value in MMKV. Each change writes the new value and then
 * posts ChangeHelperShowBean on EventBus.
 */
package com.raldador.bftq.ui.setting

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.raldador.bftq.BR
import com.raldador.bftq.EmptyViewModel
import com.raldador.bftq.R
import com.raldador.bftq.app.AppViewModelFactory
import com.raldador.bftq.databinding.BftqActivitySettingBinding
import com.raldador.bftq.entity.ChangeHelperShowBean
import com.tencent.mmkv.MMKV
import androidx.lifecycle.ViewModelProviders
import me.goldze.mvvmhabit.base.BaseActivity
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity<BftqActivitySettingBinding, EmptyViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.bftq_activity_setting
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): EmptyViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory: AppViewModelFactory =
            AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this, factory).get(
            EmptyViewModel::class.java
        )
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.ivBack.setOnClickListener { finish() }
        // Same status bar styling as the life setting screen, gated on API 23 for the light status
        // bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.navigationBarColor = Color.WHITE
        }
        // Defaults to true when the key has never been written.
        var isHelperShow = MMKV.defaultMMKV().decodeBool("BftqHelperShow", true)
        // Set before the listener is attached, so this first assignment neither writes to MMKV nor
        // posts an event.
        binding.switchHelper.isChecked = isHelperShow
        // Writes before posting, so a subscriber that reads BftqHelperShow on ChangeHelperShowBean
        // sees the new state.
        binding.switchHelper.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKV.defaultMMKV().encode("BftqHelperShow", isChecked)
            //发送消息，广播修改
            EventBus.getDefault().post(ChangeHelperShowBean())
        }
        // Opens the life setting screen, whose own finish saves the selection and posts its event.
        binding.rlGoto.setOnClickListener {
            startActivity(Intent(this, LifeSettingActivity::class.java))
        }
    }

}
