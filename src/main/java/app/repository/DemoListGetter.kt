package app.repository

import android.content.Context
import android.net.Uri
import app.crypto2.FileSystem
import app.firmware4.NcmbFileDownloader
import app.model3.InstrumentType
import app.util.appendPath2
import io.reactivex.Single
import kotlinx.serialization.json.Json

/** One source of an instrument model's demo list ("demos_….json"). */
interface DemoListGetter {
    fun get(instrumentType: InstrumentType): Single<DemoJsonList>
}

private val demoListJson = Json { ignoreUnknownKeys = true }

private fun FileSystem.readDemoList(uri: Uri): DemoJsonList =
    demoListJson.decodeFromString(DemoJsonList.serializer(), String(readBytes(uri)))

/** The demo list the app keeps in its local demo folder. */
class FileSystemDemoListGetter(
    private val fileSystem: FileSystem,
    private val demoListDirectoryURL: Uri,
) : DemoListGetter {
    override fun get(instrumentType: InstrumentType): Single<DemoJsonList> = Single.fromCallable {
        fileSystem.readDemoList(demoListDirectoryURL.appendPath2(instrumentType.demoFileNameFor()))
    }
}

/** The demo list of the server's file store, fetched into the cache folder and read from there. */
class NcmbDemoListGetter(
    private val ncmbFileDownloader: NcmbFileDownloader,
    private val fileSystem: FileSystem,
    private val context: Context,
) : DemoListGetter {
    override fun get(instrumentType: InstrumentType): Single<DemoJsonList> = Single.defer {
        val fileName = instrumentType.demoFileNameFor()
        val destination = Uri.withAppendedPath(fileSystem.temporaryDirectory(context), fileName)
        ncmbFileDownloader.getFile(fileName, destination).ignoreElements()
            .andThen(Single.fromCallable { fileSystem.readDemoList(destination) })
    }
}
