package app.resource

import android.net.Uri

/**
 * The app's folders, as Uris: the library, document and cache roots and the folders under them.
 */
interface ResourceDirectory {
    val libraryDirectory: Uri
    val documentDirectory: Uri
    val analysisEngineResourceDirectory: Uri
    val ngramDirectory: Uri
    val acmpModelDirectory: Uri
    val modelCvpDirectory: Uri
    val dnnModelsDirectory: Uri
    val songEditTempDirectory: Uri
    val unzipDirectory: Uri
    val decodeAudioDirectory: Uri
    val firmwareDownloadDirectory: Uri
    val analysisEngineResourceWorkDirectory: Uri
    val tempAnalysisEngineResourceDirectory: Uri
    val songEditDirectory: Uri
    val userAudioDirectory: Uri
    val configDirectory: Uri
    val userMidiDirectory: Uri
    val demoAudioDirectory: Uri
    val userPdfDirectory: Uri
    val analyzeAudioDirectory: Uri
    val audioToScoreSmfDirectory: Uri
    val protectedUserMidiDirectory: Uri
    val decryptedUserMidiDirectory: Uri
    val encryptedPresetDirectory: Uri
    val decryptedPresetDirectory: Uri
    val bralaNoDirectory: Uri
    val styleBackingSmfDirectory: Uri
    val scoreSmfDirectory: Uri
    val backupRealmsDirectory: Uri
    val backupSongsDirectory: Uri
    val protectedBackupDirectory: Uri
    val backupDirectory: Uri
    val demosCacheDirectory: Uri
    val songRecordDirectory: Uri
    val demosDirectory: Uri
    val libraryRootDirectory: Uri
    val tempRootDirectory: Uri
    val protectedDirectory: Uri
    val realmDirectory: Uri
    val songsDirectory: Uri

    // The folders under the names FileUriResolver reads them by.
    fun downloadDir(): Uri = firmwareDownloadDirectory
    fun configDir(): Uri = configDirectory
    fun recordDir(): Uri = songRecordDirectory
    fun analysisDir(): Uri = analysisEngineResourceWorkDirectory
    fun editDir(): Uri = songEditDirectory
    fun midiDir(): Uri = songEditTempDirectory
    fun backupDir(): Uri = backupDirectory
    fun styleDir(): Uri = modelCvpDirectory

    // The analysis engine resource's unzip folders under the names the unzipper reads them by
    val zippedAnalysisEngineSubdirURL: Uri
        get() = analysisEngineResourceWorkDirectory
    val unzippedAnalysisEngineSubdirURL: Uri
        get() = tempAnalysisEngineResourceDirectory
    fun rootDirectory(): Uri = libraryRootDirectory
    // The folders under the names the migrations read them by: the realm files' root and the data
    // folder of the song caches are the app's files folder, as Realm and Layer A keep them there
    val rootUri: Uri
        get() = libraryRootDirectory
    val dataDirectoryUri: Uri
        get() = libraryDirectory
    fun baseDirectory(): Uri = libraryRootDirectory
    fun realmDirectory(): Uri = realmDirectory
    // The audio analysis results kept as JSON files (read by the 1.x data migration)
    fun audioAnalysisDirectory(): Uri = analyzeAudioDirectory
    // The analysis engine resource's folder and its model folders
    val directory: Uri get() = analysisEngineResourceDirectory
    val acmpPatternEstimatorModel: Uri get() = acmpModelDirectory
    val ngram: Uri get() = ngramDirectory
    val dnnModels: Uri get() = dnnModelsDirectory
    val styleModel: Uri get() = modelCvpDirectory
    // The preset songs' protected files and their decrypted cache
    fun encryptedDirectory(): Uri = encryptedPresetDirectory
    fun decryptedDirectory(): Uri = decryptedPresetDirectory
    fun protectedSmfDirectory(): Uri = encryptedPresetDirectory
    fun decryptedSmfDirectory(): Uri = decryptedPresetDirectory
    // The user's songs: the protected (encrypted) MIDI, the plain MIDI, the audio, and the
    // decrypted copies of the protected ones
    fun protectedMIDISongs(): Uri = protectedUserMidiDirectory
    fun midiSongs(): Uri = userMidiDirectory
    fun audioSongs(): Uri = userAudioDirectory
    fun songsUri(): Uri = userMidiDirectory
    fun syncDirectory(): Uri = protectedUserMidiDirectory
    fun localDirectory(): Uri = userMidiDirectory
    // The work folders of the audio recording, the audio trim and the MIDI edit
    fun recordingDirectory(): Uri = songRecordDirectory
    val trimDirectory: Uri get() = songEditDirectory
    fun tempDirectory(): Uri = songEditTempDirectory
    // The audio-to-score SMF files and the realm files a backup holds
    val smfDirectory: Uri get() = audioToScoreSmfDirectory
    val databaseURL: Uri get() = realmDirectory
    // The folder of the exported style backing SMFs under the name the style backing export and stop steps read it by
    val uri: Uri
        get() = styleBackingSmfDirectory
    fun uri(): Uri = styleBackingSmfDirectory
    // The folder a protected user MIDI song is decrypted into before it is played
    fun tempUri(): Uri = decryptedUserMidiDirectory
    // The firmware download folder under the name the firmware download keeps and unpacks the firmware in
    fun firmwareDirectory(): Uri = firmwareDownloadDirectory
    // The folders under the names the backup's file steps read them by: the working folder the
    // archive is built in and unpacked to (its songs, protected songs and realm files), and the
    // app's folders they come from and go back to: the audio, MIDI and PDF songs, the protected
    // MIDI songs, and the caches made from them (decrypted MIDI, score and style backing SMFs)
    fun workingDirectory(): Uri = backupDirectory
    fun archiveDirectory(): Uri = backupSongsDirectory
    fun archiveImportDirectory(): Uri = protectedBackupDirectory
    fun archiveRealmDirectory(): Uri = backupRealmsDirectory
    fun extractedDirectory(): Uri = backupSongsDirectory
    fun extractedImportDirectory(): Uri = protectedBackupDirectory
    fun extractedRealmDirectory(): Uri = backupRealmsDirectory
    fun songDirectory(): Uri = userAudioDirectory
    fun altSongDirectory(): Uri = userMidiDirectory
    fun songUriDirectory(): Uri = userPdfDirectory
    fun importDirectory(): Uri = protectedUserMidiDirectory
    fun stagingDirectory(): Uri = decryptedUserMidiDirectory
    fun temporaryDirectory(): Uri = scoreSmfDirectory
    fun cacheDirectory(): Uri = styleBackingSmfDirectory
}
