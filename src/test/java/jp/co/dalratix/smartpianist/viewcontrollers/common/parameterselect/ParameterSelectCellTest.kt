/*
 * Inflates the parameter-select row layout, sets its tap handlers, and clicks the color image,
 * expecting only the color handler to run.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

import android.view.LayoutInflater
import android.widget.FrameLayout
import jp.co.dalratix.smartpianist.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A parameter row's taps reach the handler of what was tapped. */
@RunWith(RobolectricTestRunner::class)
class ParameterSelectCellTest {
    @Test
    fun aTapOnTheColorImageOpensTheColorAndDeletesNothing() {
        val context = RuntimeEnvironment.getApplication()
        // Inflating against a FrameLayout with attachToRoot false gives the row that parent's
        // layout params without adding the row to it.
        val view = LayoutInflater.from(context).inflate(R.layout.cell_parameterselect, FrameLayout(context), false)
        val cell = ParameterSelectCell(view)
        // Runs the cell's setup step before the handlers are set and before any click.
        cell.awakeFromNib()
        val tapped = mutableListOf<String>()
        cell.onDeleteTapped = { tapped.add("delete") }
        cell.onColorTapped = { tapped.add("color") }

        cell.colorImage!!.performClick()

        // Both handlers write to the same list, so a delete call made along with the color call
        // would show up here.
        assertEquals(listOf("color"), tapped)
    }
}
