package com.raldador.bftq

import com.raldador.bftq.entity.ChangeCityBean
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeWeatherTest : HomeTestBase() {
    @Test
    fun savedCityWeatherShowsOnHome() {
        MMKV.defaultMMKV().encode("BftqCity", "上海")
        val home = launchHome()
        assertEquals("上海", home.text(R.id.tvCity))
        assertEquals("10°", home.text(R.id.tvTemperature))
        assertEquals("小雨", home.text(R.id.tvWeather))
        assertEquals("东风 2级", home.text(R.id.tvWind))
        assertEquals("空气指数 85", home.text(R.id.tvAirQuality))
        assertEquals("小雨", home.text(R.id.tvTodayWeather))
        assertEquals("7°~12°", home.text(R.id.tvTodayWd))
        assertEquals("阴", home.text(R.id.tvTomorrowWeather))
        assertEquals("6°~11°", home.text(R.id.tvTomorrowWd))
        assertEquals(R.mipmap.bftq_weather_big13, home.imageRes(R.id.ivWeather))
        assertEquals(R.mipmap.bftq_weather_big13, home.imageRes(R.id.ivTodayWeather))
        assertEquals(R.mipmap.bftq_weather_big9, home.imageRes(R.id.ivTomorrowWeather))
    }

    @Test
    fun withNoSavedCityTheFallbackBeijingShows() {
        val home = launchHome()
        assertEquals("北京", home.text(R.id.tvCity))
        assertEquals("1°", home.text(R.id.tvTemperature))
        assertEquals("多云", home.text(R.id.tvTomorrowWeather))
    }

    @Test
    fun unknownCityLeavesTheScreenAsItWas() {
        MMKV.defaultMMKV().encode("BftqCity", "Shanghai")
        val home = launchHome()
        MMKV.defaultMMKV().encode("BftqCity", "Atlantis")
        EventBus.getDefault().post(ChangeCityBean())
        settle()
        assertEquals("上海", home.text(R.id.tvCity))
        assertEquals("10°", home.text(R.id.tvTemperature))
        assertEquals("6°~11°", home.text(R.id.tvTomorrowWd))
    }
}
