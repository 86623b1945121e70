/*
 * Builds every folder the app uses as a file Uri from three roots read once from the Context:
 * internal files (library), cache (temporary) and app-specific external files (documents). Most
 * folders are getters that append a relative path to a root or to another folder, so each read
 * builds a new Uri. The ResourceDirectory overrides and the get...Uri functions hand out these
 * same locations under other names, and nothing here creates any folder on disk.
 */
package app.repository

import android.content.Context
import android.net.Uri
import app.resource.ResourceDirectory
import app.util.appendPath2
import java.io.File

class AppStorageLocations(private val context: Context) : ResourceDirectory {
    override val libraryDirectory: Uri = Uri.fromFile(context.filesDir)
    val temporaryDirectory: Uri = Uri.fromFile(context.cacheDir)
    /**
     * getExternalFilesDir returns null when shared storage is unavailable, and the !! then throws
     * a NullPointerException while this object is being constructed, so construction fails rather
     * than leaving a null root.
     */
    override val documentDirectory: Uri = Uri.fromFile(context.getExternalFilesDir(null)!!)

    override val analysisEngineResourceDirectory: Uri
        get() = Uri.withAppendedPath(libraryDirectory, "analysis_engine_resource")

    override val ngramDirectory: Uri
        get() = Uri.withAppendedPath(analysisEngineResourceDirectory, "resources${File.separator}ngram")

    override val acmpModelDirectory: Uri
        get() = Uri.withAppendedPath(analysisEngineResourceDirectory, "resources${File.separator}AcmpPatternEstimatorModel")

    override val modelCvpDirectory: Uri
        get() = Uri.withAppendedPath(analysisEngineResourceDirectory, "resources${File.separator}model_cvp")

    override val dnnModelsDirectory: Uri
        get() = Uri.withAppendedPath(analysisEngineResourceDirectory, "resources${File.separator}dnn_models")

    override val songEditTempDirectory: Uri
        get() = Uri.withAppendedPath(Uri.fromFile(context.cacheDir), "song_edit")

    override val unzipDirectory: Uri
        get() = temporaryDirectory.appendPath2("unzip")

    override val decodeAudioDirectory: Uri
        get() = Uri.withAppendedPath(temporaryDirectory, "_decode_audio")

    override val firmwareDownloadDirectory: Uri
        get() = Uri.withAppendedPath(temporaryDirectory, "_firmwareDownload")

    override val analysisEngineResourceWorkDirectory: Uri
        get() = Uri.withAppendedPath(temporaryDirectory, "_analysisEngineResourceWork")

    /**
     * The work copy ends in the same folder name as analysisEngineResourceDirectory:
     * cache/_analysisEngineResourceWork/analysis_engine_resource versus
     * files/analysis_engine_resource.
     */
    override val tempAnalysisEngineResourceDirectory: Uri
        get() = Uri.withAppendedPath(analysisEngineResourceWorkDirectory, "analysis_engine_resource")

    override val songEditDirectory: Uri
        get() = Uri.withAppendedPath(Uri.fromFile(context.cacheDir), "song_edit")

    override val userAudioDirectory: Uri
        get() = Uri.withAppendedPath(documentDirectory, "user_audio")

    override val configDirectory: Uri
        get() = Uri.withAppendedPath(analysisEngineResourceDirectory, "config")

    override val userMidiDirectory: Uri
        get() = Uri.withAppendedPath(documentDirectory, "user_midi")

    override val demoAudioDirectory: Uri
        get() = Uri.withAppendedPath(documentDirectory, "demo_audio")

    override val userPdfDirectory: Uri
        get() = documentDirectory.appendPath2("user_pdf")

    override val analyzeAudioDirectory: Uri
        get() = libraryDirectory.appendPath2("analyzeAudio")

    override val audioToScoreSmfDirectory: Uri
        get() = Uri.withAppendedPath(libraryDirectory, "audiotoscore_smf")

    override val protectedUserMidiDirectory: Uri
        get() = Uri.withAppendedPath(libraryDirectory, "protected_user_midi")

    override val decryptedUserMidiDirectory: Uri
        get() = Uri.withAppendedPath(libraryDirectory, "decrypted_user_midi")

    override val encryptedPresetDirectory: Uri
        get() = Uri.withAppendedPath(libraryDirectory, "encrypted_preset")

    override val decryptedPresetDirectory: Uri
        get() = Uri.withAppendedPath(libraryDirectory, "decrypted_preset")

    override val bralaNoDirectory: Uri
        get() = Uri.withAppendedPath(libraryDirectory, "BralaNo")

    override val styleBackingSmfDirectory: Uri
        get() = Uri.withAppendedPath(libraryDirectory, "style_backing_smf")

    override val scoreSmfDirectory: Uri
        get() = Uri.withAppendedPath(libraryDirectory, "score_smf")

    /**
     * backupDirectory is declared further down, but a getter is evaluated only when read, so the
     * declaration order does no harm here.
     */
    override val backupRealmsDirectory: Uri
        get() = Uri.withAppendedPath(backupDirectory, "realms")

    override val backupSongsDirectory: Uri
        get() = Uri.withAppendedPath(backupDirectory, "songs")

    override val protectedBackupDirectory: Uri
        get() = Uri.withAppendedPath(backupDirectory, "protected")

    /**
     * This lives in the cache directory, so the whole backup tree (realms, songs, protected) sits
     * under cache/backup.
     */
    override val backupDirectory: Uri
        get() = Uri.withAppendedPath(Uri.fromFile(context.cacheDir), "backup")

    override val demosCacheDirectory: Uri
        get() = Uri.withAppendedPath(Uri.fromFile(context.cacheDir), "demos")

    override val songRecordDirectory: Uri
        get() = Uri.withAppendedPath(Uri.fromFile(context.cacheDir), "song_record")

    override val demosDirectory: Uri
        get() = Uri.withAppendedPath(documentDirectory, "demos")

    /**
     * These aliases return whatever the named property returns, so moving a target folder also
     * moves its alias.
     */
    override val libraryRootDirectory: Uri get() = libraryDirectory
    override val tempRootDirectory: Uri get() = temporaryDirectory
    override val protectedDirectory: Uri get() = protectedBackupDirectory
    override val realmDirectory: Uri get() = backupRealmsDirectory
    override val songsDirectory: Uri get() = backupSongsDirectory

    /**
     * The folders under the names the repository container hands them on by: the demo audio
     * songs' folder, the server demos' cache, and the local demos' folder, which holds their list.
     */
    fun getUserDirectoryUri(): Uri = demoAudioDirectory
    fun getDemoDirectoryUri(): Uri = demosCacheDirectory
    /**
     * The download and list lookups both return the external documents' demos folder.
     */
    fun getDemoDownloadDirectoryUri(): Uri = demosDirectory
    fun getDemoListDirectoryUri(): Uri = demosDirectory
}
