/*
 * Robolectric checks that the app starts and that its generated binding code works. One test
 * launches home and compares its date with TimeUtils. One inflates eight generated bindings and
 * checks that each text view sits under its root. One walks ten layouts through
 * DataBinderMapperImpl, matching tags to layout ids, and then probes its failure paths: a
 * mismatched tag, a missing tag, an unknown layout and an unknown BR id.
 */
package com.raldador.bftq

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.raldador.bftq.databinding.ZjkComRaldadorBftqZjkYfthox23ActivityBapjla0Binding
import com.raldador.bftq.databinding.ZjkComRaldadorBftqZjkYfthox23ActivityYdufic2Binding
import com.raldador.bftq.databinding.ZjkComRaldadorBftqZjkYipqfo14ActivityDnqdxb1Binding
import com.raldador.bftq.databinding.ZjkComRaldadorBftqZjkYipqfo14ActivityMxefec2Binding
import com.raldador.bftq.databinding.ZjkComRaldadorBftqZjkYipqfo14ActivityUuakua0Binding
import com.raldador.bftq.databinding.ZjkComRaldadorBftqZjkZvqcuk10ActivityDmbwqb1Binding
import com.raldador.bftq.databinding.ZjkComRaldadorBftqZjkZvqcuk10ActivityRqoiqa0Binding
import com.raldador.bftq.databinding.ZjkComRaldadorBftqZjkZvqcuk10ActivityVqeamc2Binding
import com.raldador.bftq.utils.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class AppStartTest : HomeTestBase() {
    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun launcherOpensOnHome() {
        val home = launchHome()
        // Being resumed is not enough; isShown also needs the view attached with every ancestor
        // visible.
        assertTrue(home.isResumed && home.requireView().isShown)
        // Compares against TimeUtils when the assertion runs rather than against a fixed string,
        // since the text depends on today's date.
        assertEquals(TimeUtils.todayFormatted, home.text(R.id.tvDate))
    }

    @Test
    fun zjkBindingsInflateAndBind() {
        val parent = FrameLayout(context)
        // The first seven inflate attached to parent, so they become its children 0 to 6 in order;
        // the eighth inflates with no parent and stays detached.
        val bound = listOf(
            ZjkComRaldadorBftqZjkYfthox23ActivityBapjla0Binding.inflate(inflater, parent, true).let { it.root to it.tvTextHnivgi },
            ZjkComRaldadorBftqZjkYfthox23ActivityYdufic2Binding.inflate(inflater, parent, true).let { it.root to it.tvTextRvedxr },
            ZjkComRaldadorBftqZjkYipqfo14ActivityDnqdxb1Binding.inflate(inflater, parent, true).let { it.root to it.tvTextPfpglf },
            ZjkComRaldadorBftqZjkYipqfo14ActivityMxefec2Binding.inflate(inflater, parent, true).let { it.root to it.tvTextQbexxe },
            ZjkComRaldadorBftqZjkYipqfo14ActivityUuakua0Binding.inflate(inflater, parent, true).let { it.root to it.tvTextBdkmte },
            ZjkComRaldadorBftqZjkZvqcuk10ActivityDmbwqb1Binding.inflate(inflater, parent, true).let { it.root to it.tvTextAjfmyb },
            ZjkComRaldadorBftqZjkZvqcuk10ActivityRqoiqa0Binding.inflate(inflater, parent, true).let { it.root to it.tvTextGjnqjd },
            ZjkComRaldadorBftqZjkZvqcuk10ActivityVqeamc2Binding.inflate(inflater).let { it.root to it.tvTextBerxjk }
        )
        // Each pair is a binding's root and its one text view, which must be a direct child of
        // that root.
        bound.forEachIndexed { i, (root, text) ->
            assertSame(root, text.parent)
            if (i < 7) assertSame(root, parent.getChildAt(i))
        }
        // bind on a view that lacks the required child throws instead of binding null fields.
        val missing = assertThrows(NullPointerException::class.java) {
            ZjkComRaldadorBftqZjkYfthox23ActivityBapjla0Binding.bind(LinearLayout(context))
        }
        // The message ends with the resource name of the missing view.
        assertTrue(missing.message!!.endsWith("tv_text_hnivgi"))
    }

    @Test
    fun dataBinderMapperBindsTenLayoutsByTag() {
        val mapper = DataBinderMapperImpl()
        val layouts = listOf(
            R.layout.bftq_activity_edit_event, R.layout.bftq_activity_event_list,
            R.layout.bftq_activity_life_setting, R.layout.bftq_activity_select_city,
            R.layout.bftq_activity_setting, R.layout.bftq_activity_tab_bar, R.layout.bftq_fragment_tab1,
            R.layout.bftq_fragment_tab2, R.layout.bftq_fragment_tab3, R.layout.bftq_fragment_tab4
        )
        for (layout in layouts) {
            // Data binding tags each layout root as layout/<entry name>_0; for example,
            // bftq_fragment_tab1 gets layout/bftq_fragment_tab1_0.
            val tag = "layout/" + context.resources.getResourceEntryName(layout) + "_0"
            assertEquals(layout, mapper.getLayoutId(tag))
            val root = inflater.inflate(layout, null)
            assertEquals(tag, root.tag)
            // Through the data binding runtime, which finds the layout by the root's tag.
            assertSame(root, DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(root)!!.root)
        }
        val wrong = inflater.inflate(R.layout.bftq_activity_setting, null)
        // A root tagged for a different layout than the one asked for is refused with
        // IllegalArgumentException.
        wrong.tag = "layout/bftq_activity_tab_bar_0"
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, wrong, R.layout.bftq_activity_setting)
        }
        // With no tag at all, the mapper can't confirm the layout and throws a RuntimeException.
        wrong.tag = null
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, wrong, R.layout.bftq_activity_setting) }
        // A layout outside the mapper's table gets null rather than an exception, and getLayoutId
        // answers 0 for its tag.
        assertNull(mapper.getDataBinder(null, wrong, R.layout.bftq_item_life))
        assertEquals(0, mapper.getLayoutId("layout/bftq_item_life_0"))
        assertEquals("viewModel", mapper.convertBrIdToString(BR.viewModel))
        // A BR id the mapper has no name for gives null.
        assertNull(mapper.convertBrIdToString(2))
    }
}
