package com.raldador.bftq.ui.tabmain.fragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.raldador.bftq.data.DemoRepository
import com.raldador.bftq.entity.CurrentWeatherBean
import com.raldador.bftq.entity.ThreeDayWeatherBean
import com.raldador.bftq.entity.WeatherLifeBean
import com.raldador.bftq.utils.MyThreadPool
import me.goldze.mvvmhabit.base.BaseViewModel

class Tab1ViewModel(application: Application, repository: DemoRepository) :
    BaseViewModel<DemoRepository>(application, repository) {
    val currentWeatherLiveData = MutableLiveData<CurrentWeatherBean>()
    val threeDayWeatherBeanLiveData = MutableLiveData<ThreeDayWeatherBean>()
    val weatherLifeLiveData = MutableLiveData<WeatherLifeBean>()

    /**
     * Fetches the current weather, three days of forecast and the life suggestions for location
     * off the main thread. Where a fetch fails, it and the ones after it post nothing, so the
     * screen keeps what it showed.
     */
    fun getWeatherInfo(location: String) {
        MyThreadPool.threadPool.execute {
            try {
                currentWeatherLiveData.postValue(model.getCurrentWeather(location))
                threeDayWeatherBeanLiveData.postValue(model.getThreeDayWeather(location))
                weatherLifeLiveData.postValue(model.getWeatherLife(location))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
