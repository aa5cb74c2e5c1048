package com.raldador.bftq

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.bftq.data.DemoRepository
import com.raldador.bftq.ui.tabmain.TabBarActivity
import com.raldador.bftq.ui.tabmain.fragment.Tab1Fragment
import com.raldador.bftq.utils.MyThreadPool
import java.util.concurrent.ThreadPoolExecutor
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weather.WeatherServer

/** Starts the weather stand-in, points the app at it and launches the app as its users do. */
@RunWith(RobolectricTestRunner::class)
abstract class HomeTestBase {
    private lateinit var server: WeatherServer
    private val homes = ArrayList<Tab1Fragment>()

    @Before
    fun startWeatherStandIn() {
        server = WeatherServer.start()
        System.setProperty(DemoRepository.BASE_SETTING, server.baseUrl())
    }

    @After
    fun stopWeatherStandIn() {
        settle()
        homes.forEach { if (EventBus.getDefault().isRegistered(it)) EventBus.getDefault().unregister(it) }
        server.stop()
    }

    /** Opens the launcher activity and lets its work finish; returns the home fragment. */
    fun launchHome(): Tab1Fragment {
        val activity = Robolectric.buildActivity(TabBarActivity::class.java).setup().get()
        settle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.flContent) as Tab1Fragment
        homes.add(home)
        return home
    }

    /** Runs the main looper until it and the app's thread pool have been quiet for a while. */
    fun settle() {
        val pool = MyThreadPool.threadPool as ThreadPoolExecutor
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        val deadline = System.currentTimeMillis() + 20_000
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            looper.idle()
            Thread.sleep(30)
            quiet = if (pool.activeCount == 0 && looper.isIdle) quiet + 1 else 0
        }
    }

    fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

    fun <T : View> Tab1Fragment.find(id: Int): T = requireView().find(id)

    fun Tab1Fragment.text(id: Int): String = find<TextView>(id).text.toString()

    fun Tab1Fragment.imageRes(id: Int): Int =
        shadowOf(find<ImageView>(id).drawable).createdFromResId

    /** The titles and briefs of home's life cards, as bound on screen. */
    fun Tab1Fragment.cards(): List<String> = find<RecyclerView>(R.id.rv).items().map {
        it.find<TextView>(R.id.tvTitle).text.toString() + ":" + it.find<TextView>(R.id.tvDesc).text
    }

    /** Every item of the list, laid out on a page tall enough for all of them. */
    fun RecyclerView.items(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(left, top, right, top + 5000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** The activity that this one started last, opened as the system would. */
    fun <T : Activity> Activity.next(type: Class<T>): T {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
