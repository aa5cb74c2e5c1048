package com.raldador.bftq

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not a test (the default run skips it): starts the weather stand-in,
 * points the app at it, opens the launcher, prints what home shows and saves a screenshot to
 * target/home.png. -Dcity=<name> saves that city first, as the city picker would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHome : HomeTestBase() {
    @Test
    fun start() {
        System.getProperty("city")?.let { MMKV.defaultMMKV().encode("BftqCity", it) }
        val home = launchHome()
        val root = home.requireActivity().window.decorView
        for (id in listOf(R.id.tvCity, R.id.tvDate, R.id.tvTemperature, R.id.tvWeather, R.id.tvWind,
                R.id.tvAirQuality, R.id.tvTodayWeather, R.id.tvTodayWd, R.id.tvTomorrowWeather,
                R.id.tvTomorrowWd, R.id.tvTips)) {
            println(root.resources.getResourceEntryName(id) + ": " + root.find<TextView>(id).text)
        }
        home.cards().forEach { println("card: $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/home.png")
    }
}
