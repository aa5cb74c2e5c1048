/*
 * Drives SelectCityActivity from home: pick opens it from the given view, types a city, confirms
 * and settles. Confirmed names are trimmed and shown under the server's name, while a blank entry
 * keeps the picker open and stores nothing.
 */
package com.raldador.bftq

import android.view.View
import android.widget.EditText
import com.raldador.bftq.ui.city.SelectCityActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SelectCityTest : HomeTestBase() {
    private fun pick(home: com.raldador.bftq.ui.tabmain.fragment.Tab1Fragment, opener: Int, city: String): SelectCityActivity {
        home.find<View>(opener).performClick()
        val picker = home.requireActivity().next(SelectCityActivity::class.java)
        picker.find<EditText>(R.id.etCity).setText(city)
        picker.find<View>(R.id.tvConfirm).performClick()
        settle()
        return picker
    }

    @Test
    fun choosingCitiesBringsTheirWeatherHome() {
        val home = launchHome()
        assertTrue(pick(home, R.id.ivAdd, "GuangZhou").isFinishing)
        assertEquals("广州", home.text(R.id.tvCity))
        assertEquals("20°", home.text(R.id.tvTemperature))
        // tvCity opens the picker too, and the spaces around the name are trimmed before it is
        // saved.
        pick(home, R.id.tvCity, " 哈尔滨 ")
        assertEquals("哈尔滨", home.text(R.id.tvCity))
        // A new launch reads the saved city, so the choice outlives home.
        assertEquals("哈尔滨", launchHome().text(R.id.tvCity))
    }

    @Test
    fun emptyEntryChangesNothing() {
        val home = launchHome()
        assertFalse(pick(home, R.id.ivAdd, "  ").isFinishing)
        assertEquals("", MMKV.defaultMMKV().decodeString("BftqCity", ""))
        assertEquals("北京", home.text(R.id.tvCity))
    }
}
