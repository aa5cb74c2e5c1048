/*
 * Checks home's weather against the answers of the test's WeatherServer. It covers a saved city's
 * full forecast, the fallback city when none is saved, an unknown city leaving the old screen in
 * place, and leaving home while the IP lookup hangs.
 */
package com.raldador.bftq

import com.raldador.bftq.entity.ChangeCityBean
import com.raldador.bftq.ui.tabmain.TabBarActivity
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class HomeWeatherTest : HomeTestBase() {
    @Test
    fun savedCityWeatherShowsOnHome() {
        MMKV.defaultMMKV().encode("BftqCity", "上海")
        val home = launchHome()
        assertEquals("上海", home.text(R.id.tvCity))
        assertEquals("10°", home.text(R.id.tvTemperature))
        assertEquals("小雨", home.text(R.id.tvWeather))
        assertEquals("东风 2级", home.text(R.id.tvWind))
        assertEquals("空气指数 良", home.text(R.id.tvAirQuality))
        assertEquals("小雨", home.text(R.id.tvTodayWeather))
        // Today's range reads low°~high°, so a low of 7 and a high of 12 give 7°~12°.
        assertEquals("7°~12°", home.text(R.id.tvTodayWd))
        assertEquals("阴", home.text(R.id.tvTomorrowWeather))
        assertEquals("6°~11°", home.text(R.id.tvTomorrowWd))
        // The current and today's icons are expected to match each other, and tomorrow's to
        // differ.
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
        // The stored text is a pinyin name, but the screen shows the server's location name, as
        // checked after the change below.
        MMKV.defaultMMKV().encode("BftqCity", "Shanghai")
        val home = launchHome()
        MMKV.defaultMMKV().encode("BftqCity", "Atlantis")
        // The fetch for Atlantis fails, so Tab1ViewModel posts nothing and the earlier values stay
        // on screen.
        EventBus.getDefault().post(ChangeCityBean())
        settle()
        assertEquals("上海", home.text(R.id.tvCity))
        assertEquals("10°", home.text(R.id.tvTemperature))
        assertEquals("6°~11°", home.text(R.id.tvTomorrowWd))
    }

    @Test
    fun leavingHomeDuringTheIpLookupDoesNotCrash() {
        val screenGone = CountDownLatch(1)
        // Opening and then closing a socket leaves a port that nothing listens on, so connections
        // to it are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val crashes = ArrayList<Throwable>()
        val proxies = ProxySelector.getDefault()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The lookup waits until home is gone, then meets a refused connection and uses beijing.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> {
                // Holds the lookup's thread until the activity is destroyed, for at most 20
                // seconds.
                screenGone.await(20, TimeUnit.SECONDS)
                return listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", closedPort)))
            }

            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
        })
        // Uncaught exceptions on background threads are collected here for the final assertion
        // instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // Takes the activity all the way to destroyed while the lookup is still held.
            Robolectric.buildActivity(TabBarActivity::class.java).setup().pause().stop().destroy()
            screenGone.countDown()
            settle()
        } finally {
            // Restores the global proxy and crash handler, so later tests connect directly and
            // crash as usual.
            ProxySelector.setDefault(proxies)
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
