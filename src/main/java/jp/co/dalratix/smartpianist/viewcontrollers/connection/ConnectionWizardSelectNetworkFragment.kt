/*
 * Shows the wizard's network list: it fetches the instrument's access points when shown and lists
 * one row per access point plus a trailing row for another network. A secured row opens a password
 * dialog, an open row connects at once, and the trailing row or the header button opens
 * OtherNetworkInputFragment, whose listener leads back to connectAccessPoint. connectAccessPoint
 * sends SSID, security, optional password and mode through pcrSender, then hands a step2_6 page to
 * the frame. In viewDidLoad the base page is laid out first; this class then hides those controls
 * and shows the list.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.model.global.datatype.AccessPointDataInfo
import jp.co.dalratix.smartpianist.model.global.extensions.isValidPassword
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.getAccessPoints
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AllClearableEditText
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_canEditRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_shouldHighlightRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.showAlert
import jp.co.dalratix.smartpianist.viewcontrollers.common.showSoftKeyboard

class ConnectionWizardSelectNetworkFragment: ConnectionWizardFragment(), UITableView.UITableViewDataSource, UITableView.UITableViewDelegate {

    lateinit var tableView: UITableView<AccessPointDataInfo>
    /**
     * Recreated on each tap of a secured row; the dialog's OK handler reads it.
     */
    private var passwordField: AllClearableEditText? = null
    /**
     * Dialog last shown; it is dismissed before a new one is built.
     */
    private var passwordDialog : AlertDialog?= null
    /**
     * Sends the network settings to the instrument in connectAccessPoint.
     */
    private val pcrSender: PCRSendable = DependencySetup.shared.lowLevelPCRSender

    /**
     * Last fetch result: empty until the first fetch returns and after a failed one. Row i shows
     * accessPoints[i] while i is below its size.
     */
    private var accessPoints = mutableListOf<AccessPointDataInfo>()
    /**
     * accessPoints plus the trailing placeholder; the same list object is placed in sections.
     */
    private val visibleRows = mutableListOf<AccessPointDataInfo>()
    private val sections = arrayListOf<List<AccessPointDataInfo>>()

    companion object {
        // Rebuilds the single section from accessPoints and appends the placeholder, so the list
        // has at least one row. Example: two access points give three rows, the last being the
        // other-network row.
        fun reloadTableData(viewController: ConnectionWizardSelectNetworkFragment) {
            viewController.sections.clear()
            viewController.visibleRows.clear()
            if (viewController.accessPoints.size > 0) {
                viewController.visibleRows.addAll(viewController.accessPoints)
            }
            // Trailing row for "other network"
            viewController.visibleRows.add(AccessPointDataInfo("",0,0,0))
            // The placeholder is recognised in cellForRow and didSelectRow by its row index, not
            // by its content.
            viewController.sections.add(viewController.visibleRows)
            viewController.tableView.reloadData(viewController.sections.toList())
        }
    }

    /**
     * Uses the base wizard layout unchanged; viewDidLoad then switches it to list mode.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Removes any observers registered for this fragment once it is off screen.
     */
    override fun viewDidDisappear(animated: Boolean) {
        NotificationCenter.shared.removeObserver(this)
    }
    override fun trackScreenAnalytics(firstSet: Boolean) {
        super.trackScreenAnalytics(firstSet)
    }


    override fun viewDidLoad() {
        // Runs the base showStepUi first; the lines below then hide the base buttons and content
        // it made visible, so they must come after it.
        super.viewDidLoad()

        binding.contentScrollView.setVisibility(View.GONE)
        binding.imageView.setVisibility(View.GONE)
        binding.to1Button.setVisibility(View.GONE)
        binding.to2Button.setVisibility(View.GONE)
        binding.to3Button.setVisibility(View.GONE)
        binding.headerText.setVisibility(View.VISIBLE)
        binding.recyclerView.setVisibility(View.VISIBLE)
        binding.scrollView.setVisibility(View.VISIBLE)


        val label = binding.headerText
        // Header text
        label.setText(Localize.getString(R.string.view_connection_wizard_select_ssid))
        // Button text
        binding.button.setText(Localize.getMessage(R.string.view_connection_wizard_info_button_other_ssid))
        // The header button and the trailing row both open the other-network input with the same
        // listener.
        binding.button.setOnClickListener {
            val otherNWVC = OtherNetworkInputFragment()
            otherNWVC.selectNWListener = object : OtherNWInputToSelectNWListener {
                override fun onOtherNetworkEntered(
                    info: AccessPointDataInfo,
                    password: String?,
                    flowRoute: ConnectionRoute
                ) {
                    connectAccessPoint(info, password, flowRoute)
                }
            }
            contentToFrameListener?.onFragmentChanged(otherNWVC, true)
        }

        // accessPoints is empty on a first load, so only the placeholder row shows until the fetch
        // in viewDidAppear returns.
        this.sections.clear()
        this.visibleRows.clear()
        if (this.accessPoints.size > 0) {
            this.visibleRows.addAll(this.accessPoints)
        }
        this.visibleRows.add(AccessPointDataInfo("",0,0,0))
        this.sections.add(visibleRows)

        this.tableView = UITableView (
            binding.recyclerView,
            this,
            this,
            { parent, _ ->
                SelectNetworkCell(LayoutInflater.from(parent.context).inflate(2131493227, parent, false))
            },
            sections.toList()
        )
    }

    override fun viewDidAppear(animated: Boolean) {
        super.viewDidAppear(animated)
        ProgressManager.shared.show()

        val weakReference = WeakReference(this@ConnectionWizardSelectNetworkFragment)
        
            // The callback holds only a weak reference, so if the page is gone when it runs
            // nothing is updated, including the progress dismissal.
            ParameterManager.shared.getAccessPoints { success, accessPoints ->
               CommonUtility.runOnUiThread {
                   weakReference.get()?.apply {
                       ProgressManager.shared.dismiss()
                       when (success) {
                           // On success the fetched list is cast and stored; a failure stores an
                           // empty list, leaving only the other-network row.
                           true -> this.accessPoints = accessPoints as MutableList<AccessPointDataInfo>
                           else -> this.accessPoints = mutableListOf()
                       }
                       reloadTableData(this)
                   }
               }
            }
    }

    /**
     * Image tap refreshes the list the same way viewDidAppear does.
     */
    override fun onImageSelected(sender: ImageView) {
        ProgressManager.shared.show()
        val weakReference = WeakReference(this@ConnectionWizardSelectNetworkFragment)
        ParameterManager.shared.getAccessPoints { success, accessPoints ->
            CommonUtility.runOnUiThread {
                weakReference.get()?.apply {
                    if(true) {
                        ProgressManager.shared.dismiss()
                    }
                    if(success) {
                        this.accessPoints = accessPoints as MutableList<AccessPointDataInfo>
                    } else {
                        this.accessPoints = mutableListOf()
                    }
                    reloadTableData(this)
                }
            }
        }
    }

    fun connectAccessPoint(accessPoint: AccessPointDataInfo,password: String?, flowRoute: ConnectionRoute) {
        pcrSender.sendWithResult(Pid.INFRA_SSID, accessPoint.ssid) { }
        pcrSender.sendWithResult(Pid.INFRA_SECURITY, accessPoint.security) { }
        // Password is sent only when given, so an open network sends SSID, security and mode only.
        if (password != null) {
            pcrSender.sendWithResult(Pid.INFRA_PASSWORD, password) { }
        }
        // Mode goes last with value 0; every send passes an empty result callback, so nothing here
        // reacts to the replies.
        pcrSender.sendWithResult(Pid.WLANMODE, 0) { }

        // Hands a new step2_6 page with the given route to the frame through
        // onWizardFragmentChanged.
        val wizardApController = ConnectionWizardFragment()
        wizardApController.flow = ConnectionWizardFlow.step2_6
        wizardApController.route = flowRoute
        contentToFrameListener?.onWizardFragmentChanged(wizardApController, true)
    }

    //UITableViewDataSourceImplementation

// cell highlight
    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath_shouldHighlightRowAt): Boolean {
        return true
    }


// cell data
    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val cell = tableView.dequeueReusableCell (
            "selectNetworkCell",
            indexPath
        ) as SelectNetworkCell
        CommonUI.applyPlainCellStyle(cell)
        // Rows below accessPoints.size are access points; the single row past them is the
        // other-network placeholder.
        if (indexPath.row < accessPoints.size) {
            val accessPoint = accessPoints[indexPath.row]
            cell.ssidLabel.text = accessPoint.ssid
            // Signal icon by strength: 0 uses the first drawable, 1..59 the second, 60..69 the
            // third, and anything else, including 70 and above, the fourth. Example: strength 65
            // shows the third.
            cell.signalImageView.visibility = View.VISIBLE
            // Signal strength icon
            cell.signalImageView.setImageDrawable(
                when (accessPoint.strength) {
                    0 -> ContextCompat.getDrawable(
                        context!!, 2131165364
                    )!!
                    in 1..59 -> ContextCompat.getDrawable(
                        context!!, 2131165365
                    )!!
                    in 60..69 -> ContextCompat.getDrawable(
                        context!!, 2131165366
                    )!!
                    else ->  ContextCompat.getDrawable(
                        context!!, 2131165367
                    )!!
                }
            )
            cell.securityImageView.setImageDrawable(
                ContextCompat.getDrawable(context!!, 2131165368)
            )
            // The lock icon shows only when security is non-zero, matching the rows that ask for a
            // password.
            cell.securityImageView.visibility = if ( accessPoint.security != 0 ) View.VISIBLE else View.GONE
        } else {
            // The placeholder row shows the other-network text with both icons hidden.
            cell.ssidLabel.text = Localize.getMessage(R.string.view_connection_wizard_info_other_ssid)
            cell.signalImageView.visibility = View.GONE
            cell.securityImageView.setImageDrawable(
                ContextCompat.getDrawable(context!!, 2131165368)
            )
            cell.securityImageView.visibility = View.GONE
        }
        return cell
    }


    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        return -1f
    }


// cell select action
    override fun tableView(tableView: UITableView<*>, indexPath:IndexPath_didSelectRowAt) {
        // A non-zero security opens the password dialog; security 0 connects at once as
        // selectNetwork_NonSecure.
        tableView.deselectRow(indexPath as IndexPath,true)

        if (indexPath.row < accessPoints.size) {
            val accessPoint = accessPoints[indexPath.row]
            if (accessPoint.security != 0) {
                //have password
                passwordDialog?.dismiss()
                // Any open dialog is closed and a fresh field is made, so each dialog starts with
                // an empty password.
                passwordField = null
                passwordField = AllClearableEditText(context!!)
                passwordField!!.setText("")
                passwordField!!.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

                val builder = AlertDialog.Builder(context!!)
                builder.apply {
                    setTitle(SmartPianistApplication.getInstance().getLangString(R.string.commons_alert_password))
                    setView(passwordField)
                    // OK reads accessPoints[indexPath.row] again when pressed, so a reload while
                    // the dialog is open decides which entry is used. A password failing
                    // isValidPassword shows an alert and connects nothing.
                    setPositiveButton(SmartPianistApplication.getInstance().getLangString(R.string.commons_ok)) { _, _ ->
                        val accessPoint = accessPoints[indexPath.row]
                        val password = passwordField!!.text
                        if (password.isValidPassword()) {
                            connectAccessPoint(accessPoint, password, ConnectionRoute.selectNetwork_Secure)
                        } else {
                            if(activity != null) {
                                (activity as AppCompatActivity).showAlert(SmartPianistApplication.getInstance().getLangString(2131820645), null)
                            }
                        }
                    }
                    setNegativeButton(SmartPianistApplication.getInstance().getLangString(R.string.commons_cancel)) { _, _ -> }
                }

                passwordDialog = builder.create()
                // Once the dialog is showing, the keyboard opens on the password field.
                passwordDialog!!.setOnShowListener(object : DialogInterface.OnShowListener {
                    override fun onShow(dialog: DialogInterface?) {
                        passwordField!!.showSoftKeyboard()
                        passwordField!!.setFocusOnTitleEditText(true)
                    }
                })
                passwordDialog!!.show()
            } else {
                // no password
                connectAccessPoint(accessPoint, null, ConnectionRoute.selectNetwork_NonSecure)
            }
        } else {
            // other one
            val otherNWVC = OtherNetworkInputFragment()
            // The placeholder row opens the other-network input, whose listener calls
            // connectAccessPoint with the route it chooses.
            otherNWVC.selectNWListener = object : OtherNWInputToSelectNWListener {
                override fun onOtherNetworkEntered(
                    info: AccessPointDataInfo,
                    password: String?,
                    flowRoute: ConnectionRoute
                ) {
                    connectAccessPoint(info, password, flowRoute)
                }
            }
            contentToFrameListener?.onFragmentChanged(otherNWVC, true)
        }
    }


// cell editing
    override fun tableView(tableView: UITableView<*>, IndexPath: IndexPath_canEditRowAt): Boolean {
        return true
    }
}
