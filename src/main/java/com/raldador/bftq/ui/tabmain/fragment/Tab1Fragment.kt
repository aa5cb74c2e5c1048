/*
 * Shows the current weather, a two-day forecast and a grid of life-suggestion cards for one
 * location, and updates parts of the view when settings change elsewhere. On view setup it
 * registers with EventBus, applies the stored background, helper image and helper visibility from
 * MMKV, wires buttons to the settings and city screens, and observes three LiveData streams from
 * Tab1ViewModel. The weather query starts with the saved city, or with the device's public IP when
 * no city is saved. The life response is cached in weatherLifeBean so setLife can rebuild the grid
 * later when the chosen categories change.
 */
package com.raldador.bftq.ui.tabmain.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.raldador.bftq.BR
import com.raldador.bftq.R
import com.raldador.bftq.app.AppViewModelFactory
import com.raldador.bftq.databinding.BftqFragmentTab1Binding
import com.raldador.bftq.entity.ChangeBgBean
import com.raldador.bftq.entity.ChangeCityBean
import com.raldador.bftq.entity.ChangeHelperBean
import com.raldador.bftq.entity.ChangeHelperShowBean
import com.raldador.bftq.entity.ChangeLifeBean
import com.raldador.bftq.entity.LifeSuggestion
import com.raldador.bftq.entity.WeatherLifeBean
import com.raldador.bftq.ui.adapter.LifeAdapter
import com.raldador.bftq.ui.city.SelectCityActivity
import com.raldador.bftq.ui.setting.SettingActivity
import com.raldador.bftq.utils.MyThreadPool
import com.raldador.bftq.utils.TimeUtils
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import me.goldze.mvvmhabit.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class Tab1Fragment : BaseFragment<BftqFragmentTab1Binding, Tab1ViewModel>() {

    /**
     * Last life-suggestion response. It stays null until weatherLifeLiveData first emits, so a
     * setLife call before then builds every card with a null desc.
     */
    var weatherLifeBean: WeatherLifeBean? = null
    /**
     * Created with the fragment rather than with the view, so each run of initViewObservable
     * reattaches this same adapter to rv.
     */
    val adapter = LifeAdapter()

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.bftq_fragment_tab1
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): Tab1ViewModel {
        val factory = AppViewModelFactory.getInstance(requireActivity().application)
        // The factory comes from the application and the provider is scoped to this fragment, so
        // the view model outlives configuration changes but not the fragment itself.
        return ViewModelProviders.of(this, factory)[Tab1ViewModel::class.java]
    }


    /**
     * No threadMode is given, so EventBus calls these handlers on the posting thread, and events
     * that touch binding views must be posted from the main thread. Index 2 resolves to drawable
     * bftq_bg2. An unknown name gives id 0, which setBackgroundResource treats as removing the
     * background.
     */
    @Subscribe
    fun changeBg(changeBgBean: ChangeBgBean) {
        val bgIndex = MMKV.defaultMMKV().decodeInt("BftqBg", 0)
        val identifier =
            resources.getIdentifier("bftq_bg$bgIndex", "drawable", requireContext().packageName)
        binding.ll.setBackgroundResource(identifier)
    }

    @Subscribe
    fun changeHelper(changeHelperBean: ChangeHelperBean) {
        setHelper()

    }

    @Subscribe
    fun changeCity(changeCityBean: ChangeCityBean) {
        // An empty or missing city skips the query and leaves the current data on screen.
        val bftqCity = MMKV.defaultMMKV().decodeString("BftqCity", "")
        if (bftqCity != null && bftqCity.isNotEmpty()) {
            viewModel.getWeatherInfo(bftqCity)
        }

    }

    fun setHelper() {
        // Index 1 becomes mipmap bftq_ic_helper1. Default 0 is used when the key was never
        // written.
        val helperIndex = MMKV.defaultMMKV().decodeInt("BftqHelper", 0)
        val identifier =
            resources.getIdentifier("bftq_ic_helper$helperIndex", "mipmap", requireContext().packageName)
        binding.ivHelper.setImageResource(identifier)

    }

    @Subscribe
    fun changeLife(changeLifeBean: ChangeLifeBean) {
        setLife()

    }


    @Subscribe
    fun changeHelperShow(changeHelperShowBean: ChangeHelperShowBean) {
        // Visible by default. initViewObservable applies the same rule at startup, so the two must
        // stay in step. Both container and image use GONE so they take no layout space.
        val bftqHelperShow = MMKV.defaultMMKV().decodeBool("BftqHelperShow", true)
        if (bftqHelperShow) {
            binding.rlHelper.visibility = View.VISIBLE
            binding.ivHelper.visibility = View.VISIBLE
        } else {
            binding.rlHelper.visibility = View.GONE
            binding.ivHelper.visibility = View.GONE
        }
    }

    fun setLife() {
        // When the key is absent, decodeStringSet returns the empty HashSet given here, so the
        // adds below operate on that mutable default.
        var bftqLifeSet = MMKV.defaultMMKV().decodeStringSet("BftqLifeSet", HashSet())
        val isFirstSaveLife = MMKV.defaultMMKV().decodeBool("BftqIsFirstSaveLife", true)
        if (bftqLifeSet != null) {
            // All 17 keys, BftqLife0 to BftqLife16, are seeded and saved only when the stored set
            // is empty and the first-save flag reads true. This method reads that flag but never
            // writes it.
            if (bftqLifeSet.isEmpty()&&isFirstSaveLife) {
                bftqLifeSet.add("BftqLife0")
                bftqLifeSet.add("BftqLife1")
                bftqLifeSet.add("BftqLife2")
                bftqLifeSet.add("BftqLife3")
                bftqLifeSet.add("BftqLife4")
                bftqLifeSet.add("BftqLife5")
                bftqLifeSet.add("BftqLife6")
                bftqLifeSet.add("BftqLife7")
                bftqLifeSet.add("BftqLife8")
                bftqLifeSet.add("BftqLife9")
                bftqLifeSet.add("BftqLife10")
                bftqLifeSet.add("BftqLife11")
                bftqLifeSet.add("BftqLife12")
                bftqLifeSet.add("BftqLife13")
                bftqLifeSet.add("BftqLife14")
                bftqLifeSet.add("BftqLife15")
                bftqLifeSet.add("BftqLife16")
                MMKV.defaultMMKV().encode("BftqLifeSet",bftqLifeSet)
            }
        }
        // Only the first result and its first suggestion entry feed the tips text, the air text
        // and every card.
        val results = weatherLifeBean?.results?.get(0)
        val suggestion = results?.suggestion?.get(0)
        binding.tvTips.setText(results?.suggestion?.get(0)?.air_pollution?.details)
        binding.tvAirQuality.text = "空气指数 ${suggestion?.air_pollution?.brief}"
        // Cards are appended in key order 0 to 16, not in set order. For example, a set of
        // {BftqLife3, BftqLife0} yields the key-0 card and then the key-3 card. Each key maps to
        // one image, one title and one brief field of suggestion.
        val list = ArrayList<LifeSuggestion>()
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife0")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_kt
            lifeSuggestion.title="空调"
            lifeSuggestion.desc=suggestion?.ac?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife1")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_kqwr
            lifeSuggestion.title="空气污染"
            lifeSuggestion.desc=suggestion?.air_pollution?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife2")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_ls
            lifeSuggestion.title="晾晒"
            lifeSuggestion.desc=suggestion?.airing?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife3")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_gm
            lifeSuggestion.title="过敏"
            lifeSuggestion.desc=suggestion?.allergy?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife4")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_pj
            lifeSuggestion.title="啤酒"
            lifeSuggestion.desc=suggestion?.beer?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife5")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_hc
            lifeSuggestion.title="划船"
            lifeSuggestion.desc=suggestion?.boating?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife6")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_xc
            lifeSuggestion.title="洗车"
            lifeSuggestion.desc=suggestion?.car_washing?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife7")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_ssd
            lifeSuggestion.title="舒适度"
            lifeSuggestion.desc=suggestion?.comfort?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife8")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_dy
            lifeSuggestion.title="钓鱼"
            lifeSuggestion.desc=suggestion?.fishing?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife9")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_gm
            lifeSuggestion.title="感冒"
            lifeSuggestion.desc=suggestion?.flu?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife10")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_ffz
            lifeSuggestion.title="放风筝"
            lifeSuggestion.desc=suggestion?.kiteflying?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife11")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_lk
            lifeSuggestion.title="路况"
            lifeSuggestion.desc=suggestion?.road_condition?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife12")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_gw
            lifeSuggestion.title="购物"
            lifeSuggestion.desc=suggestion?.shopping?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife13")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_yd
            lifeSuggestion.title="运动"
            lifeSuggestion.desc=suggestion?.sport?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife14")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_fs
            lifeSuggestion.title="防晒"
            lifeSuggestion.desc=suggestion?.sunscreen?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife15")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_yusan
            lifeSuggestion.title="雨伞"
            lifeSuggestion.desc=suggestion?.umbrella?.brief
            list.add(lifeSuggestion)
        }
        if (bftqLifeSet!=null&&bftqLifeSet.contains("BftqLife16")){
            val lifeSuggestion = LifeSuggestion()
            lifeSuggestion.imgRes=R.mipmap.bftq_life_zwx
            lifeSuggestion.title="紫外线"
            lifeSuggestion.desc=suggestion?.uv?.brief
            list.add(lifeSuggestion)
        }
        // The whole list is replaced, so a category dropped from the set disappears on the next
        // call.
        adapter.setList(list)
        adapter.notifyDataSetChanged()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Paired with the unregister in onDestroyView, so the subscription spans the view's
        // lifetime and matches the binding these handlers use.
        EventBus.getDefault().register(this)

        // Same visibility rule as changeHelperShow, applied once when the view is set up.
        var bftqHelperShow = MMKV.defaultMMKV().decodeBool("BftqHelperShow", true)
        if (bftqHelperShow) {
            binding.rlHelper.visibility = View.VISIBLE
            binding.ivHelper.visibility = View.VISIBLE
        } else {
            binding.rlHelper.visibility = View.GONE
            binding.ivHelper.visibility = View.GONE
        }

        val bgIndex = MMKV.defaultMMKV().decodeInt("BftqBg", 0)
        // Same drawable naming as changeBg. The id is applied to ll after the click listeners are
        // set.
        val id =
            resources.getIdentifier("bftq_bg$bgIndex", "drawable", requireContext().packageName)

        binding.ivSetting.setOnClickListener {

            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        binding.ivAdd.setOnClickListener {
            startActivity(Intent(requireContext(), SelectCityActivity::class.java))
        }
        binding.tvCity.setOnClickListener {
            startActivity(Intent(requireContext(), SelectCityActivity::class.java))
        }
        binding.ll.setBackgroundResource(id)
        setHelper()
        binding.tvDate.text = TimeUtils.todayFormatted

        viewModel.threeDayWeatherBeanLiveData.observe(viewLifecycleOwner) {
            // Daily index 0 is today and index 1 is tomorrow.
            val dailyToday = it.results?.get(0)?.daily?.get(0)
            val dailyTomorrow = it.results?.get(0)?.daily?.get(1)

            binding.tvWind.text = "${dailyToday?.wind_direction}风 ${dailyToday?.wind_scale}级"
            binding.tvWeather.text = dailyToday?.text_day
            // The icon name is built from code_day. For example, code 4 gives mipmap
            // bftq_weather_big4. The header image and the today row both use this big icon.
            val identifier1 = resources.getIdentifier(
                "bftq_weather_big${dailyToday?.code_day}",
                "mipmap",
                requireContext().packageName
            )
            binding.ivWeather.setImageResource(identifier1)

            binding.tvTodayWeather.text = dailyToday?.text_day
            val identifier2 = resources.getIdentifier(
                "bftq_weather_big${dailyToday?.code_day}",
                "mipmap",
                requireContext().packageName
            )
            binding.ivTodayWeather.setImageResource(identifier2)

            // A low of 12 and a high of 20 show as 12°~20°.
            binding.tvTodayWd.text = "${dailyToday?.low}°~${dailyToday?.high}°"
            binding.tvTomorrowWeather.text = dailyTomorrow?.text_day
            binding.ivTomorrowWeather.setImageResource(
                resources.getIdentifier(
                    "bftq_weather_big${dailyTomorrow?.code_day}",
                    "mipmap",
                    requireContext().packageName
                )
            )
            binding.tvTomorrowWd.text = "${dailyTomorrow?.low}°~${dailyTomorrow?.high}°"

        }

        viewModel.currentWeatherLiveData.observe(viewLifecycleOwner) {
            val results = it.results?.get(0)
            // A missing location name shows as empty text.
            binding.tvCity.setText(results?.location?.name ?: "")
            binding.tvTemperature.setText(results?.now?.temperature + "°")
        }

        viewModel.weatherLifeLiveData.observe(viewLifecycleOwner) {
            // The bean is cached before setLife runs, because setLife reads this field rather than
            // the emitted value. Later ChangeLifeBean events reuse the cached bean without a new
            // query.
            weatherLifeBean = it
            setLife()
        }

        val bftqCity = MMKV.defaultMMKV().decodeString("BftqCity", "")
        if (bftqCity != null && bftqCity.isNotEmpty()) {
            // getWeatherInfo receives either this saved city string or, in the branch below, an IP
            // string or the fallback name.
            viewModel.getWeatherInfo(bftqCity)
        } else {
            // No saved city: look up the public IP off the main thread and query with it
            MyThreadPool.threadPool.execute {
                val publicIPAddress = getPublicIPAddress()
                // Because of activity?., the query is silently dropped if the fragment is detached
                // by the time the lookup returns.
                activity?.runOnUiThread {
                    viewModel.getWeatherInfo(publicIPAddress)
                }
            }

        }

        // Four cards per row.
        binding.rv.layoutManager = GridLayoutManager(context,4)

        binding.rv.adapter=adapter
    }


    override fun onDestroyView() {
        // The subscriber is unregistered before the base class tears the view down, so no further
        // event reaches the binding through EventBus.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    // Falls back to "beijing" when the public IP can't be fetched
    private fun getPublicIPAddress(): String {
        // Remains null if any step below throws.
        var ipAddress: String? = null
        try {
            val url = URL("https://ipinfo.io/ip")
            val connection = url.openConnection()
            // The 5000 ms connect and read timeouts bound how long the pool thread waits on the
            // lookup.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            val reader = BufferedReader(InputStreamReader(connection.inputStream))
            // use closes the reader even if readLine throws. Only the first line of the response
            // is kept.
            reader.use { ipAddress = it.readLine() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // TextUtils.isEmpty covers both null and an empty first line, so the !! is reached only
        // with a non-empty value.
        return if (TextUtils.isEmpty(ipAddress)) "beijing" else ipAddress!!
    }
}
