package app.migration

import android.content.Context
import app.crypto2.AppVersion
import app.source.GlobalBackupStore
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The migrations newer than the version the last launch ran run in version order, then the running
 * version is kept for the next launch.
 */
@RunWith(RobolectricTestRunner::class)
class AppMigrationChainTest {
    /**
     * Versions of the migrations that ran, in run order.
     */
    private val ran = mutableListOf<String>()
    private fun step(version: String) = Completable.fromAction { ran += version }

    @Test
    fun theMigrationsNewerThanTheLastLaunchRunAndTheRunningVersionIsKept() {
        val settings = GlobalBackupStore(RuntimeEnvironment.getApplication().getSharedPreferences("SmartPianistPrefs", Context.MODE_PRIVATE))
        // This is the version the last launch ran, so its own migration, 3.1.0, is not newer and
        // is skipped.
        settings.saveAppVersion(AppVersion.parseOrThrow("3.1.0.0")).blockingAwait()
        val chain = AppMigrationChain(
            AppVersion("3.3.2", "7"), settings,
            object : AppMigration110 { override fun migrate() = step("1.1.0") },
            object : AppMigration241 { override fun migrate() = step("2.4.1") },
            object : AppMigration300 { override fun migrate() = step("3.0.0") },
            object : AppMigration310 { override fun migrate() = step("3.1.0") },
            object : AppMigration330 { override fun migrate() = step("3.3.0") },
            object : AppMigration332 { override fun migrate() = step("3.3.2") }
        )

        chain.migrate().blockingAwait()

        assertEquals(listOf("3.3.0", "3.3.2"), ran)
        // The running AppVersion("3.3.2", "7") replaces the saved 3.1.0.0.
        assertEquals(AppVersion("3.3.2", "7"), settings.settings.lastAppVersion)
    }
}
