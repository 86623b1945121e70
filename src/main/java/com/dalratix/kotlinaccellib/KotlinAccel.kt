/*
 * Bridges chord, key and barline correction to a native library through JNI, with every request
 * and reply passed as protobuf-encoded byte arrays. Building an instance loads the library, reads
 * the configuration JSON and calls setupJNI, whose returned handle is stored in ref; each later
 * request carries that handle, and close() gives it to destroyJNI. Each public correction method
 * packs the input feature vectors (and chord labels, where needed) into a message, calls one JNI
 * function and decodes the reply. A null reply raises AssertionError, and a nonzero error code
 * becomes a ChordAndKeyCorrectorError. Native root, type and key indices are then turned back into
 * music component objects, and tatum numbers in the reply are used as indexes into the input list.
 */
package com.dalratix.kotlinaccellib

import android.net.Uri
import com.dalratix.kotlinaccellib.protobuf.AnalyzeBarlineSource
import com.dalratix.kotlinaccellib.protobuf.BridgeAnalyzeBarlineResult
import com.dalratix.kotlinaccellib.protobuf.BridgeResult
import com.dalratix.kotlinaccellib.protobuf.DecodeProcessSource
import com.dalratix.kotlinaccellib.protobuf.Features
import com.dalratix.kotlinaccellib.protobuf.InitializeMessage
import com.dalratix.kotlinaccellib.protobuf.Labels
import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.KeyType
import com.dalratix.kotlinmusiccomponentlib.NoteName
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.combination.ChordWithProbability
import com.dalratix.kotlinmusiccomponentlib.fromChordTrackerConversion
import com.dalratix.kotlinmusiccomponentlib.fromMahaChordRoot
import com.dalratix.kotlinmusiccomponentlib.fromMahaChordType
import com.dalratix.kotlinmusiccomponentlib.fromMahaKeyType
import com.dalratix.kotlinmusiccomponentlib.toMahaChordRoot
import com.dalratix.kotlinmusiccomponentlib.toMahaChordType
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import java.io.Closeable
import java.io.File

/**
 * Endpoint of chord corrector functions.
 *
 * @param dnnModelsURL DNN models URL
 * @param configJsonURL Configuration JSON URL
 */
class KotlinAccel(dnnModelsURL: Uri, configJsonURL: Uri): ChordAndKeyCorrector, Closeable {

    /** reference of native instance (value allocated natively) */
    private val ref =  run {
        // The native library must be loaded before setupJNI runs, because the external functions
        // bind to it; calling System.loadLibrary again for a library that is already loaded has no
        // effect.
        System.loadLibrary("KotlinAccel")
        // The path!! throws NullPointerException for a Uri without a path, so both Uris must be
        // file-style; the whole configuration is read into memory as text.
        val configJSON = File(configJsonURL.path!!).readText()
        // The configuration text and the models root path travel in one InitializeMessage, and the
        // Long that comes back is the handle used by every later call.
        setupJNI(
            InitializeMessage(
                configJsonData = configJSON,
                resourceRootPath = dnnModelsURL.path!!
            ).encodeToByteArray()
        )
    }

    /**
     * ref is a val, so the released handle stays in the object after this call.
     */
    override fun close() {
        destroyJNI(ref)
    }

    @Throws(ChordAndKeyCorrectorError::class)
    override fun correctBarline(input: List<CorrectBalineInputElement>): BarlineCorrectorResult {

        //  Call native module
        val featuresForChord = input.map { it.featureChroma.rawValues }
        // Chroma and MSLS features go as two parallel lists with one entry per input element, in
        // the same index order.
        val featuresForBarline = input.map { it.featureMSLS.rawValues }
        val ref = ref
        val message: AnalyzeBarlineSource = AnalyzeBarlineSource(
            ref = ref,
            featuresChroma = featuresForChord.map { Features(it) },
            featuresMsls = featuresForBarline.map { Features(it) }
        )
        // A null reply reaches the AssertionError below; a decoded reply is checked for errorCode
        // before any barline is read.
        val result_before = analyzeBarlineJNI(message.encodeToByteArray())
        val result_after = result_before?.let{ BridgeAnalyzeBarlineResult.decodeFromByteArray(it) }
        if ( result_after != null ) {

            if ( result_after.errorCode != 0L) {
                // error occured
                throw toChordAndKeyCorrectorError(result_after.errorCode)
            }
            else {
                // Each barline's tatumNumber is used as an index into input, so every returned
                // index must be below input.size.
                val accelResultElements = makeBarlineResultElements(result_after, input)
                val result = BarlineCorrectorResult.from(
                    engineVersion = result_after.versionString,
                    elements = accelResultElements.toMutableList()
                )
                return result
            }

        }
        else {
            throw AssertionError()
        }
    }

    @Throws(ChordAndKeyCorrectorError::class)
    override fun correctChordAndKey(input: List<CorrectChordInputElement>): ChordAndKeyCorrectorResult {
        // Results are built from correctedInput rather than input; the !! on the next line throws
        // if any chord is still null after replaceChordNilWithPrevious.
        val correctedInput = input.replaceChordNilWithPrevious()
        // Each chord becomes a three-value label of root, type and bass, in the layout built by
        // makeChordForLabel.
        val labels = correctedInput.map { it.chord!! }.map { makeChordForLabel(it) }
        val featuresForChord = correctedInput.map { it.featureChroma.rawValues }
        val ref = ref
        val message: DecodeProcessSource = DecodeProcessSource(
            ref = ref,
            featureSeries = featuresForChord.map { Features(it) },
            chordSeries = labels.map { Labels(it) }
        )
        // Null and error handling follow the same order as in correctBarline.
        val result_before = correctJNI(message.encodeToByteArray())
        val result_after = result_before?.let { BridgeResult.decodeFromByteArray(it) }
        if ( result_after != null ) {
            if ( result_after.errorCode != 0L ) {
                // error occured
                throw toChordAndKeyCorrectorError(result_after.errorCode)
            }
            else {
                val accelResultElements = makeChordAndKeyCorrectorResultElements(result_after, correctedInput)
                // A negative predominantKey index gives a null key, as decoded in
                // makePredominantKey.
                val predominantKey = makePredominantKey(result_after.predominantKey)
                val result = ChordAndKeyCorrectorResult.from(
                    engineVersion = result_after.versionString,
                    predominantKey = predominantKey,
                    elements = accelResultElements.toMutableList()
                )
                return result
            }
        }
        else {
            throw AssertionError()
        }
    }

    override fun correctChordOneShot(input: List<CorrectChordInputElement>): List<ChordWithProbability> {
        // first() throws NoSuchElementException on an empty list; only the first element's chord
        // becomes the label, while the features of every element are sent.
        val labelChord = input.first().chord ?: throw AssertionError()
        val chorded = oneShot(labelChord, input)
        // An empty candidate list from the native side leads to type-based suggestions from
        // SimilarChordsProvider.
        if (chorded.isNotEmpty()) {
            return chorded
        } else {
            return SimilarChordsProvider().similarChords(labelChord)
        }
    }

    private fun oneShot(chord: Chord, input: List<CorrectChordInputElement>): List<ChordWithProbability> {
        val labels = listOf(chord).map { makeChordForLabel(it) }
        val features = input.map { it.featureChroma.rawValues }
        val ref = ref
        val message: DecodeProcessSource = DecodeProcessSource(
            ref = ref,
            featureSeries = features.map { Features(it) },
            chordSeries = labels.map { Labels(it) }
        )
        val result_before = oneShotJNI(message.encodeToByteArray())
        val result_after = result_before?.let { BridgeResult.decodeFromByteArray(it) }
        if (result_after != null) {
            val result = mutableListOf<ChordWithProbability>()
            // Only the first candidate list in the reply is read, and indexing [0] throws
            // IndexOutOfBoundsException if the reply has no lists.
            val chords = result_after.chordCandidateLists[0].list
            for ( c in chords) {
                val chord = makeChord(c.root, c.type, c.onBass)
                result.add(ChordWithProbability.from(chord, c.probability))
            }
            return result
        } else {
            throw AssertionError()
        }
    }

    /* Special routines */


    private fun makeBarlineResultElements(
        accelResult: BridgeAnalyzeBarlineResult,
        input: List<CorrectBalineInputElement>
    ): List<BarlineCorrectorResultElement> {
        // Barline elements keep the order in which the native side returns them.
        var result = mutableListOf<BarlineCorrectorResultElement>()
        val n = accelResult.barlines.size
        for (i in 0 until n) {
            val el = accelResult.barlines[i]
            val accelTatum =  input[el.tatumNumber.toInt()].tatum
            val barlineResultElement = BarlineCorrectorResultElement.from(
                tatum = accelTatum,
                barline = BarLine(el.barlineIndex),
                timeSignature = TimeSignature(
                    el.numerator,
                    el.denominator))
            result.add(barlineResultElement)
        }
        return result
    }

    private fun makeChordAndKeyCorrectorResultElements(
        accelResult: BridgeResult,
        formattedInput: List<CorrectChordInputElement>
    ): List<ChordAndKeyCorrectorResultElement> {
        // prepare initial result
        var result = formattedInput.map {
            // Each input element starts with no alternative chords and a null key; the loops below
            // fill them by tatum index.
            ChordAndKeyCorrectorResultElement.from(it.tatum, mutableListOf(), null)
        }

        // add alternativeChords
        for (list in accelResult.chordCandidateLists) {
            for ( c in list.list) {
                val chord = makeChord(c.root, c.type, c.onBass)
                // Candidates from every list are appended at their tatum, so several candidates
                // for one tatum pile up in reply order, and a tatum with no candidates keeps an
                // empty list.
                result[c.tatumNumber.toInt()].alternativeChords += ChordWithProbability.from(chord, c.probability)
            }
        }

        // add alternativeKey
        for (c in accelResult.keyCandidates) {
            val key = makeKey(c.root, c.type)
            // When several key candidates share a tatum, the last one overwrites the earlier ones.
            result[c.tatumNumber.toInt()].alternativeKey = key
        }

        return result
    }

    private fun makeKey(accelRoot: Long, accelType: Long): Key {
        // The !! throws if the root index has no matching NoteName.
        val noteName = NoteName.fromMahaChordRoot(accelRoot)!!
        val keyType = KeyType.fromMahaKeyType(accelType)
        return Key.fromChordTrackerConversion(noteName, keyType)
    }

    private fun makePredominantKey(accelKeyIndex: Long): Key? {
        if ( accelKeyIndex < 0 ) {
            return null
        }
        else {
            // The index packs root and mode as mode * 12 + root. For example, 14 gives root 2 and
            // mode 1, and 5 gives root 5 and mode 0.
            val rootIndex = accelKeyIndex % 12
            val mode = accelKeyIndex / 12
            val root = NoteName.fromMahaChordRoot(rootIndex)!!
            val ketType = KeyType.fromMahaKeyType(mode)
            return Key.fromChordTrackerConversion(root, ketType)
        }
    }

    private fun makeChord(accelRoot: Long, accelType: Long, accelBase: Long): Chord {
        val root= NoteName.fromMahaChordRoot(accelRoot)!!
        val type = ChordType.fromMahaChordType(accelType)
        // A bass equal to the root stands for "no bass", matching makeChordForLabel, which writes
        // the root as bass when onBass is null. For example, root 0 with bass 0 gives null, and
        // root 0 with bass 7 gives the note for index 7.
        val onBase = if ( accelRoot == accelBase) {
            // On Base is nil
            null
        } else {
            // On Base is not nil
            NoteName.fromMahaChordRoot(accelBase)
        }

        return Chord(root, type, onBase)
    }

    private  fun makeChordForLabel(c: Chord): List<Long> {
        // The label always has exactly three slots: root, type and bass.
        var result = MutableList(3) { 0L }
        result[0] = c.root.toMahaChordRoot()
        result[1] = c.type.toMahaChordType()
        val onBass = c.onBass
        result[2] = if ( onBass != null ) {
            onBass.toMahaChordRoot()
        } else {
            result[0]
        }
        return result
    }

    /**
     * Codes 1 to 5 map to specific errors; 6 and any other value, including 0 or a negative
     * number, map to otherError. Callers only use this for nonzero codes.
     */
    fun toChordAndKeyCorrectorError(errorCode: Long): ChordAndKeyCorrectorError {
        when ( errorCode ) {
            1L -> {
                return ChordAndKeyCorrectorError.resourceNotFournd
            }

            2L -> {
                return ChordAndKeyCorrectorError.invalidFeature
            }

            3L -> {
                return ChordAndKeyCorrectorError.candidateNotFound
            }

            4L -> {
                return ChordAndKeyCorrectorError.noCallback
            }

            5L -> {
                return ChordAndKeyCorrectorError.notSetModel
            }

            6L -> {
                return ChordAndKeyCorrectorError.otherError
            }

            else -> {
                return ChordAndKeyCorrectorError.otherError
            }
        }
    }



    /* JNI */
    private external fun setupJNI(sourceMessage: ByteArray): Long

    /**
     * Each of the three request functions takes encoded request bytes and returns encoded reply
     * bytes or null, and every caller turns a null into AssertionError.
     */
    private external fun correctJNI(sourceMessage: ByteArray): ByteArray?

    private external fun analyzeBarlineJNI(sourceMessage: ByteArray): ByteArray?

    private external fun oneShotJNI(sourceMessage: ByteArray): ByteArray?

    private external fun destroyJNI(ref: Long)

}
