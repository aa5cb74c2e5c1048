/*
 * Lets the user choose which of seventeen life-suggestion tiles are selected, and saves that
 * choice. On setup the activity reads the stored key set from MMKV and builds the tiles in a fixed
 * order. It marks each tile selected when its key is in the set, and the shared adapter holds the
 * list until the screen closes. Closing goes through the overridden finish, which rebuilds the key
 * set from list positions, writes it back, and posts ChangeLifeBean on EventBus. Keys come from
 * positions, so the order tiles are built in here must match the index used in finish.
 */
package com.raldador.bftq.ui.setting

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.raldador.bftq.BR
import com.raldador.bftq.EmptyViewModel
import com.raldador.bftq.R
import com.raldador.bftq.app.AppViewModelFactory
import com.raldador.bftq.databinding.BftqActivityLifeSettingBinding
import com.raldador.bftq.entity.ChangeLifeBean
import com.raldador.bftq.entity.LifeSuggestion
import com.raldador.bftq.ui.adapter.LifeSettingAdapter
import com.raldador.bftq.utils.OnItemClickListener
import com.tencent.mmkv.MMKV
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import me.goldze.mvvmhabit.base.BaseActivity
import org.greenrobot.eventbus.EventBus

class LifeSettingActivity : BaseActivity<BftqActivityLifeSettingBinding, EmptyViewModel>() {
    /**
     * Shared by setup and finish: setup fills its list, and finish reads each item's isSelect back
     * to build the saved key set.
     */
    val adapter = LifeSettingAdapter()
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.bftq_activity_life_setting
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
        // The light status bar flag is only available from API 23, so the edge-to-edge styling is
        // skipped on older versions and the default bars remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.navigationBarColor = Color.WHITE
        }
        // Four columns, so the seventeen tiles fill four full rows and leave one tile on a fifth.
        binding.rv.layoutManager = GridLayoutManager(this, 4)
        binding.rv.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onClick(pos: Int) {
            }
        })
        // The stored set may be null, so each lookup below uses ?. with == true, and a missing set
        // or key reads as unselected; for example, an empty set leaves every tile unselected.
        var bftqLifeSet = MMKV.defaultMMKV().decodeStringSet("BftqLifeSet", HashSet())
        //初始化数据
        var list = java.util.ArrayList<LifeSuggestion>()
        // Tile N is tied to key BftqLifeN by its index in list, because finish rebuilds keys from
        // positions; inserting or reordering tiles shifts which stored key each tile reads.
        var item = LifeSuggestion()
        item.imgRes = R.mipmap.bftq_life_kt
        item.title = "空调"
        item.isSelect = bftqLifeSet?.contains("BftqLife0") == true
        list.add(item)
        var item1 = LifeSuggestion()
        item1.imgRes = R.mipmap.bftq_life_kqwr
        item1.title = "空气污染"
        item1.isSelect = bftqLifeSet?.contains("BftqLife1") == true
        list.add(item1)
        var item2 = LifeSuggestion()
        item2.imgRes = R.mipmap.bftq_life_ls
        item2.title = "晾晒"
        item2.isSelect = bftqLifeSet?.contains("BftqLife2") == true
        list.add(item2)
        var item3 = LifeSuggestion()
        item3.imgRes = R.mipmap.bftq_life_gm
        item3.title = "过敏"
        item3.isSelect = bftqLifeSet?.contains("BftqLife3") == true
        list.add(item3)
        var item4 = LifeSuggestion()
        item4.imgRes = R.mipmap.bftq_life_pj
        item4.title = "啤酒"
        item4.isSelect = bftqLifeSet?.contains("BftqLife4") == true
        list.add(item4)
        var item5 = LifeSuggestion()
        item5.imgRes = R.mipmap.bftq_life_hc
        item5.title = "划船"
        item5.isSelect = bftqLifeSet?.contains("BftqLife5") == true
        list.add(item5)
        var item6 = LifeSuggestion()
        item6.imgRes = R.mipmap.bftq_life_xc
        item6.title = "洗车"
        item6.isSelect = bftqLifeSet?.contains("BftqLife6") == true
        list.add(item6)
        var item7 = LifeSuggestion()
        item7.imgRes = R.mipmap.bftq_life_ssd
        item7.title = "舒适度"
        item7.isSelect = bftqLifeSet?.contains("BftqLife7") == true
        list.add(item7)
        var item8 = LifeSuggestion()
        item8.imgRes = R.mipmap.bftq_life_dy
        item8.title = "钓鱼"
        item8.isSelect = bftqLifeSet?.contains("BftqLife8") == true
        list.add(item8)
        var item9 = LifeSuggestion()
        item9.imgRes = R.mipmap.bftq_life_gm
        item9.title = "感冒"
        item9.isSelect = bftqLifeSet?.contains("BftqLife9") == true
        list.add(item9)
        var item10 = LifeSuggestion()
        item10.imgRes = R.mipmap.bftq_life_ffz
        item10.title = "放风筝"
        item10.isSelect = bftqLifeSet?.contains("BftqLife10") == true
        list.add(item10)
        var item11 = LifeSuggestion()
        item11.imgRes = R.mipmap.bftq_life_lk
        item11.title = "路况"
        item11.isSelect = bftqLifeSet?.contains("BftqLife11") == true
        list.add(item11)
        var item12 = LifeSuggestion()
        item12.imgRes = R.mipmap.bftq_life_gw
        item12.title = "购物"
        item12.isSelect = bftqLifeSet?.contains("BftqLife12") == true
        list.add(item12)
        var item13 = LifeSuggestion()
        item13.imgRes = R.mipmap.bftq_life_yd
        item13.title = "运动"
        item13.isSelect = bftqLifeSet?.contains("BftqLife13") == true
        list.add(item13)
        var item14 = LifeSuggestion()
        item14.imgRes = R.mipmap.bftq_life_fs
        item14.title = "防晒"
        item14.isSelect = bftqLifeSet?.contains("BftqLife14") == true
        list.add(item14)
        var item15 = LifeSuggestion()
        item15.imgRes = R.mipmap.bftq_life_yusan
        item15.title = "雨伞"
        item15.isSelect = bftqLifeSet?.contains("BftqLife15") == true
        list.add(item15)
        var item16 = LifeSuggestion()
        item16.imgRes = R.mipmap.bftq_life_zwx
        item16.title = "紫外线"
        item16.isSelect = bftqLifeSet?.contains("BftqLife16") == true
        list.add(item16)
        // Assigned once, after every isSelect flag is set; finish later reads this same list back
        // from the adapter.
        adapter.list = list
    }

    /**
     * The back button and any other finish call save the selection here before the activity
     * closes, so the saved set matches the list as it stands at that moment.
     */
    override fun finish() {
        var list = adapter.list
        var saveList = HashSet<String>()
        // Stored keys come from positions, not titles: with tiles 0 and 16 selected the set
        // becomes {BftqLife0, BftqLife16}; an empty list gives the range 0..-1, no iterations, and
        // an empty set.
        for (i in 0..list.size - 1) {
            if (list[i].isSelect) {
                saveList.add("BftqLife$i")
            }
        }
        // Written as false on every close, whether or not the selection changed.
        MMKV.defaultMMKV().encode("BftqIsFirstSaveLife", false)
        //保存
        MMKV.defaultMMKV().encode("BftqLifeSet", saveList)
        // Posted after both writes, so a subscriber that reads BftqLifeSet on this event finds the
        // new value.
        EventBus.getDefault().post(ChangeLifeBean())
        // Called last, so the save and the event both happen before the activity actually
        // finishes.
        super.finish()
    }
}
