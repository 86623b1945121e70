/*
 * Builds the app's file URIs from directories supplied by resourceDirectoryURL: each method
 * appends a fixed or derived file name to one directory. Firmware and document files share the
 * download directory and are told apart by their fu_ prefixes. Most names are constants, so
 * repeated calls give the same URI for an unchanged directory. songTitleFor is the one member that
 * returns no URI and touches no directory.
 */
package app.di

import android.net.Uri
import app.firmware3.ModelLabels
import app.model3.InstrumentType
import app.resource.PdfSource
import app.resource.ResourceDirectory
import app.settings7.Language
import app.song.PresetMIDISong
import app.util.appendExtension
import app.util.appendPath2

/**
 * The default arguments read the lateinit injector, so it must be set before this class is built
 * without arguments, or Kotlin throws UninitializedPropertyAccessException.
 */
class FileUriResolver constructor(
    private val resourceDirectoryURL: ResourceDirectory = injector.getDeviceMonitor(),
    private val md5: PdfSource = injector.getVolumeState()
): ResourceFileUrl {
    override fun cachedFirmwareJsonUri(instrument: InstrumentType): Uri {
        // For a model label X the file is fu_json_firmware_X.json; firmwareJsonFileName builds the
        // same inner name, so the two must change together.
        val jsonName = "firmware_" + ModelLabels.toModelLabel(instrument) + ".json"
        val cacheJsonFileName  = "fu_json_" + "$jsonName"
        val downloadDirUrl: Uri = resourceDirectoryURL.downloadDir()
        return downloadDirUrl.appendPath2(cacheJsonFileName)
    }
    override fun configUri(): Uri {
        val settingDirUri: Uri = resourceDirectoryURL.configDir()
        return settingDirUri.appendPath2("config.json")
    }
    override fun audioRecordWavUri(): Uri {
        val recordDirUrl: Uri = resourceDirectoryURL.recordDir()
        return recordDirUrl.appendPath2("audio_record.wav")
    }
    override fun analysisTmpUri(): Uri {
        val analysisDirUrl: Uri = resourceDirectoryURL.analysisDir()
        return analysisDirUrl.appendPath2("_analysisTmp.zip")
    }
    override fun documentUri(fileName: String): Uri {
        // The caller's name goes in unchanged after the fu_document_ prefix.
        val cacheJsonFileName  = "fu_document_" + "$fileName"
        val downloadDirUrl: Uri = resourceDirectoryURL.downloadDir()
        return downloadDirUrl.appendPath2(cacheJsonFileName)
    }
    override fun audioEditM4aUri(): Uri {
        val editDirUrl: Uri = resourceDirectoryURL.editDir()
        return editDirUrl.appendPath2("audio_edit.m4a")
    }
    override fun midiEditUri(): Uri {
        val editDirUrl: Uri = resourceDirectoryURL.midiDir()
        return editDirUrl.appendPath2("midi_edit.mid")
    }
    override fun firmwareZipUri(instrument: InstrumentType, version: String): Uri {
        // For label X and version v the path segment is fu_firmware_X_v, and appendExtension then
        // adds zip.
        val fileName  = "fu_firmware_" + ModelLabels.toModelLabel(instrument) + "_" + version
        val downloadDirUrl: Uri = resourceDirectoryURL.downloadDir()
        return downloadDirUrl.appendPath2(fileName).appendExtension("zip")
    }
    override fun globalBackupUri(): Uri {
        val backupDirUri: Uri = resourceDirectoryURL.backupDir()
        return backupDirUri.appendPath2("GlobalBackup.realm")
    }
    override fun songTitleFor(song: PresetMIDISong, instrumentLanguage: Language): String =
        if (instrumentLanguage == Language.Japanese) {
            song.instrumentPathJP
        } else {
            song.instrumentPathEN
        }
    override fun audioEditWavUri(): Uri {
        val editDirUrl: Uri = resourceDirectoryURL.editDir()
        return editDirUrl.appendPath2("audio_edit.wav")
    }
    override fun audioRecordM4aUri(): Uri {
        val recordDirUrl: Uri = resourceDirectoryURL.recordDir()
        return recordDirUrl.appendPath2("audio_record.m4a")
    }
    override fun styleDbUri(): Uri {
        val singDirUri: Uri = resourceDirectoryURL.styleDir()
        return singDirUri.appendPath2("StyleDB_MainAll_60.sqlite3")
    }
    override fun firmwareJsonFileName(instrument: InstrumentType) : String =
        "firmware_" + ModelLabels.toModelLabel(instrument) + ".json"
}
