package jp.co.dalratix.smartpianist.databinding

import android.view.LayoutInflater
import android.view.View
import jp.co.dalratix.smartpianist.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    private fun inflate(layout: Int): View =
        LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null)

    @Test
    fun portraitLayoutGivesItsBindingTheViews() {
        val root = inflate(R.layout.fragment_connection_wizard)
        assertEquals("layout/fragment_connection_wizard_0", root.tag)
        val binding = FragmentConnectionWizardBindingImpl(null, root)
        assertSame(binding, root.getTag(R.id.dataBinding))
        assertSame(root, binding.rootLayout)
        val buttons = listOf(binding.to1Button, binding.to2Button, binding.to3Button, binding.button)
        assertEquals(4, buttons.toSet().size)
        buttons.forEach { assertSame(it, root.findViewById(it.id)) }
        // found by the literal id the binding class holds, which public_ids.xml pins
        assertEquals(0x7f09042c, binding.recyclerView.id)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeVariantGivesItsBindingTheViewsItHas() {
        val root = inflate(R.layout.fragment_balance)
        assertEquals("layout-land/fragment_balance_0", root.tag)
        val binding = FragmentBalanceBindingLandImpl(null, root)
        assertSame(root, binding.frameContainer)
        // the landscape form has no scroll view
        assertNull(binding.horizontalscrollview)
        // the header and the part area in the right panel, the part columns in the part area
        assertSame(root, binding.rightPanel.parent)
        listOf(binding.dividerView, binding.relativeContainer).forEach { assertSame(binding.rightPanel, it.parent) }
        assertSame(binding.relativeContainer, binding.leftPanel.parent)
        // the tag that found the untagged-by-id view is cleared once bound
        assertNull(binding.rightPanel.tag)
    }
}
