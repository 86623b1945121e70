/*
 * Deletes the song_caches folder under the data directory as the 2.4.1 migration step.
 */
package app.migration

import android.net.Uri
import app.crypto2.FileSystem
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.holder.MaterializeUtils
import app.rx.enhanceCompletable
import app.resource.ResourceDirectory
import app.util.appendPath2
import io.reactivex.Completable

/**
 * 2.4.1 in app versions
 * Deletes the song cache directory.
 */
class AppMigration241Impl(
    fileSystem: FileSystem = InjectorHolder.instance.fileSystem,
    resourceDirectoryURL: ResourceDirectory = InjectorHolder.instance.resourceDirectory,
) : AppMigration241 {
    /**
     * Built once, at construction, so every migrate call returns this same Completable rather than
     * a new one.
     */
    private val migrationAction: Completable =
        MaterializeUtils.swallowErrors(
            CompletableTasks.fromTask {
                // The path is resolved inside the task, so dataDirectoryUri is read when the task
                // runs.
                val songCachesUrl: Uri = resourceDirectoryURL.dataDirectoryUri.appendPath2("song_caches")
                fileSystem.delete(songCachesUrl)
            }
        ).enhanceCompletable("AppMigration_2_4_1")

    override fun migrate(): Completable = migrationAction
}
