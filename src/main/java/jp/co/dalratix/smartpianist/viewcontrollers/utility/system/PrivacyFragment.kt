/*
 * User privacy settings screen built on the cell-table base class. onCreateView inflates the
 * layout and hands the recycler view and done button to the base class. populateViews then builds
 * one section: an analytics-collection switch, its description and a row that opens the privacy
 * policy. onCreateView must run before populateViews, because the lateinit title and back-button
 * views it assigns are read there.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.MessageCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.OpenListCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.SwitchCellConfig

/* ユーザプライバシー設定クラス */
class PrivacyFragment : CellConfigTableFragment() {

    /**
     * This is the only state that clearViews resets. The title and back-button references stay
     * assigned.
     */
    val cachedViews6: MutableMap<Int, View> = LinkedHashMap()
    lateinit var titleLabel: TextView
    lateinit var backButton: ImageView

    companion object {
        const val defaultState: Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by the base class is discarded. This fragment supplies its own layout
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        // layout
        val layout: View = inflater.inflate(R.layout.fragment_privacy, container, false).apply {
            // A clickable root consumes touches, so they do not fall through to views behind this
            // fragment.
            isClickable = true
        }
        this.titleLabel = layout.findViewById(R.id.title)
        this.backButton = layout.findViewById(R.id.backButton)

        // These inherited properties are how the table base class finds the list and the done
        // button it manages.
        this.recyclerView = layout.findViewById<RecyclerView>(R.id.recyclerView)
        this.doneButton = layout.findViewById(R.id.doneButton)
        this.showDoneButton = false

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view cache is emptied after the base class has torn down its views.
        this.clearViews()
    }

    override fun clearViews() {
        cachedViews6.clear()
    }

    override fun populateViews() {
        super.populateViews()

        // The switch shows the inverse of the stored "GA_optOut" flag, which defaults to false, so
        // the switch starts on. Turning the switch off calls setOptOut(true), and turning it on
        // calls setOptOut(false).
        val cellConfigs = arrayOf<CellConfig>(
            /* 取得データの内容 */
            SwitchCellConfig(
                /* label */
                { Localize.getMessage(R.string.privacy_usage) },
                /* value */
                {
                    /* 取得しない */
                    SmartPianistSharedPreferences.sharedPreferences.getBoolean("GA_optOut", false).not()
                },
                /* onChange */
                {
                    /* 取得しない */
                    FIRAnalyticsWrapper.shared.setOptOut(it.not())
                }
            ),
            /* 説明欄 */
            MessageCellConfig {
                // The description text is read each time the cell asks for it.
                Localize.getString(R.string.privacy_usage_desc)
            },
            /* URL欄 */
            OpenListCellConfig(
                { Localize.getMessage(R.string.privacy_policy) }, { "" }
            ).apply {
                // A tap opens the localized privacy policy URL. It does nothing when the hosting
                // activity is not an AppCompatActivity, for example when the fragment is detached
                // and activity is null.
                this.clickHandler = {
                    val activity: AppCompatActivity? = this@PrivacyFragment.activity as? AppCompatActivity
                    if (activity != null) {
                        val url = Localize.getLabel(R.string.work_url_privacy_policy)
                        // The action is posted through runOnUiThread together with the activity it
                        // needs.
                        CommonUtility.runOnUiThread(OpenUrlAction(url, activity))
                    }
                }
            }
        )

        // セクション設定
        this.setSectionConfigs(listOf(DefaultSectionConfig(null, listOf(*cellConfigs))))

        // The header uses the title held by the base class.
        this.titleLabel.setText(this.title)

        // The done button is hidden here as well as through showDoneButton in onCreateView.
        this.doneButton?.visibility = View.GONE
        this.backButton.visibility = View.VISIBLE
        // Back closes the whole hosting activity rather than popping this fragment.
        this.backButton.setOnClickListener {
            this.activity?.finish()
        }

    }

}
