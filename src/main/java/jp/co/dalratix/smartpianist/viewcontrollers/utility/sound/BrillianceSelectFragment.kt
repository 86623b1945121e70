/*
 * Lists the brilliance values that the current spec's range allows and marks the one held in
 * parameter storage. The chosen raw value is passed, with Pid.BRILLIANCE, to the high-level PCR
 * sender. createView builds the table only when the spec supplies a range, using that range's
 * values as rows. Selection and cell setup read the range again and index it by row, so both
 * assume the range has not changed. A selection locks interaction until the send callback runs;
 * the callback unlocks, shows an error alert on failure and reloads the table on the UI thread.
 * The User row alone gets a tap handler that opens a user-setting child fragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.sound

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentParameterSelectBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sharedParameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectCell
import jp.co.dalratix.smartpianistcore.spec.BrillianceValue
import jp.co.dalratix.smartpianistcore.spec.SpecEnumRange

class BrillianceSelectFragment: UITableViewController<BrillianceValue>() {
    /**
     * This identifier is passed to dequeueCell for every row.
     */
    private val cellIdentifier = "brillianceCell"
    val lifeDetector = LifeDetector("BrillianceSelectViewController")
    val parameterStorage = sharedParameterStorage

    private lateinit var binding: FragmentParameterSelectBinding

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_parameter_select, container, false)
        binding = FragmentParameterSelectBinding.bind(view)

        // With no range, tableView stays unset, and the later tableView?. calls do nothing.
        getSpecRange()?.let {
            // The table gets the list view, this fragment twice, a factory that inflates
            // item_parameterselect into a ParameterSelectCell, and a mutable copy of the range
            // values as rows.
            tableView = UITableView(binding.parameterList, this, this, { parent, viewType ->
                ParameterSelectCell(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_parameterselect, parent, false
                    )
                )
            },
                it.values.toMutableList()
            )
        }

        // The back arrow is always shown here, and it pops this fragment off the parent's back
        // stack.
        binding.divider.findViewById<ImageView>(R.id.navigateButton).visibility = View.VISIBLE
        binding.divider.findViewById<ImageView>(R.id.navigateButton).setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.divider.findViewById<TextView>(R.id.button).visibility = View.GONE
        return view
    }

    override fun viewDidLoad() {
        // isViewLoaded is set directly in this method.
        isViewLoaded = true
        (activity as? AppCompatActivity)?.let {
            tableView?.let { table -> MediaSessionCompat.G4(it, table) }
        }
        // The !! makes this throw if the call returns null.
        title = MediaSessionCompat.t1(SoundSystemMenu.brilliance)!!
        binding.divider.findViewById<TextView>(R.id.title).text = titleText
    }

    /**
     * The current app state is read on each call, so callers see the spec as it is at that moment.
     */
    private fun getSpecRange(): SpecEnumRange<BrillianceValue>? {
        val state = DependencySetup.shared.appStateStore.current
        return state.spec.brillianceRange
    }

    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        // The row indexes range.values directly, so a row outside the range throws.
        val path = indexPath as IndexPath
        // Without a range, the tap is ignored and no lock is taken.
        val range = getSpecRange() ?: return
        val value = range.values[path.row].rawValue
        // Input stays locked while the change is sent. The callback unlocks it.
        InteractionLockManager.shared.lock()

        val highLevelPCRSender = DependencySetup.shared.highLevelPCRSender
        // A weak reference keeps the pending callback from holding the fragment alive.
        val ref = WeakReference(this)
        MediaSessionCompat.n4(highLevelPCRSender, Pid.BRILLIANCE, value, null, null, { result: PCRResult ->
            val fragment = ref.get()
            // Unlocking comes first, so the lock is released whenever the callback runs, even if
            // the fragment is gone or the send failed.
            InteractionLockManager.shared.unlock()
            if (fragment != null) {
                if (!result.success) {
                    val error = result.error
                    // A failure with no error object returns early, with no alert and no reload.
                    if (error == null) {
                        MediaSessionCompat.H(null, null, 0, 7)
                        return@n4
                    }
                    ErrorAlertManager.sharedInstance.showErrorAlert(error)
                }
                // The table reloads after a success or after the alert, so the check marks follow
                // the stored value again.
                CommonUtility.runOnUiThread {
                    fragment.tableView?.reloadData()
                }
            }
        }, 12, null)
    }

    override fun tableView(
        tableView: UITableView<*>,
        indexPath: IndexPath
    ): UITableViewCell {
        val cell = tableView.dequeueCell(cellIdentifier, indexPath)
        val parameterCell = cell as? ParameterSelectCell ?: return cell
        // If the range, the stored Int or its BrillianceValue is missing, the dequeued cell is
        // returned unconfigured.
        val range = getSpecRange() ?: return cell
        val value = MediaSessionCompat.L5(parameterStorage, Pid.BRILLIANCE, null, null, 6, null) as? Int ?: return cell
        val brilliance = BrillianceValue.fromRawValue(value) ?: return cell
        val model = range.values[indexPath.row]
        parameterCell.titleView.text = MediaSessionCompat.X1(model)
        // The check appears only on the row equal to the stored value. For example, if the stored
        // raw value maps to User, only the User row is checked.
        parameterCell.showCheckImage(brilliance == model)
        // Rows are chosen by tapping, never by typing, so the text field is disabled.
        parameterCell.textFieldView()?.isEnabled = false

        // The User row shows the delete-style button, and its onColorTapped handler opens a
        // BrillianceUserSettingFragment in fragment_content, titled with the same text as the row.
        if (model == BrillianceValue.User) {
            parameterCell.setDeleteButtonVisible(true)
            val ref = WeakReference(this)
            parameterCell.onColorTapped = { _ ->
                if (ref.get() != null) {
                    val fragment = BrillianceUserSettingFragment()
                    fragment.title = MediaSessionCompat.X1(model)
                    val view = fragment
                    replaceChildFragment(R.id.fragment_content, view)
                }
            }
        } else {
            // Cells are dequeued and may be reused, so non-User rows clear the handler and button
            // that a recycled User cell would otherwise keep.
            parameterCell.setDeleteButtonVisible(false)
            parameterCell.onColorTapped = null
        }
        return cell
    }

    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        // Every row has the same fixed height of 54.
        return 54f
    }
}
