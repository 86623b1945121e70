/*
 * Holds where the migration-test zip comes from and where it is stored and unzipped. It lists the
 * realm files in the unzipped bundle folder and copies one group of them into the realm directory.
 */
package app.migration2

import android.net.Uri
import app.crypto2.FileSystem
import app.resource.ResourceDirectory
import app.util.appendPath2
import app.util.getDecodedPath
import java.net.URL

class RealmFileRepository(
    private val fileSystem: FileSystem,
    private val resourceDirectoryURL: ResourceDirectory,

    ) {

    val remoteUrl: URL = URL("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/realms_for_migration_test%2Frealms_for_test_2_to_9.zip?alt=media&token=YOUR_TOKEN")
    private val zipFileName = "realms_for_test.zip"
    val zipFile = resourceDirectoryURL.baseDirectory().appendPath2("migration_test/$zipFileName")
    val unzipDir = resourceDirectoryURL.baseDirectory().appendPath2("migration_test/unzip")
    private val bundleDir = unzipDir.appendPath2("realms_for_test/bundle")


    /**
     * Any exception yields an empty list, so callers never see a listing failure and isDownloaded
     * then reports false.
     */
    fun listBundleEntries() = try {
        fileSystem.listFilesRecursively(bundleDir)
    } catch (throwable: Throwable) {
        emptyList<Uri>()
    }

    /**
     * Sorting compares strings character by character, so a name with schema10 sorts before the
     * same name with schema2.
     */
    fun listSchemaBundles() = listBundleEntries().filter { it.getDecodedPath().contains("schema") }
        .map { "bundle/${it.getDecodedPath()}" }
        .sorted()

    private fun listRealmsInGroup(group: String) = listBundleEntries().filter {
        it.path!!.contains(group) && it.path!!.contains(".realm")
    }

    /**
     * Both checks must pass: a zip that exists next to an empty bundle listing still counts as not
     * downloaded.
     */
    fun isDownloaded(): Boolean = fileSystem.exists(zipFile) && listBundleEntries().isNotEmpty()

    /**
     * Every existing .realm file is deleted before the group's files are copied in; failures in
     * either loop are printed and skipped, so an install can end up partial.
     */
    fun installRealms(group: String) {
        val realmDir = resourceDirectoryURL.realmDirectory()

        fileSystem.listFiles(
            realmDir
        ).filter { it.path!!.contains(".realm") }
            .forEach {
                try {
                    fileSystem.remove(it)
                } catch (t: Throwable) {
                    print("failed to remove existing realm file!! path: ${it.path}, error: ${t}")
                }
            }

        listRealmsInGroup(group).forEach {
            // Each file lands at the realm directory plus its decoded path, not just its file
            // name.
            val destination = realmDir.appendPath2(it.getDecodedPath())
            try {
                fileSystem.copy(it, destination)
            } catch (t: Throwable) {
                print("failed to copy realm!! path: ${it.path}, error: ${t}")

            }
        }
    }
}
