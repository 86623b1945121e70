/*
 * Runs music structure analysis in the native KotlinMaha library and assembles the results into a
 * MusicStructure. startAnalysis resets all accumulated state, sends the configuration as a
 * protobuf message and stores the returned native handle. addData then streams audio samples, and
 * endAnalysis finishes the native run and builds the result. In between, detection events arrive
 * as bytes in onAnalysisFunc and are dispatched by kind into tatumInfos, originalChord and
 * featureMSLS, all indexed by tatum number. isExecuting keeps each instance to one analysis at a
 * time.
 */
package com.dalratix.kotlinmahalib

import android.net.Uri
import com.dalratix.kotlinmahalib.protobuf.AnalysisCallbackMessage
import com.dalratix.kotlinmahalib.protobuf.BridgeBarLine
import com.dalratix.kotlinmahalib.protobuf.BridgeBeat
import com.dalratix.kotlinmahalib.protobuf.BridgeChord
import com.dalratix.kotlinmahalib.protobuf.BridgeFeature
import com.dalratix.kotlinmahalib.protobuf.BridgeKeySig
import com.dalratix.kotlinmahalib.protobuf.BridgeTatum
import com.dalratix.kotlinmahalib.protobuf.StartAnalysisSourceMessage
import com.dalratix.kotlinmahalib.protobuf.Version
import com.dalratix.kotlinmusiccomponentlib.AudioFeature
import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.Beat
import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.KeyType
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.NoteName
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfo
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfoSequence
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName
import com.dalratix.kotlinmusiccomponentlib.fromChordTrackerConversion
import com.dalratix.kotlinmusiccomponentlib.fromMahaChordRoot
import com.dalratix.kotlinmusiccomponentlib.fromMahaChordType
import com.dalratix.kotlinmusiccomponentlib.fromMahaKeyType
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import java.io.Closeable
import java.io.File

class KotlinMaha : MusicStructureAnalysis, Closeable {

    private var ref: Long = 0L
    private external fun startAnalyzeJNI(sourceMessage: ByteArray): Long
    private external fun addDataJNI(ref: Long, data: FloatArray)
    private external fun endAnalysisJNI(ref: Long)
    private external fun getVersionJNI(): ByteArray?

    private var tatumInfos: MutableList<TatumRelatedInfo> = mutableListOf()
    /**
     * MSLS features are held by tatum number and only copied into tatumInfos in endAnalysis.
     */
    private var featureMSLS: MutableMap<Long, AudioFeature> = mutableMapOf()
    /**
     * Kept parallel to tatumInfos with one slot per tatum, null until a chord is detected at that
     * tatum.
     */
    private var originalChord: MutableList<Chord?> = mutableListOf()
    private var length: Double = 0.0
    private var isExecuting: Boolean = false

    override val version: String

    /**
     * The library is loaded and its version read in the constructor, so a null version response
     * fails construction with AssertionError.
     */
    init {
        System.loadLibrary("KotlinMaha")
        version = _getVersion()
    }

    /**
     * Only ends a native run that is still in progress; accumulated results are left in place.
     */
    override fun close() {
        if (isExecuting) {
            endAnalysisJNI(ref)
            ref = 0L
            isExecuting = false
        }
    }

    private fun _getVersion(): String {
        val data: ByteArray = getVersionJNI() ?: throw AssertionError()
        return Version.decodeFromByteArray(data).version
    }

    private fun BridgeChord.toChord(): Chord {
        return Chord(NoteName.fromMahaChordRoot(chordRoot)!!, ChordType.fromMahaChordType(chordType), NoteName.fromMahaChordRoot(bassRoot))
    }

    private fun BridgeKeySig.toKey(): Key {
        return Key.fromChordTrackerConversion(NoteName.fromMahaChordRoot(keyRoot)!!, KeyType.fromMahaKeyType(keyMode))
    }

    // Sample positions are at 44.1 kHz
    private fun BridgeTatum.toTatum(): Tatum {
        // For example, sample 88200 maps to 2.0 seconds.
        return Tatum(tatumNumber, sample / 44100.0)
    }

    /**
     * Expects the tatum at tatumNumber to have been reported already; the bar line and its time
     * signature are stored on the same tatum.
     */
    private fun onBarLineDetected(bBarLine: BridgeBarLine) {
        val newBarLine = BarLine(bBarLine.barNumber)
        tatumInfos[bBarLine.tatumNumber.toInt()].barLine = newBarLine
        val newTimeSignature = TimeSignature(bBarLine.meterNume, bBarLine.meterDenom)
        tatumInfos[bBarLine.tatumNumber.toInt()].timeSignature = newTimeSignature
    }

    private fun onBeatDetected(bBeat: BridgeBeat) {
        tatumInfos[bBeat.tatumNumber.toInt()].beat = Beat(bBeat.beatNumber)
    }

    private fun onChordDetected(bChord: BridgeChord) {
        originalChord[bChord.tatumNumber.toInt()] = bChord.toChord()
    }

    private fun onFeatureDetected(bFeature: BridgeFeature) {
        tatumInfos[bFeature.tatumNumber.toInt()].feature = AudioFeature.fromChroma(bFeature.feature.toMutableList())
    }

    private fun onKeySigDetected(bKeySig: BridgeKeySig) {
        tatumInfos[bKeySig.tatumNumber.toInt()].key = bKeySig.toKey()
    }

    private fun onMSLSFeatureDetected(bFeature: BridgeFeature) {
        featureMSLS[bFeature.tatumNumber] = AudioFeature.fromMSLS(bFeature.feature.toList())
    }

    /**
     * Tatums are the only events that grow the lists. Appending to both tatumInfos and
     * originalChord here keeps their indexes aligned, so every other event must refer to a tatum
     * number already added, or indexing throws.
     */
    private fun onTatumDetected(bTatum: BridgeTatum) {
        val newTatum: Tatum = bTatum.toTatum()
        tatumInfos.add(TatumRelatedInfo.from(newTatum))
        originalChord.add(null)
    }

    fun onAnalysisFunc(bytes: ByteArray) {
        val message = AnalysisCallbackMessage.decodeFromByteArray(bytes)
        val callbackMessage = message.callbackMessage
        // Any message kind not listed, including an unset one, raises AssertionError.
        when (callbackMessage) {
            is AnalysisCallbackMessage.CallbackMessage.Tatum -> {
                onTatumDetected(callbackMessage.value)
            }
            is AnalysisCallbackMessage.CallbackMessage.Feature -> {
                onFeatureDetected(callbackMessage.value)
            }
            is AnalysisCallbackMessage.CallbackMessage.MslsFeature -> {
                onMSLSFeatureDetected(callbackMessage.value)
            }
            is AnalysisCallbackMessage.CallbackMessage.Chord -> {
                onChordDetected(callbackMessage.value)
            }
            is AnalysisCallbackMessage.CallbackMessage.Beat -> {
                onBeatDetected(callbackMessage.value)
            }
            is AnalysisCallbackMessage.CallbackMessage.BarLine -> {
                onBarLineDetected(callbackMessage.value)
            }
            is AnalysisCallbackMessage.CallbackMessage.KeySig -> {
                onKeySigDetected(callbackMessage.value)
            }
            else -> throw AssertionError()
        }
    }

    override fun addData(data: FloatArray) {
        addDataJNI(ref, data)
    }

    override fun endAnalysis(): MusicStructure? {
        try {
            endAnalysisJNI(ref)
            ref = 0L

            // If no tatums were reported there is no structure, but the finally block still clears
            // isExecuting.
            if (tatumInfos.isEmpty()) return null
            // The first tatum always starts a MainA section.
            tatumInfos[0].section = SectionType.MainA
            // Chords before the first detected key are made unique against C major.
            var currentKey = Key.from(UniqueNoteName.C, KeyType.Major)

            featureMSLS.forEach {
                tatumInfos[it.key.toInt()].featureMSLS = it.value
            }

            // The key carries forward across tatums: if tatum 0 sets G major and tatum 5 has no
            // key, a chord at tatum 5 is made unique against G major. zip stops at the shorter
            // list, but both lists grow together in onTatumDetected.
            val infos = tatumInfos.zip(originalChord, transform = { tatumInfo: TatumRelatedInfo, chord: Chord? ->
                tatumInfo.key?.also {
                    currentKey = it
                }
                chord?.also {
                    tatumInfo.chord = it.toUnique(currentKey)
                }
                tatumInfo
            }).toMutableList()

            return MusicStructure.from(TatumRelatedInfoSequence.from(infos), length)
        } finally {
            isExecuting = false
        }
    }

    /**
     * Throws DuringAnalysis if a previous run has not been ended by endAnalysis or close.
     */
    @Throws(KotlinMahaError.DuringAnalysis::class)
    override fun startAnalysis(
        config: MusicStructureAnalysisConfig,
        audioLength: Double,
        configJSONURL: Uri,
        dnnModelsURL: Uri
    ) {
        if (isExecuting) {
            throw KotlinMahaError.DuringAnalysis
        }

        // Earlier results are discarded here, so a MusicStructure must be taken from endAnalysis
        // before the next run starts.
        isExecuting = true
        tatumInfos.clear()
        originalChord.clear()
        featureMSLS.clear()
        // A config Uri without a path throws NullPointerException here, while a model Uri without
        // a path raises AssertionError below.
        val configJSONPath = configJSONURL.path!!
        val configJSONString = File(configJSONPath).readText()

        // Stored only to be passed to MusicStructure.from in endAnalysis.
        this.length = audioLength
        val meterNume = config.timeSignature.numerator.toInt()
        val tempo = config.tempoMagnitude.convertToLong().toInt()
        val modelDir = dnnModelsURL.path ?: throw AssertionError("dnnModelsUri.path is null")
        val data = (
            StartAnalysisSourceMessage(
                configJSONString,
                meterNume,
                tempo,
                modelDir
            )
        ).encodeToByteArray()
        this.ref = startAnalyzeJNI(sourceMessage = data)
    }

}
