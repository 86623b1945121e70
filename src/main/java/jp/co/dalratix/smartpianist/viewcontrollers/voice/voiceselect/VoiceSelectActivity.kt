/*
 * Hosts voice selection by placing a VoiceSelectMasterFragment in the activity's list container.
 * The fragment is recorded as both the current and the last fragment, and its dismissal closes the
 * activity.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voiceselect

import android.os.Bundle
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

class VoiceSelectActivity: CommonActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val master: CommonFragment = VoiceSelectMasterFragment()
        this.currentFragment = master
        this.setLastFragment(master)
        // When the fragment dismisses itself, popups are cleared and the activity finishes.
        master.onDismiss = { -> dismissPopupsAndFinish() }
        // The layout is set before the transaction, so the container R.id.fragmentTierList exists
        // when the fragment is added.
        setContentView(R.layout.activity_voice_select)
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragmentTierList, master)
            commit()
        }
    }
}
