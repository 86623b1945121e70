/*
 * Gates startup on agreement to the EULA and privacy policy, then hands off to UpdateActivity.
 * handleIntent runs for the launch intent and for any later intent. On a VIEW intent it first
 * dismisses progress and alert UI and empties the recording and Dropbox alert queues. It then
 * either shows PpEulaAgreementActivity or goes straight on. startUpdateActivity forwards the
 * incoming action and data and, for VIEW intents, the path of a cache copy of the shared file,
 * built through resolveBootPath, copyToCache and copyUriToFile, before this activity finishes
 * itself.
 */
package jp.co.dalratix.smartpianist

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import jp.co.dalratix.emi.ppeulalibrary.PpEulaAgreementActivity
import jp.co.dalratix.smartpianist.updater.UpdateActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.FileCopyManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.svprogresshud.SVProgressHUD
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport.DropboxAlertManager

class StartingActivity : AppCompatActivity() {

    /**
     * Copies the content behind uri to toPath through the application's content resolver. It
     * returns true only when FileCopyManager.copyStream completes, and false when the resolver
     * gives no stream or an IOException occurs; use closes both streams even on failure.
     */
    fun copyUriToFile(uri: Uri, toPath: String): Boolean {
        var isInclude = false

        try {
            val application = SmartPianistApplication.getInstance()
            val context = application.applicationContext
            val resolver = context.contentResolver
            val inputStream = resolver.openInputStream(uri) ?: return false
            inputStream.use { input ->
                FileOutputStream(toPath).use { output ->
                    FileCopyManager.copyStream(input, output)
                    isInclude = true
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }

        return isInclude
    }

    fun startUpdateActivity() {
        val intent = Intent(this, UpdateActivity::class.java)

        // Action and data are copied so UpdateActivity sees the same request this activity was
        // started with.
        val action = getIntent().action
        if (action !== null) {
            intent.action = action
        }

        val data = getIntent().data
        if (data !== null) {
            intent.data = data
        }

        if (getIntent().action == Intent.ACTION_VIEW) {
            val data = getIntent().data
            if (data !== null) {
                // The extra is put even when resolution fails, in which case it holds null.
                val destUrl = resolveBootPath(data)
                intent.putExtra("externalBootPath", destUrl)
            }
        }

        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Finishing removes this activity from the back stack, so going back from UpdateActivity
        // does not return here.
        finish()
    }

    /**
     * Builds cacheDir/fileName and returns null when its canonical form leaves the cache
     * directory, e.g. a name like "../x" that resolves above cacheDir. Otherwise it returns the
     * path only if the copy succeeded.
     */
    private fun copyToCache(uri: Uri, fileName: String): String? {
        val cacheDir = applicationContext.cacheDir
        val toPath = cacheDir.absolutePath + File.separator + fileName
        // The trailing separator stops a sibling directory whose name merely begins with the cache
        // directory's name from passing the prefix test.
        val basePath = cacheDir.canonicalPath + File.separator
        if (!File(toPath).canonicalPath.startsWith(basePath)) {
            return null
        }
        return if (copyUriToFile(uri, toPath)) toPath else null
    }

    private fun resolveBootPath(uri: Uri): String? {
        return try {
            // A missing scheme returns null at once.
            return when (uri.scheme ?: return null) {
                "content" -> {
                    if (uri.authority == "com.android.providers.media.documents") {
                        val documentId = DocumentsContract.getDocumentId(uri)
                        // Media document ids have the form type:id, e.g. "audio:42" gives the type
                        // "audio" and the MediaStore row id "42", which becomes the _id selection
                        // argument. An id without a colon throws and ends in the catch below.
                        val split = documentId.split(":")
                        val selectionArgs: Array<String> = arrayOf(split[1])
                        when (split[0]) {
                            "audio" -> {
                                val displayName: String? = CommonUtility.getDisplayName(
                                    applicationContext,
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    "_id=?",
                                    selectionArgs
                                )
                                if (displayName == null) null else {
                                    // Media StoreなファイルはCacheにコピーし直して返す
                                    copyToCache(uri, displayName)
                                }
                            }
                            else -> null
                        }
                    } else {
                        // このシステムを介さないファイルアクセスは
                        // 全てCacheにコピーし直して返す
                        val displayName: String? = CommonUtility.getDisplayName(
                            applicationContext,
                            uri,
                            null,
                            null
                        )
                        if (displayName == null) null else {
                            copyToCache(uri, displayName)
                        }
                    }
                }
                "file" -> {
                    // このアプリ内から直接存在するファイルに直接アクセスする場合

                    // ファイルパスから ファイル名を取得する
                    val path: String? = uri.path
                    val splits = path?.split("/")
                    // The last "/"-separated segment of the path becomes the cache file name.
                    val displayName = splits?.last()
                    if (displayName == null) null else {
                        // このアプリ内から直接存在するファイルに直接アクセスする場合、
                        // Cacheにコピーし直した上でそのURLを返す
                        copyToCache(uri, displayName)
                    }
                }
                else -> null
            }
            // Any failure yields no boot path
        } catch (e: Throwable) {
            null
        }
    }

    fun handleIntent(intent: Intent){
        if(intent.action == Intent.ACTION_VIEW) {
            // Before a VIEW intent is handled, any shown progress indicator or alert is dismissed,
            // and queued and pending recording and Dropbox alerts are dropped.
            SVProgressHUD.shared.dismiss()
            ErrorAlertManager.sharedInstance.dismiss()
            AlertWindowPresenter.dismiss()
            RecordingAlertManager.sharedInstance.alertQueue.clear()
            RecordingAlertManager.pendingAlerts.clear()
            val dropboxAlertManager = DropboxAlertManager.shared
            dropboxAlertManager.alertQueue.clear()
            dropboxAlertManager.pendingAlerts.clear()
        }

        val context: Context = applicationContext
        val eulaUrl = context.getString(R.string.LSKey_Url_EULA)
        val pp2Url = context.getString(R.string.LSKey_Url_PrivacyPolicy)
        val locale = Locale.getDefault()

        // Show the agreement screen first when the EULA still needs to be agreed to
        if (PpEulaAgreementActivity.isNeedAgree(this, eulaUrl, pp2Url)) {
            // These static fields are set before launch, so the agreement screen gets the current
            // locale and the same URLs that isNeedAgree checked.
            PpEulaAgreementActivity.LOCALE = locale
            PpEulaAgreementActivity.EULA_URL = eulaUrl
            PpEulaAgreementActivity.PP2_URL = pp2Url

            val intent = Intent(this, PpEulaAgreementActivity::class.java)
            // The callback ignores the result and continues to startUpdateActivity whenever the
            // agreement screen returns.
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                startUpdateActivity()
            }.launch(intent)
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
        } else {
            startUpdateActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = getIntent()
        this.handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            this.handleIntent(intent)
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
