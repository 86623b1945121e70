/*
 * Drives a settings cell that shows and edits which hands, left and right, appear in the score,
 * using a two-segment multi-select control. bindSegmentControl picks the control for the current
 * layout mode. awakeFromNib then configures the views, wires the segment callback and subscribes
 * to both channel-set parameters. Every path ends in updateScorePart, which reads both part values
 * from parameterStorage and redraws the selection and the enabled state. For user MIDI and lss
 * songs the stored values are masked by ScoreCreateManager's channel flags: the left part is tied
 * to the pair's second flag and the right part to its first.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.xibfiles

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.OKMultiSelectSegmentedControl
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.SegmentColorConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.defaultEnabledConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.defaultDisabledConfig

class ScorePartSegmentDetailCell(view: View) : UITableViewCell(view) {
    lateinit var titleLabel: TextView
    /**
     * Assigned in bindSegmentControl; awakeFromNib reads it, so bindSegmentControl must run first
     * or the lateinit access throws.
     */
    lateinit var scorePartSegment: OKMultiSelectSegmentedControl

    companion object {
        /**
         * Segment index of the left part; the right part uses defaultIndex + 1, matching the order
         * of titles set in awakeFromNib.
         */
        const val defaultIndex = 0
    }

    override fun awakeFromNib() {
        super.awakeFromNib()
        // Callbacks capture only this weak reference, so once the cell is released they do
        // nothing.
        val weakSelf = WeakReference(this)
        selectionStyle = UITableView.SelectionStyle.none

        val panelLayout = itemView.findViewById(R.id.panel_layout) as LinearLayout

        val detailLabel1 = itemView.findViewById(R.id.detail_label_1) as TextView
        val detailLabel2 = itemView.findViewById(R.id.detail_label_2) as TextView

        val singleLineSegment = itemView.findViewById(R.id.segment_singleLineMode) as OKMultiSelectSegmentedControl
        val backgroundSegment = itemView.findViewById(R.id.segment_twoLineMode) as OKMultiSelectSegmentedControl

        // Background mode shows detail_label_2 and segment_twoLineMode, otherwise the single-line
        // panel; this choice must match the control bindSegmentControl assigned.
        if (CommonUtility.isAppInBackground) {
            panelLayout.visibility = View.GONE
            detailLabel1.visibility = View.GONE
            singleLineSegment.visibility = View.GONE
            detailLabel2.visibility = View.VISIBLE
            backgroundSegment.visibility = View.VISIBLE
            titleLabel = detailLabel2
        } else {
            panelLayout.visibility = View.VISIBLE
            detailLabel1.visibility = View.VISIBLE
            singleLineSegment.visibility = View.VISIBLE
            detailLabel2.visibility = View.GONE
            backgroundSegment.visibility = View.GONE
            titleLabel = detailLabel1

            // A fixed 220 by 29 dp size, applied only in single-line mode.
            val width = Math.round(CommonUI.dpToPx(itemView.context, 220.0f))
            val height = Math.round(CommonUI.dpToPx(itemView.context, 29.0f))
            scorePartSegment.layoutParams = RadioGroup.LayoutParams(
                width, height)
        }

        titleLabel.text = Localize.getMessage(R.string.RH_LH_Display)

        scorePartSegment.borderColor = AppColor.segmentBorder

        scorePartSegment.setColorConfigs(
            SegmentColorConfig.defaultEnabledConfig(),
            SegmentColorConfig.defaultDisabledConfig()
        )

        val titles = listOf(ScorePart.left.getLabel(), ScorePart.right.getLabel())
        scorePartSegment.titles = titles
        scorePartSegment.onSelectedSegmentChanged = setOnSelectedSegmentChanged@{ _, index, selected ->
            val self = weakSelf.get()
            if (self != null) {
                // The segment index is used directly as a ScorePart ordinal.
                val part = ScorePart.values()[index]
                if (SongRecController.instance.songControlSelector!!.songKind.let { it == SelectSongKind.userMIDI || it == SelectSongKind.lss }) {
                    val channels =
                        ScoreCreateManager.instance.channelFlags ?: return@setOnSelectedSegmentChanged

                    // If the tapped part's channel is absent, nothing is stored and the refresh
                    // redraws the stored state, visually undoing the tap; e.g. tapping left with
                    // flags (true, false) leaves the left value untouched.
                    if ((if (part == ScorePart.left) channels.second else channels.first)) {
                        parameterStorage.updateValue(part.getPartPid(), selected)
                        self.updateScorePart()
                    } else {
                        self.updateScorePart()
                    }
                } else {
                    parameterStorage.updateValue(part.getPartPid(), selected)
                    self.updateScorePart()
                }
            }
        }

        updateScorePart()

        val id = ScorePart.right.getChannelSetPid()
        // Redraw whenever either part's channel-set parameter reports, since channel changes alter
        // the masked display.
        parameterStorage.storeValueThen(this, id) {
            val self = weakSelf.get()
            self?.updateScorePart()
        }

        val id2 = ScorePart.left.getChannelSetPid()
        parameterStorage.storeValueThen(this, id2) {
            val self = weakSelf.get()
            self?.updateScorePart()
        }
    }

    /**
     * Chooses the segment control for the layout mode that awakeFromNib will show, then draws its
     * current state.
     */
    override fun bindSegmentControl() {
        super.bindSegmentControl()

        scorePartSegment = if (CommonUtility.isAppInBackground) {
            itemView.findViewById(R.id.segment_twoLineMode) as OKMultiSelectSegmentedControl
        } else {
            itemView.findViewById(R.id.segment_singleLineMode) as OKMultiSelectSegmentedControl
        }
        updateScorePart()
    }

    fun updateScorePart() {
        CommonUtility.runOnUiThread {
            val leftPart = parameterStorage.getConvertedValue(ScorePart.left.getPartPid()) as? Boolean
            val rightPart = parameterStorage.getConvertedValue(ScorePart.right.getPartPid()) as? Boolean
            // A missing or non-Boolean value for either part skips the whole redraw.
            if (leftPart == null || rightPart == null) return@runOnUiThread
            var left: Boolean
            var right: Boolean

            when (SongRecController.instance.songControlSelector!!.songKind) {
                SelectSongKind.userMIDI,
                SelectSongKind.lss -> {
                    val channels =
                        ScoreCreateManager.instance.channelFlags ?: return@runOnUiThread
                    // Example: both parts stored as on with flags (true, false) gives left = false
                    // and right = true.
                    left = leftPart && channels.second
                    right = rightPart && channels.first
                }
                else -> {
                    left = leftPart
                    right = rightPart
                }
            }

            // A segment stays enabled only while the other part is selected,
            // so the last selected part cannot be turned off.
            val enableLeft: Boolean
            val enableRight: Boolean
            // While the song state is busy both segments are locked, whatever is selected.
            if (DependencySetup.shared.appStateStore.current.songState.isBusy) {
                enableLeft = false
                enableRight = false
            } else if (!left && !right) {
                // Nothing selected, e.g. both parts masked off by their channels, is shown as
                // right only, with both segments locked.
                right = true
                left = false
                enableRight = false
                enableLeft = false
            } else {
                // Example: left only selected gives enableLeft = false and enableRight = true.
                enableLeft = right
                enableRight = left
            }

            CommonUtility.runOnUiThread {
                // Index 0 marks left and index 1 marks right, matching the titles list.
                val selected = mutableSetOf<Int>()
                if (left) {
                    selected.add(defaultIndex)
                }
                if (right) {
                    selected.add(defaultIndex + 1)
                }
                scorePartSegment.selectedIndexes = selected
            }

            // Enabled states are set from the values decided above, after any forced right-only
            // selection.
            scorePartSegment.setSegmentEnabled(defaultIndex, enableLeft)
            scorePartSegment.setSegmentEnabled(defaultIndex + 1, enableRight)
        }
    }
}
