/*
 * Moves a legacy realm file, cnp17.realm at the resource root, to the realm name that getRealmName
 * gives for Csp170, and stores 1 under lastConnectedInstType in the SmartPianistPrefs preferences.
 * The check, write and move run in a task given to CompletableTasks.fromTask, which is wrapped by
 * MaterializeUtils.swallowErrors and tagged by enhanceCompletable.
 */
package app.migration

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.crypto2.FileSystem
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.holder.MaterializeUtils
import app.model3.InstrumentType
import app.rx.enhanceCompletable
import app.resource.ResourceDirectory
import com.dalratix.sp_front.SmartPianistApplication
import com.dalratix.sp_front.repository.realm.getRealmName
import io.reactivex.Completable

/**
 * 1.1.0 in app versions
 * Renames the old realm file to the instrument-specific name and records the instrument type.
 */
class AppMigration110Impl(
    private val fileSystem: FileSystem = InjectorHolder.instance.fileSystem,
    private val resourceDirectoryURL: ResourceDirectory = InjectorHolder.instance.resourceDirectory,
    private val sharedPreferences: SharedPreferences =
        SmartPianistApplication.instanceRef.applicationContext.getSharedPreferences(
            /* name  = */ "SmartPianistPrefs",
            /* mode = */ Context.MODE_PRIVATE,
        ),
) : AppMigration110 {

    /**
     * Builds a new Completable on each call, and the file check reads the disk only when the task
     * runs.
     */
    override fun migrate(): Completable =
        MaterializeUtils.swallowErrors(
            CompletableTasks.fromTask {
                val oldRealmURL = Uri.withAppendedPath(
                    resourceDirectoryURL.rootUri, "cnp17.realm"
                )
                // If the old file is absent, no preference is written and no file is moved.
                if (fileSystem.exists(oldRealmURL)) {
                    val editor = sharedPreferences.edit()
                    editor.putInt("lastConnectedInstType", 1)
                    // The preference is set before the move, so it stays set even if the move then
                    // fails.
                    editor.apply()

                    val newRealmURL = Uri.withAppendedPath(
                        resourceDirectoryURL.rootUri, "${getRealmName(InstrumentType.Csp170)}.realm"
                    )
                    fileSystem.move(oldRealmURL, newRealmURL)
                }
            }
        ).enhanceCompletable("AppMigration_1_1_0")
}
