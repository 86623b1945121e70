/*
 * Bridges the app's chord model to a native chord-simplification library and back, and exposes the
 * result as an RxJava Single. simplify uses the isProcessing flag to refuse overlapping runs.
 * executeSimplify then converts each chord and key to an OriginalCL, calls the library, collects
 * the simplified SimpleCL list through a callback, and pairs it by index with the input's tatums.
 * The configuration JSON is loaded once, at construction.
 */
package com.dalratix.kotlinchordsimplifierlib

import android.net.Uri
import com.dalratix.kotlinchordsimplifierlib.protobuf.OriginalCL
import com.dalratix.kotlinchordsimplifierlib.protobuf.SimpleCL
import com.dalratix.kotlinchordsimplifierlib.protobuf.SimpleError
import com.dalratix.kotlinchordsimplifierlib.simplifierbridge.ChordSimplifierLibrary
import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.NoteName
import com.dalratix.kotlinmusiccomponentlib.combination.ChordAndKeyWithTatum
import com.dalratix.kotlinmusiccomponentlib.combination.ChordWithTatum
import com.dalratix.kotlinmusiccomponentlib.fromMahaChordRoot
import com.dalratix.kotlinmusiccomponentlib.fromMahaChordType
import com.dalratix.kotlinmusiccomponentlib.toMahaChordRoot
import com.dalratix.kotlinmusiccomponentlib.toMahaChordType
import java.io.File
import io.reactivex.Scheduler
import io.reactivex.Single

internal class ChordSimplifierImpl(
    private val library: ChordSimplifierLibrary,
    private val notifyScheduler: Scheduler,
    configJSONURL: Uri
) : ChordSimplifier {

    /**
     * Loads the native library before setJsonString, so configureWithJson is only called after
     * loading; a missing library or an unreadable config file makes construction throw.
     */
    init {
        System.loadLibrary("KotlinChordSimplifier")
        setJsonString(configJSONURL)
    }
    @Volatile private var isProcessing = false
    private fun convertToChordWithTatum(analyzedData: List<SimpleCL>, original: List<ChordAndKeyWithTatum>): List<ChordWithTatum> {
        val chords = analyzedData.map {
            val name = NoteName.fromMahaChordRoot(it.root)!!


            val type = ChordType.fromMahaChordType(it.type)


            // A bass equal to the root means no slash chord. This mirrors convertToOriginalCL,
            // which sends the root as the bass when onBass is null; e.g. root C with bass C gives
            // Chord(C, type, null).
            val bass = if (it.root == it.bass) null else NoteName.fromMahaChordRoot(it.bass)
            Chord(
                name,
                type,
                bass
            )
        }

        return original.zip(chords) { tatum, chord ->
            ChordWithTatum.from(
                tatum.tatum,
                chord
            )
        }
    }
    private fun convertToOriginalCL(input: List<ChordAndKeyWithTatum>): List<OriginalCL> {
        return input.map {
            OriginalCL(
                it.chord.root.toMahaChordRoot(),
                it.chord.type.toMahaChordType(),
                (it.chord.onBass ?: it.chord.root).toMahaChordRoot(),
                it.key.toMahaChordRoot(),
                it.key.toMahaChordType()
            )
        }
    }
    /**
     * Returns null when the library reports SIMPLE_OTHER_ERROR, or when the number of chords
     * delivered to the callback differs from the input size. Empty input yields an empty list.
     */
    private fun executeSimplify(input: List<ChordAndKeyWithTatum>, configuration: ChordSimplifierConfiguration): List<ChordWithTatum>? {
        var analyedChords: List<SimpleCL> = listOf()
        // The callback keeps the latest delivered list; only what has arrived by the time
        // simplifyChordName returns is read below, so if nothing arrived, any non-empty input
        // fails the size check.
        library.setCallbackDoneAnalysis { chords, last ->
            analyedChords = chords
            SimpleError.SIMPLE_NO_ERROR.value
        }
        val mahaInput = convertToOriginalCL(input)
        val result = library.simplifyChordName(mahaInput, configuration.useChordTypes.map { it.toMahaChordType() }, configuration.useOnBass)
        if (result != SimpleError.SIMPLE_NO_ERROR) {
            fatalErrorIfNecessary(result)
            return null
        }
        if (analyedChords.size != input.size) {
            return null
        }
        return convertToChordWithTatum(analyedChords, input)
    }
    private fun fatalErrorIfNecessary(result: SimpleError) {
        // Only SIMPLE_OTHER_ERROR is an expected failure; anything else is fatal
        if (result != SimpleError.SIMPLE_OTHER_ERROR) {
            throw AssertionError("想定外のエラーが発生しました。")
        }
    }
    private fun setJsonString(jsonURL: Uri) {
        // Only the Uri's path is used, and it is read as a local file; a Uri without a path throws
        // at the !!.
        val jsonString = File(jsonURL.path!!).readText()
        library.configureWithJson(jsonString)
    }

    override fun simplify(input: List<ChordAndKeyWithTatum>, configuration: ChordSimplifierConfiguration): Single<List<ChordWithTatum>> {
        return Single.create<List<ChordWithTatum>> {
            // The check and the set happen under one lock, so two overlapping subscriptions can't
            // both start; the second one gets DuringChordSimplifier.
            synchronized(this) {
                if(isProcessing) {
                    it.onError(SimplifierError.DuringChordSimplifier)
                    return@create
                }
                isProcessing = true
            }
            try {
                val result = executeSimplify(input, configuration)
                if (result == null) {
                    it.onError(SimplifierError.ChordSimplifierError)
                    return@create
                }
                it.onSuccess(result)
            } finally {
                isProcessing = false
            }
        }.observeOn(notifyScheduler)
    }
}
