/*
 * Drives one table row for a single vocal harmony entry. configure styles the cell, ticks it when
 * the current harmony has the same id, shows its icon and installs info and delete tap handlers. A
 * row tap, an info tap and a delete tap all end in selectVocalHarmonyType, which copies the stored
 * harmony into the system parameters before sending the new type. Tap dialogs need setFragment to
 * have supplied a live fragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.realm.Realm
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.VHarmDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVHarmonyModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.VHarmParamsCallback
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.SettingDataManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianist.parametercontroller.utility.SetVocalHarmonyCompletion
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.ParameterSelectCell
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class VocalHarmonyCellConfig(val vhDataInfo: VHarmDataInfo) : CellConfig {
    /**
     * Returned as the item id and also used as the registration key in registerCells.
     */
    val cellType = 12
    /**
     * Set only by setFragment; while it is null or its fragment has been collected, the tap
     * handlers do nothing.
     */
    var fragmentRef: WeakReference<Fragment>? = null
    /**
     * Read for the current harmony when ticking the cell, and handed to each
     * SetVocalHarmonyCompletion.
     */
    val micController: MicController = MicController.instance

    override fun getItemId(): Int {
        return cellType
    }

    override fun configure(cell: UITableViewCell, tableView: UITableView<*>, indexPath: IndexPath) {
        if (cell is ParameterSelectCell) {
            CommonUI.applyPlainCellStyle(cell)

            // Create a weak reference to the current instance
            val protectedThis = WeakReference(this)

            cell.selectionStyle = UITableView.SelectionStyle.none

            cell.setDeleteButtonVisible(false)

            cell.titleView.text = MediaSessionCompat.s1(vhDataInfo)

            // Compares ids only: a current harmony id of 3 and a row id of 3 show the check image,
            // and any other pair hides it.
            cell.showCheckImage(micController.getCurrentVocalHarmony().id == vhDataInfo.id)

            cell.setInfoButtonVisible(true)

            // The handler lives on the reusable cell, so it captures only the weak protectedThis;
            // if the config, its fragment or that fragment's context is gone at tap time, the tap
            // is ignored.
            cell.onInfoTapped = {
                val strongThis = protectedThis.get()
                strongThis?.let { _ ->
                    val unwrappedFragment = strongThis.fragmentRef?.get()
                    unwrappedFragment?.let { _ ->
                        val unwrappedContext = unwrappedFragment.context
                        unwrappedContext?.let { _ ->
                            val imageId =
                                ImageManager.getImageIdForIcon(strongThis.vhDataInfo.iconID)!!
                            val drawable = ContextCompat.getDrawable(unwrappedContext, imageId)
                            // The message treats descriptKey as a string resource name resolved in
                            // the fragment's context. The cast assumes the host is an
                            // AppCompatActivity.
                            MediaSessionCompat.D3(
                                unwrappedFragment.activity as AppCompatActivity,
                                MediaSessionCompat.s1(strongThis.vhDataInfo),
                                Localize.getString(
                                    CommonUI.getResourceId(
                                        unwrappedContext,
                                        strongThis.vhDataInfo.descriptKey,
                                        "string"
                                    )
                                ),
                                drawable,
                                0,
                                8
                            )
                            // Showing the info dialog also applies this harmony, just as a row tap
                            // does.
                            strongThis.selectVocalHarmonyType()
                        }
                    }
                }
            }

            cell.colorImage?.visibility = View.VISIBLE

            // Uses the cell's own context, so no fragment is needed; a layout without colorImage
            // skips this.
            cell.colorImage?.let {
                val context = cell.contentView.context
                val imageId = ImageManager.getImageIdForIcon(vhDataInfo.iconID)!!
                it.setImageDrawable(ContextCompat.getDrawable(context, imageId))
            }

            // Installed even though the delete button is hidden above; it shows an icon-specific
            // dialog, then applies this harmony.
            cell.onDeleteTapped = {
                val strongThis = protectedThis.get()
                strongThis?.let { _ ->
                    val unwrappedFragment = strongThis.fragmentRef?.get()
                    unwrappedFragment?.let { _ ->
                        val unwrappedContext = unwrappedFragment.context
                        unwrappedContext?.let { _ ->
                            val imageId =
                                ImageManager.getImageIdForIcon(strongThis.vhDataInfo.iconID)!!
                            val drawable = ContextCompat.getDrawable(unwrappedContext, imageId)
                            val activity = unwrappedFragment.activity as AppCompatActivity
                            val title = MediaSessionCompat.s1(strongThis.vhDataInfo)
                            // T175 and T176 share one string, and T172 shares its string with
                            // every unlisted icon. An iconID of T180 therefore takes the else
                            // branch and shows the T172 text.
                            val message =
                                when (strongThis.vhDataInfo.iconID) {
                                    "T172" -> Localize.getString(2131821956)
                                    "T175" -> Localize.getString(2131820958)
                                    "T176" -> Localize.getString(2131820958)
                                    "T177" -> Localize.getString(2131820959)
                                    "T178" -> Localize.getString(2131820960)
                                    else -> {
                                        MediaSessionCompat.H(null, null, 0, 7)
                                        Localize.getString(2131821956)
                                    }
                                }
                            MediaSessionCompat.D3(activity, title, message, drawable, 0, 8)
                            strongThis.selectVocalHarmonyType()
                        }
                    }
                }
            }
        } else {
            // Cells of any other type are not styled.
            MediaSessionCompat.H(null, null, 0, 7)
        }
    }

    /**
     * Every vocal harmony row has the same fixed height of 54.
     */
    override fun getRowHeight(): Float {
        MediaSessionCompat.m2(this)
        return 54.0F
    }

    /**
     * Returns the cell without casting; configure does its own type check.
     */
    override fun dequeueCell(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val cell = tableView.dequeueReusableCell(
            identifier = "",
            indexPath = indexPath
        )
        val isParameterSelectCell = cell is ParameterSelectCell
        return cell
    }

    override fun setFragment(fragment: WeakReference<Fragment>?) {
        this.fragmentRef = fragment
    }

    /**
     * The factory inflates the row layout into a ParameterSelectCell; false leaves attaching the
     * view to the table.
     */
    override fun registerCells(tableView: UITableView<*>) {
        tableView.register(cellType, { parent ->
            ParameterSelectCell(
                LayoutInflater.from(parent.context).inflate(
                    2131493223,
                    parent,
                    false
                )
            )
        })
    }

    /**
     * The cell argument may be null and is not used.
     */
    override fun onSelect(cell: UITableViewCell?, tableView: UITableView<*>, indexPath: IndexPath) {
        selectVocalHarmonyType()
    }

    /**
     * Sends the new type only after the stored settings were copied into the system parameters;
     * either path ends in setVocalHarmonyCompletion.
     */
    fun selectVocalHarmonyType() {
        // Shows an alert only for a non-null error; a null error does nothing.
        val completion: (KotlinErrorType?) -> Unit = { error ->
            error?.let { ErrorAlertManager.sharedInstance.showErrorIfPresent(it) }
        }
        val id = vhDataInfo.id
        val setVocalHarmonyCompletion = SetVocalHarmonyCompletion(micController, completion)

        val sender = DependencySetup.shared.highLevelPCRSender

        val settingDataManager = SettingDataManager()
        // A null paramModel throws here, before any lookup.
        val systemParams =
            settingDataManager.getNewDatabaseManager().paramModel!!.systemParam

        // use closes the Realm when the block returns, so the copy runs inside it while the found
        // model is still readable. The block yields true only when a model with this id exists.
        val success = Realm.getDefaultInstance().use { realm ->
            realm.where(CNPVHarmonyModel::class.java)
                .equalTo("id", id)
                .findFirst()?.let { dbFs ->
                    settingDataManager.getParameterCopyable().copyVoiceHarmony(dbFs, systemParams)
                    true
                } ?: run {
                false
            }
        }

        // VHarmParamsCallback wraps the same completion used on the failure path.
        if (success) {
            MediaSessionCompat.n4(
                sender,
                Pid.VOCAL_HARMONY_TYPE,
                id,
                null,
                null,
                VHarmParamsCallback(setVocalHarmonyCompletion),
                12,
                null
            )
        } else {
            // No stored model has this id, so nothing is sent and the completion gets false with
            // an invalid-value error at once.
            setVocalHarmonyCompletion.invoke(
                false,
                KotlinErrorType.ERROR_TYPE_INVALID_VALUE_ERROR
            )
        }
    }
}
