package jp.co.dalratix.smartpianist.viewcontrollers.connection

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

/**
 * Implemented by the frame hosting wizard content, which reports visibility changes, fragment
 * swaps and dismissal through it.
 */
interface ConnectionWizardContentToFrameListener {
    fun onVisibilityChanged(visibility: Boolean)
    fun onFragmentChanged(fragment: CommonFragment, isChanged: Boolean)
    fun onContentDismissed()
    fun onWizardFragmentChanged(fragment: ConnectionWizardFragment, isChanged: Boolean)
    /** The return-to-start button: the wizard starts the connection again from its first page. */
    fun onConnectRequested(animate: Boolean)
}
