/*
 * Checks what Robolectric's merged manifest and resources report: the package name, the launcher
 * activity, and the application label, which must equal the app_name string. It also checks that
 * one activity runs in a process of its own.
 */
package jp.co.dalratix.smartpianist

import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManifestAndResourcesTest {
    @Test
    fun manifestDeclaresTheStartingActivityAsLauncherAndResourcesAreRead() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("jp.co.dalratix.smartpianist", app.packageName)
        // The `!!` fails the test with a NullPointerException before any assertion when no
        // activity declares the launcher intent filter.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("jp.co.dalratix.smartpianist.StartingActivity", launcher.component!!.className)
        val label = app.packageManager.getApplicationLabel(app.applicationInfo).toString()
        assertEquals(app.getString(R.string.app_name), label)
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        // Passes when any declared activity whose name ends in RestartActivity runs in a process
        // whose name ends in ":restart_process". Only the suffix is compared, because the process
        // name carries the package before the colon.
        assertTrue(activities.any { it.name.endsWith(".RestartActivity") && it.processName.endsWith(":restart_process") })
    }
}
