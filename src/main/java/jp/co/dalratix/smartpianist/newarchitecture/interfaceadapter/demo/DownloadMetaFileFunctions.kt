package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.io.File
import kotlin.reflect.KClass
import jp.co.dalratix.smartpianist.networksupport.AndroidNCError
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

// The steps of DemoMetaDownloaderImpl: the model's demo record on the server tells whether its
// demos are ready and names the JSON file that lists them.

/** One field of the model's "SPA_Demo" record; no record, or more than one, is notFound. */
private fun <T : Any> queryDemoField(owner: DemoMetaDownloaderImpl, instType: InstrumentType, type: KClass<T>, field: String, emitter: SingleEmitter<T>) {
    owner.swiftyNCManager.queryObjects(type, "SPA_Demo", "MODEL", MediaSessionCompat.a1(instType), field) { error, values ->
        when {
            error != null -> emitter.onError(error)
            values == null || values.size != 1 -> emitter.onError(AndroidNCError.notFound)
            else -> emitter.onSuccess(values.single())
        }
    }
}

/** Whether the model's demos are ready on the server. */
class DownloadMetaFileReadyCreate(private val owner: DemoMetaDownloaderImpl, private val instType: InstrumentType) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) = queryDemoField(owner, instType, Boolean::class, "ready", emitter)
}

/** The name of the model's demo list file. */
class DownloadMetaFileNameCreate(private val owner: DemoMetaDownloaderImpl, private val instType: InstrumentType) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) = queryDemoField(owner, instType, String::class, "JSON_FILE_NAME_SCHEMA2", emitter)
}

/** Asks for the file name only when the demos are ready; else there is nothing to download. */
class DownloadMetaFileFlatMap(private val owner: DemoMetaDownloaderImpl, private val fileName: Single<String>) : Function<Boolean, SingleSource<String>> {
    override fun apply(ready: Boolean): SingleSource<String> = if (ready) fileName else Single.error(AndroidNCError.notFound)
}

/** Downloads the list file into the download directory and gives the demos it lists, from the server. */
class DownloadMetaFileMap(private val owner: DemoMetaDownloaderImpl) : Function<String, ObservableSource<Pair<Float, List<Demo>>>> {
    override fun apply(fileName: String): ObservableSource<Pair<Float, List<Demo>>> = Observable.create { emitter ->
        val savePath = owner.downloadDirectoryPath + File.separator + fileName
        owner.swiftyNCManager.getFile(fileName, savePath, true) { error, path ->
            if (error != null || path == null) {
                emitter.onError(error ?: AndroidNCError.notFound)
                return@getFile
            }
            try {
                emitter.onNext(Pair(1.0f, owner.demoJsonParser.parse(path, false)))
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
}
