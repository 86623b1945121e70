/*
 * Builds the firmware update screen and runs one update from it: it loads an instruction document
 * into a scrolling text view, picks a full, mini or contents package from the controller's judge
 * result, then either reuses a cached update file or downloads and unpacks a new one. The local
 * completion function stops song playback through SongUtility and, if that reports no error, hands
 * the file path to the controller's updater, whose callbacks move the progress bar and end in
 * success or an error alert. Each of these paths reports back through dismissListener with
 * onFinished or onError. FirmwareUpdateWindowPresenter.displayState and controller.appearTracker
 * are set while the view is created and cleared in onDestroyView, and the tracker callback acts
 * only while the display state still marks this screen as shown.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.io.FileReader
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentFirmUpdateBinding
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import jp.co.dalratix.smartpianist.model.global.extensions.resolvePath
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.NCLanguage
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * ファームアップデート画面画面
 */
internal class FirmUpdateFragment : CommonFragment() {

    // region Variable

    /**
     * DataBinding
     */
    lateinit var binding: FragmentFirmUpdateBinding

    /**
     * 更新説明テキストビュー
     */
    private lateinit var textView: TextView

    /**
     * ライフサイクルログ出力用
     */
    val lifeDetector = LifeDetector("FirmUpdateFragment")

    /**
     * 表示終了時リスナ
     */
    var dismissListener: ((FirmUpdateDismissState) -> Unit)? = null

    /**
     * Controller
     */
    val controller: FirmUpdateController = FirmUpdateController.defaultInstance

    // endregion

    // region Method

    // region Fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the same layout as createView; a clickable root view consumes touches, so they
        // do not reach views underneath.
        val view = inflater.inflate(R.layout.fragment_firm_update, container, false)
        view.isClickable = true

        // Binding happens before the context check, so the lateinit binding is set even when the
        // method returns early.
        binding = FragmentFirmUpdateBinding.bind(view)

        // Without an attached context, the bare inflated view is returned with no document load,
        // tracking or download.
        val context = context ?: return view

        // The text view is built in code, not taken from the layout; getTextView returns this
        // instance, and it is added to scrollContainer below.
        textView = TextView(context)
        textView.setTextColor(AppColor.text)

        // The header keeps only its title; the hatch view and close button are hidden.
        binding.dividerView.findViewById<TextView>(R.id.title).text = Localize.getMessage(R.string.msg_5_173)
        binding.dividerView.findViewById<TextView>(R.id.hatchView).visibility = View.GONE
        binding.dividerView.findViewById<ImageView>(R.id.closeButton).visibility = View.GONE

        binding.statusText.text = Localize.getMessage(R.string.msg_5_167)
        binding.titleText.text = Localize.getMessage(R.string.msg_5_170)
        binding.messageText.text = Localize.getMessage(R.string.msg_5_171)

        // INVISIBLE keeps the icons' layout space; statusIcon appears once an update file path is
        // ready, and secondIcon once the updater reports done.
        binding.statusIcon.visibility = View.INVISIBLE
        binding.secondIcon.visibility = View.INVISIBLE

        // Progress values written later are fractions times 100, truncated by toInt, so 0.427
        // becomes 42.
        binding.progressBar.progress = 0

        binding.scrollContainer.addView(getTextView())

        textView.setBackgroundColor(UIColor.clear)
        binding.scrollContainer.setBackgroundColor(AppColor.background)

        // The overlay stays up while the document loads; the getDocument callback dismisses it
        // first, whether or not a path came back.
        ProgressManager.shared.show()

        // ファームアップ説明ドキュメントを読込
        controller.getDocument(FirmDocumentType.instruction, NCLanguage.current()) { path ->
            ProgressManager.shared.dismiss()

            // A null path means the instruction document could not be obtained, and the screen
            // ends with onError.
            if (path == null) {
                CommonUtility.runOnUiThread {
                    // 本ファイルの読み込みに失敗したら、エラーとして画面を完了
                    dismissListener?.invoke(FirmUpdateDismissState.onError)
                }
            } else {
                // If reading throws, doc keeps this initial value and that is what the text view
                // gets; the screen stays open.
                var doc = ""

                try {
                    // use closes the reader after readText, including when reading throws.
                    doc = FileReader(path).use { reader ->
                        reader.readText()
                    }
                } catch (e: Exception) {
                    // 本ファイルは無ければ、テキストを表示しないだけ
                }

                CommonUtility.runOnUiThread {
                    // View changes from callbacks in this method all go through
                    // CommonUtility.runOnUiThread, as here.
                    getTextView().text = doc
                }
            }
        }

        // アニメーション開始/完了時の通知（処理なし）
        binding.primaryIndicator.setOnAnimateListener(object :
            UIActivityIndicatorView.OnAnimationListener {
            override fun onStart() {
            }

            override fun onStop() {
            }
        })

        // アニメーション開始/完了時の通知（処理なし）
        binding.secondaryIndicator.setOnAnimateListener(object :
            UIActivityIndicatorView.OnAnimationListener {
            override fun onStart() {
            }

            override fun onStop() {
            }
        })

        // レイアウト変更判定
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the clip bounds are
                // copied once and later layouts do not copy them again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val textView = getTextView()
                // Copies the scroll container's clip rectangle onto the text view; if the
                // container has none, getClipBounds gives null and setting null clears any clip.
                textView.clipBounds = binding.scrollContainer.clipBounds
            }
        })

        // ファームアップ更新中クラスのインスタンス参照
        val reference = WeakReference(this)

        // 表示状態を設定
        FirmwareUpdateWindowPresenter.displayState = FirmUpdateDisplaying.dispFirmUpdate
        // 画面表示状態の管理登録
        controller.appearTracker.start(observer = this) {
            // The fragment is held only weakly here, so a collected fragment makes this callback
            // do nothing; while the controller is busy it also returns without acting.
            reference.get()?.let { fragment ->
                if (fragment.controller.isBusy) return@start

                CommonUtility.runOnUiThread {
                    // onDestroyView sets the display state to dispNone, so once the view is
                    // destroyed this check stops the callback from acting.
                    if (FirmwareUpdateWindowPresenter.displayState != FirmUpdateDisplaying.dispFirmUpdate) return@runOnUiThread

                    val message = Localize.getString(R.string.msg_5_35)
                    (fragment.activity as? AppCompatActivity)?.let {
                        // Passes the activity, the msg_5_35 text and a callback that reports
                        // onError; nothing is passed when the activity is not an
                        // AppCompatActivity.
                        MediaSessionCompat.T4(it, message) {
                            fragment.dismissListener?.invoke(FirmUpdateDismissState.onError)
                        }
                    }
                }
            }
        }

        // controller.judgeResult must be set before this view is created, since the !! below
        // throws on null; every branch of that when either assigns type or returns.
        var type = FirmType.full
        CommonUtility.runOnUiThread {
            // アニメーション開始
            binding.primaryIndicator.startAnimating()
        }

        // アップデート可否の判定結果
        when (controller.judgeResult!!) {
            FirmwareUpdateJudgeResult.needsFullUpdate -> {
                // フルパッケージファイルをダウンロードする
                type = FirmType.full
            }
            FirmwareUpdateJudgeResult.needsMiniUpdate -> {
                // ミニパッケージファイルをダウンロードする
                type = FirmType.mini
            }
            FirmwareUpdateJudgeResult.needsContentsUpdate -> {
                // コンテンツパッケージファイルをダウンロードする
                type = FirmType.contents
            }
            else -> {
                // アップデート不可の場合は、エラーとして画面を完了
                dismissListener?.invoke(FirmUpdateDismissState.onError)
                // Any other judge result ends the screen with onError and returns before any
                // download starts.
                return view
            }
        }

        // ファイルダウンロード中の進捗度
        val progressHandler = fun(progress: Float) {
            // Receives the download progress as a fraction; for example 0.999 becomes 99, because
            // toInt truncates.
            CommonUtility.runOnUiThread {
                binding.progressBar.progress = (progress * 100).toInt()
            }
        }

        // 完了処理
        val completion = fun(path: String?) {
            // A null path covers every failure to obtain the update file: missing firmware
            // information, a missing link for the chosen package, or a failed download.
            if (path == null) {
                CommonUtility.runOnUiThread {
                    // Stops tracking this fragment before passing msg_5_133 and an onError
                    // callback to the activity.
                    controller.appearTracker.stop(this@FirmUpdateFragment)

                    val message = Localize.getString(R.string.msg_5_133)

                    (activity as? AppCompatActivity)?.let {
                        MediaSessionCompat.T4(it, message) {
                            // ファイルの取得に失敗
                            dismissListener?.invoke(FirmUpdateDismissState.onError)
                        }
                    }
                }
                // Returning here means the updater is never started without a file path.
                return
            }

            binding.statusIcon.visibility = View.VISIBLE
            binding.primaryIndicator.stopAnimating()

            controller.appearTracker.stop(this@FirmUpdateFragment)

            // The updater callbacks hold the fragment strongly through strongSelf, unlike the
            // tracker callback, which goes through a WeakReference.
            val strongSelf = this@FirmUpdateFragment

            // 停止処理後のコールバック
            val callback = fun(error: KotlinErrorType?) {
                // Runs after playback has been stopped; a null error starts the update, while any
                // error is handed to ErrorAlertManager and ends the screen with onError once the
                // alert returns.
                if (error == null) {
                    // ファームアップ実行開始
                    CommonUtility.runOnUiThread {
                        binding.secondaryIndicator.startAnimating()
                    }

                    // The updater reports a progress fraction, a SendParamState and a value; in
                    // the error state the value is an error code.
                    strongSelf.controller.updater.execute(path) { percent, sendParamState, value ->
                        var message = ""

                        // エラー発生
                        if (sendParamState == SendParamState.error) {
                            // A code that fromValue cannot map ends the screen with onError at
                            // once, with no alert.
                            val errorType = KotlinErrorType.fromValue(value)

                            if (errorType == null) {
                                message = "エラー定義されていないエラーが発生しました。code =" + value
                                dismissListener?.invoke(FirmUpdateDismissState.onError)
                                return@execute
                            }

                            // For these three error types the cached update file is deleted, so
                            // the next attempt downloads it again instead of taking the
                            // cached-file shortcut.
                            when (errorType) {
                                KotlinErrorType.FIRMWARE_UPDATE_ERROR_TYPE_INVALID_SIZE ->
                                    FirmUpdateFileManager().removeCacheFiles(FirmUpdateFileManager.FirmFileType.updateFile)
                                KotlinErrorType.FIRMWARE_UPDATE_ERROR_TYPE_UNSUPPORTED_PARAMETER_VALUE ->
                                    FirmUpdateFileManager().removeCacheFiles(FirmUpdateFileManager.FirmFileType.updateFile)
                                KotlinErrorType.FIRMWARE_UPDATE_ERROR_TYPE_INVALID_PARAM ->
                                    FirmUpdateFileManager().removeCacheFiles(FirmUpdateFileManager.FirmFileType.updateFile)
                                else -> {}
                            }

                            message = "Error@firmware update: [" + errorType + "]"

                            // エラーアラート閉じた後の処理
                            val finallyCompletion = fun(showRetry: Boolean) {
                                // After the alert closes, nothing happens unless showRetry is
                                // true; then a controller that is not busy ends the screen with
                                // onError.
                                if (!showRetry) return

                                val presenter = FirmwareUpdateWindowPresenter.shared

                                if (!strongSelf.controller.isBusy) {
                                    dismissListener?.invoke(FirmUpdateDismissState.onError)
                                    return
                                }

                                // While the controller is busy, the contents version decides what
                                // follows: a zero version dismisses the presenter window and
                                // reopens it with showWindow(true), and any other result,
                                // including null, only dismisses it.
                                ContentsVersionChecker().getContentsVersion { firmware, _ ->
                                    CommonUtility.runOnUiThread {
                                        if (firmware != null && firmware.isZeroVersion) {
                                            presenter.dismissWindow {
                                                FirmwareUpdateWindowPresenter.shared.showWindow(true)
                                            }
                                        } else {
                                            presenter.dismissWindow(null)
                                        }
                                    }
                                }
                            }

                            CommonUtility.runOnUiThread {
                                // The alert receives the mapped error type and calls
                                // finallyCompletion when it closes.
                                ErrorAlertManager.sharedInstance.showErrorAlert(errorType, finallyCompletion)
                            }
                        } else if (sendParamState == SendParamState.done) {
                            CommonUtility.runOnUiThread {
                                // On done, the bar is set to 100 whatever percent was last
                                // reported.
                                binding.secondaryIndicator.stopAnimating()

                                binding.secondIcon.visibility = View.VISIBLE
                                binding.progressBar.progress = 100

                                // 一時ファイル削除
                                val firmFileManager = FirmUpdateFileManager()
                                // Removes the document, json and update-file caches, so the next
                                // run starts without a cached update file.
                                firmFileManager.removeCacheFiles(FirmUpdateFileManager.FirmFileType.document)
                                firmFileManager.removeCacheFiles(FirmUpdateFileManager.FirmFileType.json)
                                firmFileManager.removeCacheFiles(FirmUpdateFileManager.FirmFileType.updateFile)

                                message = Localize.getString(R.string.msg_5_39)

                                (activity as? AppCompatActivity)?.let {
                                    // Passes msg_5_39 and a callback that reports onFinished; this
                                    // is the only path that reports onFinished.
                                    MediaSessionCompat.O4(it, message) {
                                        // ファームアップ成功
                                        dismissListener?.invoke(FirmUpdateDismissState.onFinished)
                                    }
                                }
                            }
                        } else if (sendParamState == SendParamState.doing) {
                            CommonUtility.runOnUiThread {
                                // In the doing state the fraction is scaled like the download
                                // progress, so 0.5 shows as 50.
                                binding.progressBar.progress = (percent * 100).toInt()
                            }
                        }
                    }
                } else {
                    CommonUtility.runOnUiThread {
                        ErrorAlertManager.sharedInstance.showErrorAlert(error) { _ ->
                            dismissListener?.invoke(FirmUpdateDismissState.onError)
                        }
                    }
                }
            }

            // The update waits until SongUtility has stopped all playing and reset A-B repeat,
            // then calls back with an error or null.
            SongUtility.stopAllPlayingWithResetABRepeat(function = callback)
        }

        // Missing firmware information, latest version or model name sends completion a null path,
        // which takes the failure branch.
        val firmInfo = controller.firmwareInformation
        val pkgInfo = firmInfo?.latestVersion
        val modelName = controller.modelName
        if (firmInfo == null || pkgInfo == null || modelName == null) {
            completion(null)
            return view
        }

        // This when needs no else because it covers every FirmType value; a null link for the
        // chosen type also goes to the failure branch.
        val link: String? = when (type) {
            FirmType.full -> pkgInfo.fullSetURL
            FirmType.mini -> pkgInfo.miniSetURL
            FirmType.contents -> pkgInfo.contentsURL
        }

        if (link == null) {
            completion(null)
            return view
        }

        val fileManager = controller.fileManager
        val version = pkgInfo.version

        // アップデートファイルのパス算出
        val typeName = when (type) {
            FirmType.full -> "Full"
            FirmType.mini -> "Mini"
            FirmType.contents -> "Contents"
        }
        // For example, model "X1", version "1.2.0" and the mini type give the update-file prefix
        // followed by "X1_1.2.0_Mini".
        val fileName = FirmUpdateFileManager.FirmFileType.prefixOf(FirmUpdateFileManager.FirmFileType.updateFile) +
                modelName + "_" + version + "_" + typeName
        val filePath = fileManager.cacheDirectory.resolvePath(fileName)
        // A file already cached under this name goes straight to completion, with no download.
        if (FileManager.instance.exists(filePath)) {
            // キャッシュとして、ファームアップ更新ファイルが格納されている場合は完了処理へ
            completion(filePath)
            return view
        }

        // 圧縮ファイルが配置されるパス
        val zipPath = fileManager.cacheDirectory.resolvePath("firmware-tmp.zip")
        // ダウンロードした zip ファイルが展開されるパス
        val unzipDirPath = fileManager.cacheDirectory.resolvePath("unzip-tmp")

        if (FileManager.instance.exists(unzipDirPath)) {
            try {
                FileManager.instance.isDirectory(unzipDirPath)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Failures to create the directory are only printed; the download below is still started.
        try {
            FileManager.instance.createDirectory(unzipDirPath, true)                   // ダウンロードした zip ファイルが展開されるディレクトリを作る。
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // キャッシュ無しで、ファームアップ対象ファイルをダウンロード
        CommonUtility.runOnUiThread(fileManager.updateFileTask(link, zipPath, zipPath, unzipDirPath, FileManager.instance, completion, filePath, progressHandler))

        // The view is returned before the download finishes; updateFileTask is given the link, zip
        // and unzip paths, the target filePath, completion and progressHandler.
        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Clearing the display state makes any later tracker callback return at its state check, and
     * the tracker stops watching this fragment.
     */
    override fun onDestroyView() {
        // 表示状態を設定
        FirmwareUpdateWindowPresenter.displayState = FirmUpdateDisplaying.dispNone
        // 画面表示状態の管理解除
        controller.appearTracker.stop(this)

        super.onDestroyView()
    }

    /**
     * レイアウトを生成して返す
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the same layout and makes it clickable, but binds nothing; all screen setup is
        // in onCreateView.
        val view = inflater.inflate(R.layout.fragment_firm_update, container, false)
        view.isClickable = true
        return view
    }

    // endregion


    /**
     * 更新説明TextViewを取得
     */
    fun getTextView(): TextView {
        // textView is lateinit, so calling this before onCreateView has created it throws
        // UninitializedPropertyAccessException.
        return textView
    }

    // endregion Method
}
