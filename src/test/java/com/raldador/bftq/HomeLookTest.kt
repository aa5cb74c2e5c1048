/*
 * Checks that home's look follows stored settings. Posting ChangeBgBean or ChangeHelperBean after
 * writing BftqBg or BftqHelper swaps the shown drawable, and home coming back from the back stack
 * still takes events on its recreated view.
 */
package com.raldador.bftq

import android.view.View
import androidx.fragment.app.Fragment
import com.raldador.bftq.entity.ChangeBgBean
import com.raldador.bftq.entity.ChangeHelperBean
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeLookTest : HomeTestBase() {
    @Test
    fun changeBgBeanShowsTheStoredBackground() {
        val ll = launchHome().find<View>(R.id.ll)
        // With nothing stored, background index 0 is shown; storing 2 then posting gives bftq_bg2.
        assertEquals(R.drawable.bftq_bg0, shadowOf(ll.background).createdFromResId)
        MMKV.defaultMMKV().encode("BftqBg", 2)
        EventBus.getDefault().post(ChangeBgBean())
        assertEquals(R.drawable.bftq_bg2, shadowOf(ll.background).createdFromResId)
    }

    @Test
    fun changeHelperBeanShowsTheStoredHelper() {
        val home = launchHome()
        assertEquals(R.mipmap.bftq_ic_helper0, home.imageRes(R.id.ivHelper))
        MMKV.defaultMMKV().encode("BftqHelper", 1)
        EventBus.getDefault().post(ChangeHelperBean())
        assertEquals(R.mipmap.bftq_ic_helper1, home.imageRes(R.id.ivHelper))
    }

    @Test
    fun homeBackFromTheBackStackTakesEventsOnItsNewView() {
        val home = launchHome()
        val fragments = home.parentFragmentManager
        fragments.beginTransaction().replace(R.id.flContent, Fragment()).addToBackStack(null).commit()
        fragments.executePendingTransactions()
        // While replaced, home is expected to be off the bus, so no event reaches its destroyed
        // view.
        assertFalse(EventBus.getDefault().isRegistered(home))
        fragments.popBackStackImmediate()
        // Lets the recreated view and its work finish before the event is posted, so the post
        // meets the new view.
        settle()
        MMKV.defaultMMKV().encode("BftqBg", 2)
        EventBus.getDefault().post(ChangeBgBean())
        assertEquals(R.drawable.bftq_bg2, shadowOf(home.find<View>(R.id.ll).background).createdFromResId)
    }
}
