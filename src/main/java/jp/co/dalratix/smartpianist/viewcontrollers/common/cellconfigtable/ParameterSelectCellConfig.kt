/*
 * Builds a reusable settings row with a title, an optional check mark and an optional info button,
 * at a fixed height of 54. The class is open so subclasses can change cellType. configure reads
 * the title and check state from providers. It shows the info button only when infoProvider exists
 * and always hides the delete button. The info tap closure holds this config only through a weak
 * reference. When tapped, it reads the current title and info text, passes them with the host
 * activity to a call, and then runs clickHandler. Row selection also runs clickHandler.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectCell

/** JP: 各設定画面共通のパラメータ選択セル */
open class ParameterSelectCellConfig(
    private val titleProvider: () -> String,
    private val checkStateProvider: (() -> Boolean)? = null,
    private val infoProvider: (() -> String)? = null
) : CellConfig {
    /**
     * Set through setFragment and read only inside the info tap closure to reach the host
     * activity.
     */
    private var fragmentReference: WeakReference<Fragment>? = null

    /**
     * Open, so a subclass override is what getItemId returns and what registerCells registers.
     */
    open val cellType: Int = 5
    override fun getItemId() = cellType

    /**
     * Runs on row selection and also after an info tap whose info text is not null.
     */
    var clickHandler: (() -> Unit)? = null

    /**
     * A fixed height, unlike the -1 used by the other cell configs.
     */
    @get:JvmName("rowHeightValue")
    val rowHeight: Float
        get() {
            MediaSessionCompat.m2(this)
            return 54f
        }
    override fun getRowHeight() = rowHeight

    override fun dequeueCell(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        // A hard cast: a reused cell of another type throws instead of falling back.
        val cell =
            tableView.dequeueReusableCell("", indexPath) as ParameterSelectCell

        return cell
    }

    override fun setFragment(fragment: WeakReference<Fragment>?) {
        this.fragmentReference = fragment
    }

    override fun registerCells(tableView: UITableView<*>) {
        tableView.register(cellType) { parent ->
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_parameterselect, parent, false)
            ParameterSelectCell(itemView)
        }
    }

    override fun configure(
        cell: UITableViewCell,
        tableView: UITableView<*>,
        indexPath: IndexPath
    ) {
        // The closures are stored on a reused cell, so a weak reference keeps them from holding
        // this config; once it is collected, the taps do nothing.
        val wr = WeakReference(this)
        val testCell: ParameterSelectCell = cell as? ParameterSelectCell ?: run {
            MediaSessionCompat.H(null, null, 0, 7)
            return
        }

        // タイトルラベルの設定
        testCell.titleView.text = titleProvider()

        // チェックマーク
        val isChecked = checkStateProvider?.invoke() ?: false
        // When checkStateProvider is null, no check mark is shown.
        testCell.showCheckImage(isChecked)

        // インフォーボタンを表示
        testCell.setInfoButtonVisible(infoProvider != null)

        // インフォボタンタップ
        testCell.onInfoTapped = {
            wr.get().let{ cell ->
                cell ?: return@let

                // The title and info are read when the button is tapped, not when the row is
                // configured, so they reflect state at tap time.
                val title = cell.titleProvider()
                val selectedValue = cell.infoProvider?.invoke()
                // A null result, or a missing infoProvider, goes to the else branch, and
                // clickHandler is not called then.
                if (selectedValue != null){
                    // The activity is reached through the weak fragment; if it is unset, collected
                    // or not an AppCompatActivity, the call is skipped but clickHandler still
                    // runs.
                    val popHostController = cell.fragmentReference?.get()?.getActivity() as? AppCompatActivity
                    popHostController?.let{
                        MediaSessionCompat.D3(it, title, selectedValue, null, 0, 12)
                    }

                    // クリックハンドラーの呼び出し
                    cell.clickHandler?.invoke()

                }else{
                    MediaSessionCompat.H(null, null, 0, 7)
                }
            }
        }

        // バツボタンの管理
        testCell.setDeleteButtonVisible(false)

        // カラーボタンの管理
        testCell.onColorTapped = {
            wr.get().let{ cell ->
                cell ?: return@let
            }
        }
    }

    /**
     * The cell, table and index path are ignored; the tap only forwards to clickHandler.
     */
    override fun onSelect(
        cell: UITableViewCell?,
        tableView: UITableView<*>,
        indexPath: IndexPath
    ) {
        // クリックハンドラーの呼び出し
        clickHandler?.invoke()
    }
}
