package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

class MetronomeButtonAction(private val fragment: RecordingMainFragment,private val commonFragment: CommonFragment) : ()-> Unit {
  override fun invoke() {
    // Throws ClassCastException unless the activity is a CommonActivity.
    val activity = fragment.activity
    (activity as CommonActivity).setLastFragment(this.commonFragment)
  }
}
