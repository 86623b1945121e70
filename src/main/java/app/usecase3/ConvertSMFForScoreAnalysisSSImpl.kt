package app.usecase3

import android.net.Uri
import app.crypto2.FileSystem
import app.di.InjectorHolder
import app.resource.ResourceDirectory
import app.store.AppStore
import app.util.appendPath2
import com.dalratix.kotlinsmfutilitylib.ScoreAnalyzerCompatibleSMFConverter
import com.dalratix.kotlinsmfutilitylib.ScoreAnalyzerCompatibleSMFConverterProtocol

/**
 * Converts the SMF to be shown as a score into the form the score analyzer reads (lyrics in the
 * song's lyric language), writes it to the score SMF folder under the source's file name and
 * marks it as the song's SMF for score analysis. A failed conversion throws, so the caller's step
 * fails with it.
 */
class ConvertSMFForScoreAnalysisSSImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
    private val resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectoryURL(),
    private val converter: ScoreAnalyzerCompatibleSMFConverterProtocol = ScoreAnalyzerCompatibleSMFConverter(),
) : UriConsumer {
    override fun accept(uri: Uri) {
        val directory = resourceDirectoryURL.scoreSmfDirectory
        fileSystem.createDirectory(directory)
        val destination = directory.appendPath2(uri.lastPathSegment ?: "score.mid")
        converter.convert(uri, destination, store.state().song.lyricLanguage)
        store.update { it.song.smfURLForScoreAnalysis = destination }
    }
}
