/*
 * Presents the firmware-update flow in a child container: onCreateView may first pass through a
 * confirm step, then presentChangeLogOrError adds the change-log screen only when no song, demo,
 * sync start or recording is active, and otherwise reports onError. Child screens return a
 * FirmUpdateDismissState to handleDismissState, which either replaces the change log with the
 * update screen or pops the child and forwards the state to dismissCallback. The viewDestroyed
 * flag gates the child callbacks, so no state is handled once the view is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentFirmwareUpdatePresenterBinding
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class FirmwareUpdatePresenterFragment : CommonFragment() {
    companion object {
        /**
         * Takes the fragment explicitly so the update screen's dismissListener can feed its own
         * state back into this method, handling a chain of states in turn.
         */
        private fun handleDismissState(fragment: FirmwareUpdatePresenterFragment, state: FirmUpdateDismissState) {
            when (state) {
                // The change-log entry is popped and the update screen is added to the same
                // container, on the back stack so a later state can pop it.
                FirmUpdateDismissState.onUserAccept -> {
                    fragment.getChildFragmentManager().popBackStack()
                    val firmUpdateFragment = FirmUpdateFragment()
                    val transaction = fragment.getChildFragmentManager().beginTransaction()
                    transaction.add(R.id.fl_connect_usb_container, firmUpdateFragment)
                    transaction.addToBackStack(null)
                    transaction.commit()

                    firmUpdateFragment.dismissListener = {
                        if (!fragment.viewDestroyed) {
                            handleDismissState(fragment, it)
                        }
                    }
                }
                // Interaction stays locked until the contents version arrives, but the pop and
                // dismissCallback below run at once without waiting for it.
                FirmUpdateDismissState.onForwardedToUsb, FirmUpdateDismissState.onError -> {
                    InteractionLockManager.shared.lock()
                    val versionProvider = ContentsVersionChecker()
                    versionProvider.getContentsVersion { version, _ ->
                        InteractionLockManager.shared.unlock()
                        // Disconnect from the instrument when its contents are broken
                        version?.let { v ->
                            if (v.isZeroVersion) {
                                MidiIOManagerWrapper.forceDetachDevice()
                            }
                        }
                    }
                    fragment.getChildFragmentManager().popBackStack()
                    fragment.dismissCallback?.invoke(state)
                }
                else -> {
                    // Any other state just pops the current child and forwards the state
                    // unchanged.
                    fragment.getChildFragmentManager()
                        .popBackStack()
                    fragment.dismissCallback?.invoke(state)
                }
            }
        }
    }

    /**
     * Receives the final state; FirmwareUpdateWindowPresenter uses it to re-enable demo auto start
     * and close the window.
     */
    var dismissCallback: ((FirmUpdateDismissState) -> Unit)? = null
    /**
     * Read once in onCreateView, so it must be set before the view is created.
     */
    var changeLogFirst = false
    private val lifeDetector = LifeDetector("FirmwareUpdatePresenterFragment")
    /**
     * True outside the span from onCreateView to onDestroyView; child callbacks are ignored while
     * it is true.
     */
    private var viewDestroyed = true

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDestroyed = false

        val rootView = inflater.inflate(R.layout.fragment_firmware_update_presenter, container, false)
        rootView.isClickable = true
        val binding = FragmentFirmwareUpdatePresenterBinding.bind(rootView)

        // When getContext() returns null, only the bare view is returned and no screen is presented.
        if (getContext() == null) {
            return binding.root
        }

        // With changeLogFirst set, the confirm message comes first and the change log opens from
        // its callback. If getActivity() is not an AppCompatActivity, nothing is presented.
        if (changeLogFirst) {
            val message = Localize.getString(R.string.firmup_update_confirm_message)
            (getActivity() as? AppCompatActivity)?.let {
                MediaSessionCompat.T4(it, message) {
                    presentChangeLogOrError()
                }
            }
        } else {
            presentChangeLogOrError()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    private fun presentChangeLogOrError() {
        val songControl = SongRecController.instance
        // Both selectors are asserted non-null, so this throws if either is unset.
        val songSelector = songControl.songControlSelector!!
        val demoController = defaultController
        val recordingSelector = songControl.recordingControlSelector!!
        // All four conditions must hold; a demo waiting on sync start counts as busy even before
        // it plays, and it leads to the error path.
        val songIsStopped = (
                !songSelector.isPlaying
                        && !demoController.isPlaying
                        && !demoController.isSyncStart
                        && recordingSelector.getSongControlStatus() == SongControlStatus.stop
                )

        if (songIsStopped) {
            val fragment = FirmChangeLogFragment()
            val transaction = getChildFragmentManager().beginTransaction()
            transaction.add(R.id.fl_connect_usb_container, fragment)
            transaction.addToBackStack(null)
            transaction.commit()

            // Set after commit; a dismissal reaches handleDismissState only while the view still
            // exists.
            fragment.onDismissed = {
                if (!viewDestroyed) {
                    handleDismissState(this, it)
                }
            }
        } else {
            // This path calls dismissCallback directly with onError, skipping the contents-version
            // check and back-stack pop in handleDismissState.
            val message = Localize.getString(R.string.firmup_init_play_error_message)
            (getActivity() as? AppCompatActivity)?.let {
                MediaSessionCompat.T4(it, message) {
                    dismissCallback?.invoke(FirmUpdateDismissState.onError)
                }
            }
        }
    }
}
