/*
 * Runs, in version order, each migration newer than the stored app version, then saves the current
 * version. migrate defers buildChain, so the stored version is read at subscription time. The save
 * is subscribed only after the last step completes.
 */
package app.migration

import app.crypto2.AppVersion
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.source.SettingsWriter
import io.reactivex.Completable

/**
 * Runs every migration whose version is newer than the stored app version,
 * then stores the current app version.
 */
class AppMigrationChain(
    private val appVersion: AppVersion = InjectorHolder.instance.appVersion,
    private val globalBackupStore: SettingsWriter = InjectorHolder.instance.settingsWriter,
    private val migration110: AppMigration110 = InjectorHolder.instance.appMigration110,
    private val migration241: AppMigration241 = InjectorHolder.instance.appMigration241,
    private val migration300: AppMigration300 = InjectorHolder.instance.appMigration300,
    private val migration310: AppMigration310 = InjectorHolder.instance.appMigration310,
    private val migration330: AppMigration330 = InjectorHolder.instance.appMigration330,
    private val migration332: AppMigration332 = InjectorHolder.instance.appMigration332
) : AppMigration {

    /**
     * Builds one step per known migration, choosing for each whether it runs or is replaced by
     * Completable.complete().
     */
    private fun buildChain(): Completable {
        // With no stored version, steps are compared against DEFAULT_VERSION, so every step newer
        // than it runs.
        val oldVer = globalBackupStore.settings.lastAppVersion
            ?: AppVersion.DEFAULT_VERSION

        fun need(version: String): Boolean =
            oldVer.compareTo(AppVersion.parseOrThrow(version)) < 0

        // migrate() is called only for the chosen steps, and skipped ones become no-op
        // Completables.
        val steps = listOf(
            if (need("1.1.0.0")) migration110.migrate() else Completable.complete(),
            if (need("2.4.1.0")) migration241.migrate() else Completable.complete(),
            if (need("3.0.0.0")) migration300.migrate() else Completable.complete(),
            if (need("3.1.0.0")) migration310.migrate() else Completable.complete(),
            if (need("3.3.0.0")) migration330.migrate() else Completable.complete(),
            if (need("3.3.2.0")) migration332.migrate() else Completable.complete()
        )

        // concat subscribes each step after the previous one completes, and an error ends the
        // chain, so later steps and the version save do not run.
        return Completable.concat(steps.toList())
    }

    override fun migrate(): Completable {
        val chain = Completable.defer { buildChain() }
            .andThen(globalBackupStore.saveAppVersion(appVersion))

        return chain.enhanceCompletable("AppMigrationSS")
    }
}
