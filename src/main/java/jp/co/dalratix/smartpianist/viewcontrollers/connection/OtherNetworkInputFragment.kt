/*
 * Hand-entry form for a network that is not in the scan list: the user types a network name and,
 * unless the security is none, a password, and the entry is passed on to selectNWListener. The
 * caller sets infraSecurity and selectNWListener. viewDidLoad wires the localized texts, the
 * cancel and enter buttons, the show-password toggle, the clear icon and keyboard handling for
 * both fields. The keyboard opens when a field gains focus, and it closes with immersive mode
 * restored when the field loses focus or Done is pressed. updateButtonStates enables the toggle
 * and clear icon only for a security other than none.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

import android.content.Context
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.databinding.FragmentOtherAccessPointDialogContentBinding
import jp.co.dalratix.smartpianist.model.global.datatype.AccessPointDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class OtherNetworkInputFragment : CommonFragment() {

    private lateinit var bindingONI: FragmentOtherAccessPointDialogContentBinding
    /**
     * Taken from the application rather than the activity in onCreateView; being lateinit,
     * showKeyboard must not run before the view is created.
     */
    lateinit var imm: InputMethodManager

    /**
     * Receives the entered network; when it is null, enterNetwork still closes the form and the
     * entry goes nowhere.
     */
    var selectNWListener: OtherNWInputToSelectNWListener? = null

    /**
     * Starts as none, which makes the show-password toggle ignore taps and makes enterNetwork send
     * a null password.
     */
    var infraSecurity = InfraSecurity.none

    companion object {
        const val REQUEST_CODE_NONE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_other_access_point_dialog_content, container, false)
        val binding = FragmentOtherAccessPointDialogContentBinding.bind(rootView)
        this.bindingONI = binding
        imm =
            SmartPianistApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun viewDidLoad() {
        super.viewDidLoad()

        bindingONI.hintText.text = Localize.getMessage(2131821659)
        bindingONI.passwordLabel.text = Localize.getMessage(2131821697)
        bindingONI.hostLabel.text = Localize.getMessage(2131821608)
        bindingONI.firstButton.text = Localize.getMessage(2131821076)
        bindingONI.secondButton.text = Localize.getMessage(2131821579)

        // Stays disabled until updateButtonStates runs with a security other than none.
        bindingONI.accessPointIcon.isEnabled = false

        bindingONI.firstButton.setOnClickListener{

            closeFragment()

        }
        bindingONI.secondButton.setOnClickListener {

            enterNetwork()
        }

        // The security name is read once here, so infraSecurity has to be set before the view
        // loads for this label to match it.
        bindingONI.ssidLabel.text = infraSecurity.getDisplayName()

        // Toggles whether the password is shown
        bindingONI.statusIcon.setOnClickListener {
            if (infraSecurity == InfraSecurity.none) {
                return@setOnClickListener
            }
            // Selected means the password is shown in plain text: a null transformation method
            // removes the masking, and the password method puts it back.
            bindingONI.statusIcon.isSelected = !bindingONI.statusIcon.isSelected
            bindingONI.passwordEditText.transformationMethod =
                if (bindingONI.statusIcon.isSelected) null else PasswordTransformationMethod.getInstance()
            // Focus moves to the password field so the keyboard opens there even if the host field
            // had focus.
            bindingONI.passwordEditText.requestFocus()
            showKeyboard(bindingONI.passwordEditText)
        }

        // Delete the password
        bindingONI.accessPointIcon.setOnClickListener {
            bindingONI.passwordEditText.text.clear()

            // The network name field is cleared as well, not only the password.
            bindingONI.hostEditText.text.clear()
        }

        // Auto-fill for passwords The attribute was set.
        bindingONI.passwordEditText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        bindingONI.passwordEditText.onFocusChangeListener = View.OnFocusChangeListener { view, b ->

            if(!b) {

                dismissKeyboardForField(bindingONI.passwordEditText)
            } else {

                // Popup the keyboard here
                showKeyboard(bindingONI.passwordEditText)
            }

        }

        bindingONI.passwordEditText.setOnEditorActionListener { textView, i, keyEvent ->
            if(i == EditorInfo.IME_ACTION_DONE) {

                dismissKeyboardForField(bindingONI.passwordEditText)
            }
            // Returning false leaves the action unconsumed, so the field's default Done handling
            // still runs after the keyboard is hidden.
            false
        }

        // Auto-fill for passwords The attribute was set.
        bindingONI.hostEditText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        bindingONI.hostEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->

            if(!hasFocus) {

                dismissKeyboardForField(bindingONI.hostEditText)
            } else {

                // Here, the keyboard is popped up
                showKeyboard(bindingONI.hostEditText)
            }
        }

        bindingONI.hostEditText.setOnEditorActionListener { textView, i, event ->

            if(i == EditorInfo.IME_ACTION_DONE) {

                dismissKeyboardForField(bindingONI.hostEditText)
            }
            // Same as the password field: the action is not consumed, so default handling follows.
            false
        }
    }

    /**
     * The network entered by hand goes to selectNWListener, its security as the code the
     * instrument takes (the codes InfraSecurity.getSupportedSecurities reads); an open network has
     * no password. The form closes first, so the next wizard page lands above the network list.
     */
    private fun enterNetwork() {
        // The name is taken exactly as typed with no trimming; an empty field gives an empty name.
        val ssid = bindingONI.hostEditText.text.toString()
        // The enum position picks the instrument code, for example ordinal 4 gives 6 and ordinal 6
        // gives 10; the list has seven entries, so only ordinals 0 to 6 can be looked up.
        val security = listOf(0, 1, 2, 3, 6, 7, 10)[infraSecurity.ordinal]
        val password = if (infraSecurity == InfraSecurity.none) null else bindingONI.passwordEditText.text.toString()
        closeFragment()
        selectNWListener?.onOtherNetworkEntered(AccessPointDataInfo(ssid, 0, security, 0), password, ConnectionRoute.selectNetwork_Other)
    }

    // Show the keyboard with the cursor at the end of the text
    fun showKeyboard(editText: EditText) {

        editText.setSelection(editText.text.length)
        imm.showSoftInput(editText, 0)
    }

    fun dismissKeyboard(editText: EditText) {

        // Keyboard hide
        CommonUI.hideKeyboard(editText.context, editText)

        // Needs a current activity in ActivityStore, and the !! throws if none is stored.
        CommonUI.setImmersiveMode(ActivityStore.sharedInstance.currentActivity!!)
    }

    /**
     * Same steps as dismissKeyboard; the focus and Done handlers of both fields call this one.
     */
    fun dismissKeyboardForField(editText: EditText) {

        // Keyboard hide
        CommonUI.hideKeyboard(editText.context, editText)

        CommonUI.setImmersiveMode(ActivityStore.sharedInstance.currentActivity!!)

    }

    /**
     * Both icons are first enabled and then disabled again for none, so calling this after each
     * change of infraSecurity keeps them in step with the toggle's tap handler.
     */
    fun updateButtonStates() {

        bindingONI.accessPointIcon.isEnabled = true
        bindingONI.statusIcon.isEnabled = true

        if (infraSecurity == InfraSecurity.none) {
            bindingONI.accessPointIcon.isEnabled = false
        }
        // The toggle is disabled here for none, matching its tap handler.
        if (infraSecurity == InfraSecurity.none) {
            bindingONI.statusIcon.isEnabled = false
        }

    }

}
