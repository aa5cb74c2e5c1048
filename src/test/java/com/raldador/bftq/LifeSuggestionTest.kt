/*
 * Checks the life suggestion flow. A first run shows all seventeen cards and stores seventeen keys
 * in BftqLifeSet. The settings switch hides and shows home's helper. Deselecting entries in the
 * picker narrows both the stored set and home's grid, and clearing every entry leaves no cards
 * even after a relaunch.
 */
package com.raldador.bftq

import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.raldador.bftq.ui.setting.LifeSettingActivity
import com.raldador.bftq.ui.setting.SettingActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class LifeSuggestionTest : HomeTestBase() {
    @Test
    fun firstRunShowsAllSeventeenCardsAndTheTips() {
        MMKV.defaultMMKV().encode("BftqCity", "上海")
        val cards = launchHome().run {
            assertEquals("气象条件有利于空气污染物扩散。", text(R.id.tvTips))
            cards()
        }
        assertEquals(17, cards.size)
        assertEquals("空调:较少开启", cards[0])
        assertEquals("感冒:少发", cards[9])
        assertEquals("紫外线:最弱", cards[16])
        // All seventeen keys are stored on first run, so the picker later opens fully selected.
        assertEquals(17, MMKV.defaultMMKV().decodeStringSet("BftqLifeSet", null).size)
    }

    @Test
    fun helperSwitchHidesAndShowsHomesHelper() {
        val home = launchHome()
        home.find<View>(R.id.ivSetting).performClick()
        val settings = home.requireActivity().next(SettingActivity::class.java)
        val switch = settings.find<Switch>(R.id.switchHelper)
        assertTrue(switch.isChecked)
        switch.performClick()
        assertEquals(View.GONE, home.find<View>(R.id.rlHelper).visibility)
        // A freshly launched home reads the stored switch value too.
        assertEquals(View.GONE, launchHome().find<View>(R.id.ivHelper).visibility)
        switch.performClick()
        assertEquals(View.VISIBLE, home.find<View>(R.id.ivHelper).visibility)
        settings.find<View>(R.id.ivBack).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun pickerRoundTripRebuildsHomesGrid() {
        MMKV.defaultMMKV().encode("BftqCity", "上海")
        val home = launchHome()
        home.find<View>(R.id.ivSetting).performClick()
        val settings = home.requireActivity().next(SettingActivity::class.java)
        settings.find<View>(R.id.rlGoto).performClick()
        val picker = settings.next(LifeSettingActivity::class.java)
        val entries = picker.find<RecyclerView>(R.id.rv).items()
        assertEquals(17, entries.size)
        assertTrue(entries.all { it.isSelected })
        // Tapping entries 1 through 15 deselects them and leaves 0 and 16, whose keys are
        // BftqLife0 and BftqLife16.
        entries.subList(1, 16).forEach { it.performClick() }
        settle()
        assertEquals(listOf(true, false, true), listOf(0, 1, 16).map { picker.find<RecyclerView>(R.id.rv).items()[it].isSelected })
        // Leaving the picker is what saves the set and rebuilds home's grid, with no relaunch
        // needed.
        picker.find<View>(R.id.ivBack).performClick()
        assertEquals(setOf("BftqLife0", "BftqLife16"), MMKV.defaultMMKV().decodeStringSet("BftqLifeSet", null))
        assertEquals(listOf("空调:较少开启", "紫外线:最弱"), home.cards())
    }

    @Test
    fun clearingEveryEntryLeavesHomeWithNoCardsAlsoAfterRestart() {
        val home = launchHome()
        // Opened directly rather than through the settings screen.
        val picker = Robolectric.buildActivity(LifeSettingActivity::class.java).setup().get()
        picker.find<RecyclerView>(R.id.rv).items().forEach { it.performClick() }
        // finish alone, without the back button, is enough for the emptied set to reach home.
        picker.finish()
        assertEquals(emptyList<String>(), home.cards())
        // An empty stored set must stay empty after a restart rather than fall back to all
        // seventeen cards.
        assertEquals(emptyList<String>(), launchHome().cards())
    }
}
