/*
 * Hosts the voice settings screen by creating the master menu fragment, recording it as both
 * current and last fragment, and adding it to the layout's container in one committed transaction.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voicesetting

import android.os.Bundle
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity

class VoiceSettingActivity : CommonActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val masterFragment = VoiceSettingMasterTableFragment()
        currentFragment = masterFragment
        lastFragment = masterFragment
        // Dismissing the master menu closes popups and finishes this activity.
        masterFragment.onDismiss = {
            dismissPopupsAndFinish()
        }

        setContentView(R.layout.activity_voice_setting_fragment)
        supportFragmentManager.beginTransaction().run {
            add(R.id.container, masterFragment)
            commit()
        }
    }

}
