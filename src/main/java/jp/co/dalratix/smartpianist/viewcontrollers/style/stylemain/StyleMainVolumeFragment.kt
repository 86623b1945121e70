/*
 * Shows and edits the overall style volume with a slider. viewDidLoad takes the slider's range and
 * default from the mixer controller's parameter info for Part.styleOverall. It also registers a
 * UIUpdateTrigger handler on Pid.VOLUME_STY_ALL that moves the slider to the stored volume, and
 * onPause removes that handler. viewWillAppear reads the same volume through update. Moving the
 * slider reaches onValueChanged, which writes the volume back to the mixer controller and shows an
 * alert on error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainVolumeBinding
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * スタイル画面の音量調整部分。
 *
 */
class StyleMainVolumeFragment : CommonFragment(), ParameterRangeManageableDelegate, HelpInfoProvidable {

    /** True while the screen is shown (set when it loads, cleared when it goes). */
    var isVisibleFlag = false

    /**
     * Set in onCreateView. StyleOptionsFragment also reads it to give the slider a scroll view to
     * release focus to.
     */
    lateinit var binding: FragmentStyleMainVolumeBinding
    /**
     * レイアウトファイルとのデータバインディング。
     */

    private val mixerController: MixerController = MixerController.shared
    /**
     * アプリ内でのミキサーに関わるパラメータの取得／更新をするコントローラークラス。
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_style_main_volume, container, false)
        binding = FragmentStyleMainVolumeBinding.bind(rootView)

        return rootView
    }

    override fun viewDidLoad() {
        isVisibleFlag = true

        val weakReference = WeakReference(this)

        binding.valueText.text = Localize.getMessage(R.string._8_00004)

        // The slider reports user changes to this fragment through onValueChanged.
        binding.volumeSlider.delegate = this

        // スライダー可動範囲の設定
        mixerController.getVolumeParamInfo(Part.styleOverall).let {
            // The parameter info's min, max and default are converted to Double, the slider's
            // value type.
            binding.volumeSlider.maximumValue = it.max.toDouble()
            binding.volumeSlider.minimumValue = it.min.toDouble()
            binding.volumeSlider.defaultValue = it.defaultValue.toDouble()
        }

        // The handler holds the fragment only weakly, so a trigger arriving after the fragment is
        // collected does nothing.
        UIUpdateTrigger.shared.registerHandler(
            this, Pid.VOLUME_STY_ALL, {
                // スライダーを変更せずに値を表示。
                weakReference.get()
                        ?.apply {binding.volumeSlider.setValueOnlyNoTracking(mixerController.getVolume(Part.styleOverall).toDouble())}
            }
        )
    }

    /** The slider shows the stored volume whenever the screen comes up (its handler tells only the changes). */
    override fun viewWillAppear() = update(isVisibleFlag)

    /**
     * Removing the handler pairs it with its registration in viewDidLoad, so the closure is not
     * run while the screen is away.
     */
    override fun onPause() {
        super.onPause()

        /**
         * 登録解除。
         */
        UIUpdateTrigger.shared.removeHandler(this, Pid.VOLUME_STY_ALL)
        isVisibleFlag = false
    }

    fun update(visible: Boolean) {
        // スライダーを変更せずに値を表示。
        binding.volumeSlider.setValueOnlyNoTracking(mixerController.getVolume(Part.styleOverall).toDouble())
    }

    /**
     * 音量表示スライダーの値変化で、メソッドが呼ばれる。
     */
    override fun onValueChanged(sender: Any, value: Double) {
        // The slider value is cut to an Int before sending, for example 87.9 becomes 87. A
        // non-null error from the callback is shown as an alert, and a null one is ignored.
        mixerController.setVolume(Part.styleOverall, value.toInt()) { err ->
            if (err != null) {
                ErrorAlertManager.sharedInstance.showErrorAlert(err)
            }
        }
    }

    /**
     * HelpInfoProvidableプロトコル
     *
     * ヘルプ表示するUIとメッセージのリスト。
     */
    override fun getHelpInfos() : List<ViewInfo> {
        val list = arrayListOf(
            ViewInfo(binding.volumeSlider, Localize.getString(R.string.p5_h_0030_message))
        )
        // While the app is in the background and StylePhoneMasterFragment.wasMainShown is set, the
        // slider's help item is withheld and the list is empty.
        return if (CommonUtility.isAppInBackground && StylePhoneMasterFragment.wasMainShown) {
            emptyList()
        } else {
            list
        }
    }
}
