/*
 * Fragment holding the search text field of a UISearchController, which adds it into its
 * searchBarContainer. Each edit runs afterTextChanged, which toggles the clear icon and hint, then
 * setSearching swaps the child container between the controller's resultsFragment and an empty
 * Fragment, and finally the controller's resultsUpdater is asked to refresh. uiSearchController
 * must be assigned through newInstance before any text change. viewDidLoad wires the listeners,
 * focuses the field and opens the keyboard.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentUisearchbarBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

/**
 * {@link UISearchBar} is the search input of a {@link UISearchController}.
 * Text changes are reported to the controller's {@link UISearchResultsUpdating} object,
 * and the controller's results fragment is shown while search text is entered.
 */
class UISearchBar: CommonFragment(), TextWatcher {

    lateinit var binding: FragmentUisearchbarBinding

    /**
     * Assigned by UISearchController in its viewDidLoad: true runs its onCancel or pops the back
     * stack, and false pops the back stack.
     */
    var onSearchChanged: ((Boolean)->Unit)? = null

    lateinit var uiSearchController: UISearchController

    /**
     * True while the field holds at least one character; setSearching keeps it in step.
     */
    private var searching: Boolean = false

    /**
     * Never null in practice, since an empty field gives ""; binding must already be bound by
     * createView.
     */
    fun getText(): String? {
        return binding.searchEditText.text.toString()
    }

    /**
     * Runs on every edit, so each keystroke commits a replace transaction even when searching does
     * not change. For example, "" hides the icon and shows the hint, while "a" does the opposite.
     */
    override fun afterTextChanged(s: Editable) {
        if(s.toString().length == 0){
            binding.searchIcon.visibility = View.INVISIBLE
            binding.hintText.visibility = View.VISIBLE
            this.searching = false
        }else{
            binding.searchIcon.visibility = View.VISIBLE
            binding.hintText.visibility = View.INVISIBLE
            this.searching = true
        }
        setSearching(this.searching)
        // Called after the container swap; a null resultsUpdater is skipped.
        uiSearchController.resultsUpdater?.updateSearchResults(uiSearchController)
    }
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    fun setSearching(value: Boolean) {

        this.searching = value
        // The container's click listener hides the keyboard, but only while idle; while searching,
        // the container shows the results and takes no clicks.
        binding.container.isClickable = !value

        if(value) {
            childFragmentManager.beginTransaction().apply {
                // Reaches the controller through parentFragment, so this bar must be a child of a
                // UISearchController whose resultsFragment is a non-null CommonFragment, or the
                // casts throw.
                replace(R.id.container, (parentFragment as UISearchController).resultsFragment as CommonFragment)
            }.commit()
        } else {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.container, Fragment())
            }.commit()
        }

    }

    /**
     * 生成
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_uisearchbar, container, false)
        binding = FragmentUisearchbarBinding.bind(rootView)
        return rootView

    }


    override fun viewDidLoad() {
        super.viewDidLoad()

        binding.searchEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)

        // テキスト変更
        binding.searchEditText.addTextChangedListener(this)
        // フォーカス
        binding.searchEditText.requestFocus()

        // ソフトウェアキーボード制御
        CommonUI.showIMM(context!!)
        // フォーカスされたEditText保存
        ActivityStore.currentActivity?.focusedEditText =
            WeakReference<EditText>(binding.searchEditText)
        // Edit
        binding.searchEditText.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            // Consumes only an Enter key event; an action with a null event, or any other key,
            // returns false.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if(event == null){
                    return false
                }
                if(event.keyCode == KeyEvent.KEYCODE_ENTER){
                    return true
                }
                return false
            }
        })


        binding.titleText.setText(Localize.getMessage(R.string.key_search))

        // タイトル押下
        binding.titleText.setOnClickListener {
            CommonUI.showIMM(context!!)
        }
        // 全域押下
        binding.container.setOnClickListener {
            //キーボードクローズ
            CommonUI.hideKeyboard(context!!)
        }

        // アイコンタッチ
        binding.searchIcon.visibility = View.INVISIBLE
        binding.searchIcon.setOnClickListener {
            // Clearing the text goes through afterTextChanged with an empty string, which ends the
            // search.
            binding.searchEditText.setText("")
        }
    }

    override fun onPause() {
        // Closes the keyboard before pausing; context!! throws if the fragment is already
        // detached.
        CommonUI.hideKeyboard(context!!)
        super.onPause()
    }

    companion object {
        /**
         * The only place uiSearchController is set; UISearchController passes itself from
         * createView.
         */
        fun newInstance(uiSearchController: UISearchController): UISearchBar {
            val searchBar = UISearchBar()
            searchBar.uiSearchController = uiSearchController
            return searchBar
        }
    }

}
