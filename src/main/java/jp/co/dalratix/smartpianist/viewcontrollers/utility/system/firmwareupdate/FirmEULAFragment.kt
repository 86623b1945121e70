/*
 * Shows the firmware update EULA in a scrollable TextView and records whether the user agreed.
 * onCreateView binds the layout and wires the back, scroll-to-end and agree buttons. It registers
 * an error observer on the shared FirmUpdateController, then asks that controller for the EULA in
 * NCLanguage.current(). The returned text goes through FirmUpdateWebViewConverter and is shown on
 * the UI thread while ProgressManager covers the wait. FirmwareUpdateWindowPresenter.displayState
 * is set to the EULA screen on creation and reset to the change log screen on teardown. The error
 * handlers check it so that only the current screen reacts.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentFirmEulaBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.NCLanguage

class FirmEULAFragment : CommonFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /// ファームアップデートコントローラ
    val controller = FirmUpdateController.defaultInstance

    ///同意フラグ
    var accepted: Boolean = false

    /// EULA本文を表示するTextView
    lateinit var textView: TextView

    ///クローズ時のリスナー
    var dismissListener: ((FirmUpdateDismissState) -> Unit)? = null

    val lifeDetector = LifeDetector("FirmEULAFragment")

    // region   Fragment

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_firm_eula, container, false)
        rootView.isClickable = true
        return rootView
    }

    lateinit var binding: FragmentFirmEulaBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The error observer reaches the fragment only through this weak reference, so once the
        // fragment is collected the handler does nothing.
        val weakSelf = WeakReference(this)
        val rootView = inflater.inflate(R.layout.fragment_firm_eula, container, false)
        rootView.isClickable = true
        binding = FragmentFirmEulaBinding.bind(rootView)
        // textViewを生成
        val context = context ?: return rootView

        textView = TextView(context)
        // textViewのテキストカラーの設定
        textView.setTextColor(AppColor.textColor)
        // Localizeクラスの取得
        val localize = Localize

        // 戻るボタンと同意ボタンのレイアウト修正
        binding.separatorView.findViewById<TextView>(R.id.title).text = localize.getMessage(R.string.NSPU017)
        binding.separatorView.findViewById<TextView>(R.id.buttonTextLeft).text = localize.getMessage(R.string.NSCM007)
        binding.separatorView.findViewById<TextView>(R.id.buttonTextLeft).setOnClickListener {
            FirmUpdateController.defaultInstance.playButtonSE()
            fragmentManager?.popBackStack()
        }
        binding.separatorView.findViewById<ImageView>(R.id.buttonImageRight).visibility = View.VISIBLE
        binding.separatorView.findViewById<ImageView>(R.id.buttonImageRight).setOnClickListener {
            // The right arrow jumps to the end of the text instead of closing the screen.
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }
        binding.agreeButton.text = localize.getMessage(R.string.NSAA020)
        binding.agreeButton.setOnClickListener {
            controller.playButtonSE()
            accepted = true
            fragmentManager?.popBackStack()
        }

        // テキストエリア周りを修正
        // layout修正
        textView.setBackgroundColor(UIColor.clear)
        binding.scrollView.setBackgroundColor(AppColor.backgroundColor)
        // テキストエリアに設定
        binding.scrollView.addView(textView)

        // エラー通知を受け取るリスナを登録
        controller.errorEvent.addObserver(arrayOf(), this) {
            //エラーが既に表示済みの場合は、後続処理を行わない
            weakSelf.get()?.run {
                // Skipped when the controller reports an error already displayed; the displayState
                // check below runs later, on the UI thread.
                if (controller.isErrorDisplayed()) return@run
                CommonUtility.runOnUiThread swift@{
                    // Ignores errors once another firmware screen has taken over, for example
                    // after returning to the change log.
                    if (FirmwareUpdateWindowPresenter.displayState != FirmUpdateDisplaying.dispFirmEULA) {
                        return@swift
                    }
                    //エラーメッセージ
                    val error = localize.getString(R.string.NCA007)
                    (getActivity() as? AppCompatActivity)?.let {
                        // The callback tells dismissListener about onError once the message passed
                        // to T4 is handled.
                        MediaSessionCompat.T4(it, error) {
                            dismissListener?.invoke(FirmUpdateDismissState.onError)
                        }
                    }
                }
            }
        }
        // プログレス表示
        CommonUtility.runOnUiThread { ProgressManager.show() }
        controller.getDocument(FirmDocumentType.eula, NCLanguage.current()) { result: String? ->
            val url = result ?: run {
                CommonUtility.runOnUiThread {
                    ProgressManager.dismiss()
                    //エラーメッセージ
                    val error = localize.getString(2131820661) + localize.getString(2131820599)
                    (getActivity() as? AppCompatActivity)?.let {
                        MediaSessionCompat.T4(it, error) {
                            dismissListener?.invoke(FirmUpdateDismissState.onError)
                        }
                    }
                }
                // Ends the callback so the conversion below never runs with a null result.
                return@getDocument
            }
            CommonUtility.runOnUiThread {
                // Webページ表示用文字列をテキスト表示用文字列に変換（生成）
                val message = FirmUpdateWebViewConverter.convert(url)
                // 生成した文字列をTextViewに設定
                textView.text = message
                ProgressManager.dismiss()
            }
        }

        // Viewが表示される前にレイアウトの変更を受け取るためのリスナを登録
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself so the clip bounds are copied only after the first layout pass,
                // when the scroll view has its size.
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                textView.clipBounds = binding.scrollView.clipBounds
            }
        })
        // Set after all wiring, so error handlers see the EULA screen as current from now on.
        FirmwareUpdateWindowPresenter.displayState = FirmUpdateDisplaying.dispFirmEULA
        return rootView
    }

    override fun onDestroyView() {
        // displayState returns to the change log only when this fragment sits inside a
        // FirmChangeLogFragment; otherwise it keeps the EULA value.
        val firmUpdateDialogFragment = parentFragment as? FirmChangeLogFragment
        firmUpdateDialogFragment?.also {
            FirmwareUpdateWindowPresenter.displayState = FirmUpdateDisplaying.dispFirmChangeLog
        }
        // Unregisters the error observer so errors after teardown reach no handler of this
        // fragment.
        controller.errorEvent.removeObserver(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    // endregion

}
