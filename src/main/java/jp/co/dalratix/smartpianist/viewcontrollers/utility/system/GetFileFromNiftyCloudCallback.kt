/*
 * Handles the result of a cloud download for one document file. If the getter behind the weak
 * reference has been released, it does nothing. On success, it records the download date under a
 * per-file preferences key, dismisses the progress display and hands the URL to the caller's
 * callback, all on the UI thread. On error, it posts the progress dismissal to the UI thread and
 * hands null to the callback. Holding the getter weakly keeps this pending callback from keeping
 * the getter alive.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference
import java.util.Date

import jp.co.dalratix.smartpianist.networksupport.AndroidNCError
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences

class GetFileFromNiftyCloudCallback(
    getterRef: WeakReference<NiftyCloudDocURLGetter>,
    callback: (String?) -> Unit,
    fileName: String
) : (AndroidNCError?, String?) -> Unit {

    /**
     * ライフサイクル管理
     */
    lateinit var getterRef: WeakReference<NiftyCloudDocURLGetter>

    lateinit var callback: (String?) -> Unit

    lateinit var fileName: String

    init {
        this.getterRef = getterRef
        this.callback = callback
        this.fileName = fileName

    }

    override fun invoke(e: AndroidNCError?, url: String?) {

        // This is resolved once per invocation. When it is null, neither the callback nor the
        // progress dismissal runs.
        val getter = getterRef.get()

        if (getter == null) {
            // 取得元が既に解放されている場合は何もしない
            return
        }

        if (e == null) {

            CommonUtility.runOnUiThread {
                // ドキュメントファイルのダウンロード日付保存
                val fileName = this.fileName
                // The key is the fixed prefix plus the file name, so "guide.pdf" gives
                // "document-filename-guide.pdf". The value is the current date as formatted by
                // CommonUtility.formatDate.
                var storeName = "document-filename-"
                storeName += fileName

                val dateFormat = CommonUtility.formatDate(Date())
                val editor = SmartPianistSharedPreferences.sharedPreferences.edit()
                editor.putString(storeName, dateFormat)
                // apply() writes the edit asynchronously, so the UI thread is not blocked on disk.
                editor.apply()

                // プログレス表示を終了
                ProgressManager.shared.dismiss()

                val weakCallback = callback
                weakCallback(url)

            }

        } else {

            CommonUtility.runOnUiThread {
                val error = e
                val msg = "Download from NiftyCloud failed. error = $error"

                // プログレス表示を終了
                ProgressManager.shared.dismiss()

            }

            // Unlike the success path, null is delivered on the calling thread rather than inside
            // the UI-thread block. Callers cannot assume the progress display is already dismissed
            // when they receive it.
            val weakCallback = callback
            weakCallback(null)

        }
    }

}
