/*
 * Resolves the app's working files to Android Uri values, plus two name strings. Fourteen abstract
 * functions carry the real locations; every property and later function just forwards to one of
 * them, so an implementation writes those fourteen and each alias follows. Several aliases reach
 * one target: tempFileUri, editedMIDIURL and uri all call midiEditUri().
 */
package app.di

import android.net.Uri
import app.model3.InstrumentType
import app.settings7.Language
import app.song.PresetMIDISong

/**
 * Where the app keeps its files. The properties and the functions after the first block are the
 * names the callers use for the same files.
 */
interface ResourceFileUrl {
    fun cachedFirmwareJsonUri(instrument: InstrumentType): Uri
    fun configUri(): Uri
    fun audioRecordWavUri(): Uri
    fun analysisTmpUri(): Uri
    fun documentUri(fileName: String): Uri
    fun audioEditM4aUri(): Uri
    fun midiEditUri(): Uri
    fun firmwareZipUri(instrument: InstrumentType, version: String): Uri
    fun globalBackupUri(): Uri
    fun songTitleFor(song: PresetMIDISong, instrumentLanguage: Language): String
    fun audioEditWavUri(): Uri
    fun audioRecordM4aUri(): Uri
    fun styleDbUri(): Uri
    fun firmwareJsonFileName(instrument: InstrumentType): String

    /**
     * Getter-only properties with no backing field: each read calls the function again, so nothing
     * is cached at this level.
     */
    val config: Uri get() = configUri()
    val styleDB: Uri get() = styleDbUri()
    val zipFile: Uri get() = analysisTmpUri()
    val tempFileUri: Uri get() = midiEditUri()
    val trimmedFile: Uri get() = audioEditM4aUri()
    val trimmedWavFile: Uri get() = audioEditWavUri()

    fun realmFile(): Uri = globalBackupUri()
    fun editedMIDIURL(): Uri = midiEditUri()
    fun uri(): Uri = midiEditUri()
    /**
     * recordingFile, recordingWav and recordedWavUrl all give audioRecordWavUri(); recordingAudio
     * and recordedAacUrl give audioRecordM4aUri().
     */
    fun recordingFile(): Uri = audioRecordWavUri()
    fun recordingWav(): Uri = audioRecordWavUri()
    fun recordingAudio(): Uri = audioRecordM4aUri()
    fun recordedWavUrl(): Uri = audioRecordWavUri()
    fun recordedAacUrl(): Uri = audioRecordM4aUri()
    fun fileUri(fileName: String): Uri = documentUri(fileName)
    fun aggregateUri(instrument: InstrumentType): Uri = cachedFirmwareJsonUri(instrument)
    fun aggregateFileName(instrument: InstrumentType): String = firmwareJsonFileName(instrument)
    /**
     * Passes both arguments in order, so fileName arrives as firmwareZipUri's version argument.
     */
    fun firmwareUri(instrumentType: InstrumentType, fileName: String): Uri = firmwareZipUri(instrumentType, fileName)
}
