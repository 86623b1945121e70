/*
 * Shows one selectable cell per reverb in PresetContentManager's reverb list, checked when the Int
 * that L5 returns for Pid.REVERB_TYPE equals that reverb's id. Clicking a cell passes pcrSender,
 * REVERB_TYPE and the reverb id to n4. On success the fragment held by the update trigger gets
 * updateVisibility(false); on failure any error is shown as an alert. The row of the current
 * reverb type becomes pendingPath.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voicesetting

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.ParameterSelectCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

class VoiceSettingRevSelectFragment : CellConfigTableFragment() {
    companion object {}

    private val updateTrigger = VoiceSettingRevSelectUpdateTrigger()

    private val pcrSender = DependencySetup.shared.highLevelPCRSender

    override fun viewDidLoad() {
        super.viewDidLoad()

        val reverbList = PresetContentManager.instance.reverbList
        // セクションコンフィグを作成する
        val cellConfigs = reverbList.map { reverb ->
            val config = ParameterSelectCellConfig(
                titleProvider = {
                    MediaSessionCompat.s1(reverb)
                },
                checkStateProvider = {
                    val revType = MediaSessionCompat.L5(parameterStorage, Pid.REVERB_TYPE) as Int
                    revType == reverb.id
                },
                infoProvider = null
            )

            // Each handler captures its own reverb's id; the callback reads the trigger's
            // reference only when the result arrives, so a null reference simply skips the
            // refresh.
            config.clickHandler = {
                val sender = this.pcrSender
                MediaSessionCompat.n4(sender, Pid.REVERB_TYPE, reverb.id) { result ->
                    if (result.success) {
                        val tableCells = updateTrigger.updatableRef
                        val reverbSelectFragment = tableCells?.get()
                        reverbSelectFragment?.updateVisibility(false)
                    } else {
                        result.error?.let {
                            ErrorAlertManager.sharedInstance.showErrorAlert(it)
                        }
                    }
                }
            }
            config
        }

        // All reverbs go in a single section, so a row index equals the position in reverbList,
        // which selectedIndex depends on.
        setSectionConfigs(listOf(DefaultSectionConfig(null, cellConfigs)))

        addUpdateTrigger(updateTrigger)

        // find the current reverb type
        val selectedIndex = reverbList.indexOfFirst {
            val revType = MediaSessionCompat.L5(parameterStorage, Pid.REVERB_TYPE) as Int
            revType == it.id
        }

        // indexOfFirst returns -1 when no reverb id matches, and then no row is preselected; a
        // match at position 3 gives IndexPath(3, 0).
        if (selectedIndex != -1) {
            pendingPath = IndexPath(selectedIndex, 0)
        }
    }

}
