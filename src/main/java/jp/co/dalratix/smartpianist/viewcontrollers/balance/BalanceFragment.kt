/*
 * Shows one vertical volume column per mixer part and keeps those columns in step with the
 * instrument. viewDidLoad derives the ordered partIDs from the app spec, builds a BalanceCell for
 * each in leftPanel and runs configureCellAtIndexPaths over them, treating a path's row as a
 * position in partIDs. A slider drag comes back through onValueChanged(sender, val), which maps
 * the slider tag to a part and calls MixerController. Changes from elsewhere arrive through
 * delegate callbacks and the voice part-changed handler, which hop to the UI thread through a weak
 * reference before touching a cell. viewDidUnload has to undo every registration made in
 * viewDidLoad.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.balance

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import app.common.util.view.ViewUtils
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentBalanceBinding
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceControllerProvider
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.VoiceImageSize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UICollectionViewCell
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.spec.BalanceScreenAbility
import jp.co.dalratix.smartpianistcore.spec.PartOnOffLayerAbility
import jp.co.dalratix.smartpianistcore.spec.PartOnOffLeftAbility
import jp.co.dalratix.smartpianistcore.spec.PartOnOffMicAbility
import jp.co.dalratix.smartpianistcore.spec.RhythmStartStopAbility
import jp.co.dalratix.smartpianistcore.spec.StyleScreenAbility
import jp.co.dalratix.smartpianistcore.spec.VolumeAuxInAbility

import kotlin.math.roundToInt

class BalanceFragment: CommonFragment(), ParameterRangeManageableDelegate, MixerControllerDelegate, SongControllerDelegate, HelpInfoProvidable, HelpViewControllerDelegate {
    companion object {

    }

    /**
     * Visible parts in display order; a part's position here is its column, its slider tag and the
     * row used in every IndexPath. It is assigned once in viewDidLoad, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var partIDs: List<Part>
    /**
     * Assigned only in onCreateView; every other method that reads it depends on that having run.
     */
    lateinit var binding: FragmentBalanceBinding
    val lifeDetector = LifeDetector("BalanceViewController")
    val parameterManager = ParameterManager.shared
    val mixerController = MixerController.shared
    val disposables = CompositeDisposable()
    val voiceController = VoiceControllerProvider.shared.getVoiceController()

    /**
     * Label drawn on each part icon by configurePartCell; it has an entry for all eight parts
     * viewDidLoad can put in partIDs.
     */
    val partLabels = mapOf(
            Part.styleOverall to Localize.getMessage(R.string.BALANCE_STYLE),
            Part.rhythm to Localize.getMessage(R.string.BALANCE_RHYTHM),
            Part.keyboardLeft to Localize.getMessage(R.string.BALANCE_KBD_LEFT),
            Part.keyboardMain to Localize.getMessage(R.string.BALANCE_KBD_MAIN),
            Part.keyboardLayer to Localize.getMessage(R.string.BALANCE_KBD_LAYER),
            Part.songOverall to Localize.getMessage(R.string.BALANCE_SONG),
            Part.mic to Localize.getMessage(R.string.BALANCE_MIC),
            Part.auxIn to Localize.getMessage(R.string.BALANCE_AUX)
                                )

    /**
     * Cell for each part in partIDs, filled by viewDidLoad; cellForItem throws when a listed part
     * has no entry here.
     */
    val partCells = mutableMapOf<Part, BalanceCell>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_balance, container, false)
        binding = FragmentBalanceBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun viewDidLoad() {
        super.viewDidLoad()

        val state = DependencySetup.shared.appStateStore.current
        // Empty when the spec has no balance screen. Otherwise keyboardMain and songOverall are
        // always listed and the rest only when their spec ability is yes, in the fixed order
        // style, rhythm, left, main, layer, song, mic, aux. For example, with only the left and
        // mic abilities set, the list is keyboardLeft, keyboardMain, songOverall, mic.
        partIDs = run {
            if (state.spec.balanceScreenAbility !== BalanceScreenAbility.yes) {
                emptyList()
            } else {
                val list = mutableListOf<Part>()

                if (state.spec.styleScreenAbility === StyleScreenAbility.yes) {
                    list.add(Part.styleOverall)
                }
                if (state.spec.rhythmStartStopAbility === RhythmStartStopAbility.yes) {
                    list.add(Part.rhythm)
                }
                if (state.spec.partOnOffLeftAbility === PartOnOffLeftAbility.yes) {
                    list.add(Part.keyboardLeft)
                }
                list.add(Part.keyboardMain)
                if (state.spec.partOnOffLayerAbility === PartOnOffLayerAbility.yes) {
                    list.add(Part.keyboardLayer)
                }
                list.add(Part.songOverall)
                if (state.spec.partOnOffMicAbility === PartOnOffMicAbility.yes) {
                    list.add(Part.mic)
                }
                if (state.spec.volumeAuxInAbility === VolumeAuxInAbility.yes) {
                    list.add(Part.auxIn)
                }

                list
            }
        }

        val paths = arrayListOf<IndexPath>()
        var section = 0

        // Each part gets a 74 dp wide, full-height column appended to leftPanel in partIDs order,
        // so child order matches list order. If the fragment has no context, the part is skipped
        // and gets neither a cell nor a path.
        partIDs.forEach { part ->
            context ?: return@forEach

            val partView = BalancePartView(requireContext())
            val cell = BalanceCell(partView)
            cell.partView.layoutParams = LinearLayout.LayoutParams(CommonUI.dpToPx(requireContext(), 74F).roundToInt(), LinearLayout.LayoutParams.MATCH_PARENT)
            binding.leftPanel.addView(cell.partView)

            this.partCells[part] = cell

            // Paths run 0, 1, 2 and so on, in step with partIDs.
            paths.add(IndexPath(section, 0))
            section += 1
        }

        // First full configuration of every column; later callbacks reconfigure single columns by
        // path.
        configureCellAtIndexPaths(paths)

        // Paired with removeDelegate in viewDidUnload.
        mixerController.addDelegate(this)

        binding.relativeContainer.setOnTouchListener(BalanceTouchListener(this))

        title = Localize.getMessage(R.string.BALANCE_TITLE_BALANCE)
        val title = binding.dividerView.findViewById<TextView>(com.azoft.carousellayoutmanager.R.id.title)
        if (title != null) {
            title.text = titleText
        }
        // Header layout for this screen: the left icon and button1 are visible, while the second
        // switch, the value and the close button are removed from layout.
        binding.dividerView.findViewById<ImageView>(R.id.titleLeftIcon).visibility = View.VISIBLE
        binding.dividerView.findViewById<TextView>(R.id.titleButton1).visibility = View.VISIBLE
        binding.dividerView.findViewById<TextView>(R.id.titleSwitch2).visibility = View.GONE
        binding.dividerView.findViewById<TextView>(R.id.titleValue).visibility = View.GONE
        binding.dividerView.findViewById<ImageView>(R.id.titleCloseButton).visibility = View.GONE
        // The left icon and button1 each get their own listener; button1 also gets the localized
        // reset label.
        binding.dividerView.findViewById<ImageView>(R.id.titleLeftIcon)?.setOnClickListener(
            BalanceResetClickListener(this)
        )
        val titleButtonString = Localize.getMessage(R.string.BALANCE_RESET)
        binding.dividerView.findViewById<TextView>(R.id.titleButton1)?.text =
            titleButtonString
        val title2 = binding.dividerView.findViewById<TextView>(R.id.titleButton1)
        if (title2 != null) {
            title2.setOnClickListener(
                BalanceClickListener(this)
            )
        }

        // The spec stream passes only changed specs and drops the first one emitted, so
        // BalanceStateConsumer sees later spec changes only. It holds the fragment through a weak
        // reference so the subscription does not keep it alive, and disposables is cleared in
        // viewDidUnload.
        val selfReference = WeakReference(this)
        val disposable = DependencySetup.shared.appStateStore.observe().map(AppStateMapper.extractSpec).distinctUntilChanged().skip(1L).subscribeOn(AndroidSchedulers.mainThread()).subscribe(BalanceStateConsumer(selfReference))
        MediaSessionCompat.B3(disposables, disposable)

        val selfReferenceVoiceChange = WeakReference(this)
        // Reconfigures just the changed column on the UI thread. The handler returns early when
        // the fragment is gone or detached, when MediaSessionCompat.z2 returns false for the part,
        // or when the part is not in partIDs.
        voiceController.partChangedEvent.addHandler(this) { part, _ ->
            val self = selfReferenceVoiceChange.get()
            if (self == null || self.context == null) {
                return@addHandler
            }

            if (!MediaSessionCompat.z2(part)) {
                return@addHandler
            }

            val index = self.partIDs.indexOfFirst { it == part }
            if (index == -1) {
                return@addHandler
            }

            val indexPaths = listOf(IndexPath(index, 0))
            CommonUtility.runOnUiThread {
                self.configureCellAtIndexPaths(indexPaths)
            }
        }

        // The !! throws if the song control selector is null; the delegate is removed again in
        // viewDidUnload.
        SongRecController.instance.songControlSelector!!.addDelegate(this)

        // Added only while CommonUtility.isAppInBackground is true; configurePartCell checks the
        // same flag before setting the focus-losing view group.
        if (CommonUtility.isAppInBackground) {
            binding.horizontalscrollview!!.addOnLayoutChangeListener(BalanceLayoutChangeListener(this))
        }
    }

    /**
     * Teardown mirrors viewDidLoad: the state subscription, mixer delegate, song delegate and
     * voice handler are released before super runs.
     */
    override fun viewDidUnload() {
        // clear() disposes the held subscriptions but leaves the container usable, so a later
        // viewDidLoad can add to it again.
        if (!this.disposables.isDisposed) {
            this.disposables.clear()
        }

        this.mixerController.removeDelegate(this)
        SongRecController.instance.songControlSelector!!.removeDelegate(this)
        voiceController.partChangedEvent.removeHandler(this)
        super.viewDidUnload()
    }

    /**
     * Maps a path's row to its cell. A row outside partIDs, or a part without a cell, ends in a
     * thrown NullPointerException, so callers must pass positions taken from partIDs.
     */
    fun cellForItem(path: IndexPath): UICollectionViewCell {
        if (path.row >= 0 && path.row < partIDs.size) {
            val part = partIDs[path.row]
            val cell = partCells[part]
            if (cell == null) {
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }
            return cell
        }
        MediaSessionCompat.D0(null, null, 0, 7)
        throw NullPointerException()
    }

    /**
     * Rows outside partIDs or without a cell are skipped silently. Every branch first runs
     * configurePartCell for the shared label, colors and slider range, then sets the icon and any
     * part-specific slider state.
     */
    fun configureCellAtIndexPaths(paths: List<IndexPath>) {
        paths.forEach { path ->
            val part = if (path.row >= 0 && path.row < partIDs.size) partIDs[path.row] else null
            part ?: return@forEach
            val cell = partCells[part]
            cell ?: return@forEach

            when (part) {
                // Style column: part image, icon size type 0, no bottom inset and gradation on.
                Part.styleOverall -> {
                    this.configurePartCell(cell, part)

                    val partIcon = cell.partView.partOnOffView
                    partIcon.setImageDrawable(ImageManager.getPartImage(part))

                    partIcon.imageSizeType = 0
                    if (context != null) {
                        partIcon.bottomInset = CommonUI.dpToPx(this.requireContext(), 0F).roundToInt()
                    }
                    partIcon.setGradationOnOff(true)
                }
                // The song column depends on the selected song, so onSongSelected re-runs this
                // branch.
                Part.songOverall -> {
                    configurePartCell(cell, part)

                    val partView = cell.partView
                    val iconView = partView.partOnOffView
                    iconView.setImageDrawable(ImageManager.getPartImage(part))

                    val controller = SongRecController.instance
                    val song = controller.songControlSelector!!.currentSong

                    // A current song with icon ID "S015" gets the small voice image "T542" on the
                    // part icon background instead; if that image is missing, the part image
                    // stays.
                    if (song != null && song.iconID == "S015")
                    {
                        val newImage = ImageManager.getVoiceImage(VoiceImageSize.small, "T542")
                        if (newImage != null)
                        {
                            iconView.setImageDrawable(newImage)
                            iconView.setBackgroundColor(AppColor.partIconBackground)
                        }
                    }

                    iconView.imageSizeType = 0
                    if (context != null) {
                        iconView.bottomInset = CommonUI.dpToPx(this.requireContext(), 0F).roundToInt()
                    }
                    iconView.setGradationOnOff(true)

                    val slider = partView.volumeSlider

                    // songKind ordinals 0 and 5 disable the slider, and 1, 2 and 4 enable the
                    // regular slider. Ordinal 3 enables it and shows the device volume view for
                    // connection-state ordinals 0, 1, 2 and 4, but the regular slider for ordinal
                    // 3. getVolumePid returns null in the same cases where the device volume view
                    // is shown here.
                    val state = ViewUtils.currentConnectionState()
                    // Song の状態から設定すべき slider の状態をここで再設定する
                    when (controller.songControlSelector!!.songKind.ordinal) {
                        0 -> {
                            slider.isEnabled = false
                            slider.mpVolumeViewModeEnabled = false
                        }
                        1, 2 -> {
                            slider.isEnabled = true
                            slider.mpVolumeViewModeEnabled = false
                        }
                        3 -> {
                            slider.isEnabled = true
                            when (state.ordinal) {
                                0, 1, 2 -> slider.mpVolumeViewModeEnabled = true
                                3 -> slider.mpVolumeViewModeEnabled = false
                                4 -> slider.mpVolumeViewModeEnabled = true
                            }
                        }
                        4 -> {
                            slider.isEnabled = true
                            slider.mpVolumeViewModeEnabled = false
                        }
                        5 -> {
                            slider.isEnabled = false
                            slider.mpVolumeViewModeEnabled = false
                        }
                    }

                    // The range set by configurePartCell is replaced with the range of the
                    // parameter the song column currently drives. When getVolumePid is null,
                    // return@forEach ends only this path and leaves the earlier range; the next
                    // path is still configured.
                    val volumeSlider = partView.volumeSlider
                    val pid = getVolumePid() ?: return@forEach
                    val range = (this.parameterManager.getDatabaseParamValue(pid) as IntegerParamInfo)
                    // A stored value that is not an Int makes this cast throw.
                    val value = MediaSessionCompat.L5(parameterStorage, pid, null, null, 6, null) as Int
                    volumeSlider.getCustomSliderView().setMinimumValue(range.min)
                    volumeSlider.getCustomSliderView().setMaximumValue(range.max)
                    volumeSlider.getCustomSliderView().setDefaultValue(range.defaultValue)
                    volumeSlider.getCustomSliderView().setValue(value)
                }
                // Rhythm and aux use icon size type 1, a -3 dp bottom inset and no gradation; the
                // mic branch below applies the same settings.
                Part.rhythm, Part.auxIn -> {
                    this.configurePartCell(cell, part)

                    val partIcon = cell.partView.partOnOffView
                    partIcon.setImageDrawable(ImageManager.getPartImage(part))

                    partIcon.imageSizeType = 1
                    if (context != null) {
                        partIcon.bottomInset = CommonUI.dpToPx(this.requireContext(), -3F).roundToInt()
                    }
                    partIcon.setGradationOnOff(false)
                }
                Part.mic -> {
                    this.configurePartCell(cell, part)

                    val partIcon = cell.partView.partOnOffView
                    partIcon.setImageDrawable(ImageManager.getPartImage(part))

                    partIcon.imageSizeType = 1
                    if (context != null) {
                        partIcon.bottomInset = CommonUI.dpToPx(this.requireContext(), -3F).roundToInt()
                    }
                    partIcon.setGradationOnOff(false)
                }
                else -> {
                    // The parts left over from partIDs are keyboardLeft, keyboardMain and
                    // keyboardLayer, whose icon is the current voice taken from mixerController.
                    this.configurePartCell(cell, part)

                    val partView = cell.partView
                    val partIcon = partView.partOnOffView
                    partIcon.setImageDrawable(mixerController.getVoiceIcon(part))

                    partIcon.imageSizeType = 0
                    if (context != null) {
                        partIcon.bottomInset = CommonUI.dpToPx(this.requireContext(), 0F).roundToInt()
                    }
                    partIcon.setGradationOnOff(true)

                    // The slider follows the stored value only when it is a Boolean; null or any
                    // other type leaves the enabled state unchanged.
                    val enabled = MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.K1(part), null, null, 6, null) as? Boolean

                    if (enabled != null) {
                        partView.volumeSlider.isEnabled = enabled
                    }

                    // Resetting the slider asks mixerController to reset this part's volume and
                    // sends errors to the shared alert manager. The weak reference keeps the
                    // slider's listener from holding the fragment.
                    val selfReference = WeakReference(this)
                    val sliderView = partView.volumeSlider.getCustomSliderView()
                    sliderView.setOnResetEvent {
                        val self = selfReference.get()
                        if (self != null) {
                            self.mixerController.resetVolume(part) { error ->
                                if (error != null) {
                                    ErrorAlertManager.sharedInstance.showErrorIfPresent(error)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for a part that is not shown; for a part in partIDs it defers to cellForItem,
     * which throws if that part got no cell.
     */
    fun findCell(part: Part): BalanceCell? {
        val index = partIDs.indexOfFirst { it == part }
        if (index == -1) {
            return null
        }

        return cellForItem(IndexPath(index, 0)) as BalanceCell
    }

    /**
     * Shared setup for every column: label, row colors, edge position, and a vertical regular
     * slider ranged by the part's integer parameter info and set to mixerController's current
     * volume.
     */
    fun configurePartCell(cell: BalanceCell, part: Part) {
        val partView = cell.partView
        val partIcon = partView.partOnOffView

        val index = partIDs.indexOfFirst { it == part }

        // Parts without a label keep their current text.
        if (partLabels[part] != null) {
            partIcon.text = partLabels[part]!!
        }
        // Position 0 counts as even, so colors alternate starting with the even-row color; the
        // normal and highlight colors are set to the same value.
        val even = (index % 2 == 0)
        val color = if (even) AppColor.balanceEvenRowBackground else AppColor.balanceOddRowBackground

        cell.normalBackgroundColor = color
        cell.highlightBackgroundColor = color

        // 0 marks the first column, 2 the last and 1 the ones between. With four parts the values
        // are 0, 1, 1, 2, and a single part gets 0 because the first test wins.
        if (index == 0) {
            partIcon.positionHorizontal = 0
        } else if (index == partIDs.size - 1) {
            partIcon.positionHorizontal = 2
        } else {
            partIcon.positionHorizontal = 1
        }

        // Always reset to the regular slider here; the song branch may switch the device volume
        // view back on afterwards.
        partView.volumeSlider.verticalMode = true
        partView.volumeSlider.mpVolumeViewModeEnabled = false

        // The cast requires the parameter info to be an IntegerParamInfo and throws otherwise.
        val range = (this.parameterManager.getDatabaseParamValue(MediaSessionCompat.j2(part)) as IntegerParamInfo)
        partView.volumeSlider.getCustomSliderView().setMaximumValue(range.max)
        partView.volumeSlider.getCustomSliderView().setMinimumValue(range.min)
        partView.volumeSlider.getCustomSliderView().setDefaultValue(range.defaultValue)
        // The tag is the column's position in partIDs; onValueChanged(sender, val) reads it back
        // to find the part, so it must stay in step with partIDs.
        partView.volumeSlider.getCustomSliderView().setTag(index)
        partView.volumeSlider.getCustomSliderView().setDelegate(this)
        partView.volumeSlider.getCustomSliderView().setValue(mixerController.getVolume(part))

        // Same background-flag condition as the layout-change listener in viewDidLoad; the !!
        // throws if horizontalscrollview is null.
        if (CommonUtility.isAppInBackground) {
            partView.volumeSlider.setLoosingFocusViewGroup(binding.horizontalscrollview!!)
        }
    }

    /**
     * Picks the parameter the song column controls from the song kind and connection-state
     * ordinals. Kinds 0, 1, 2 and 5 give VOLUME_SONG_ALL and 4 gives VOLUME_STY_ALL. Kind 3 gives
     * VOLUME_WIRELESS_AUDIO for connection ordinal 3 and null otherwise. Ordinals outside these
     * sets throw NoWhenBranchMatchedException.
     */
    fun getVolumePid(): Pid? {
        val songKind = SongRecController.instance.songControlSelector!!.songKind
        val state = ViewUtils.currentConnectionState()

        return when (songKind.ordinal) {
            0, 1, 2, 5 -> Pid.VOLUME_SONG_ALL
            3 -> {
                when (state.ordinal) {
                    0, 1, 2, 4 -> null
                    3 -> Pid.VOLUME_WIRELESS_AUDIO
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> Pid.VOLUME_STY_ALL
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Refreshes one column on the UI thread, doing nothing if the fragment is gone or the part is
     * not shown.
     */
    private fun updateVolumeSlider(part: Part) {
        val selfReference = WeakReference(this)
        CommonUtility.runOnUiThread {
            val self = selfReference.get()
            if (self == null) {
                return@runOnUiThread
            }
            val cell = self.findCell(part) ?: return@runOnUiThread
            val volumeSlider = cell.partView.volumeSlider
            volumeSlider.getCustomSliderView().setValueOnlyNoTracking(self.mixerController.getVolume(part).toDouble())
            // Only the left and layer parts re-read their stored Boolean to update the enabled
            // state; other parts keep theirs.
            if (listOf(Part.keyboardLayer, Part.keyboardLeft).contains(part)) {
                val enabled = MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.K1(part), null, null, 6, null) as? Boolean
                if (enabled != null) {
                    volumeSlider.isEnabled = enabled
                }
            }
        }
    }

    /**
     * Logs the fixed screen name "Balance"; isFirstScreen does not change what is logged.
     */
    fun trackScreen(isFirstScreen: Boolean) {
        FIRAnalyticsWrapper.shared.logScreen("Balance")
    }

    /**
     * Called by a column's slider with the new value. The value is truncated by toInt, so 63.9 is
     * sent as 63, and errors from the mixer go to the shared alert manager.
     */
    override fun onValueChanged(sender: Any, `val`: Double) {
        // The sender must be the slider view whose Int tag was set in configurePartCell.
        val part = partIDs[(sender as View).tag as Int]

        // The song column routes by getVolumePid: VOLUME_WIRELESS_AUDIO goes to setWirelessVolume,
        // VOLUME_STY_ALL goes to the style part's volume, and VOLUME_SONG_ALL or null goes to the
        // song part's volume.
        if (part == Part.songOverall) {
            val activeVolumePid = getVolumePid()

            if (activeVolumePid == Pid.VOLUME_WIRELESS_AUDIO) {
                mixerController.setWirelessVolume(`val`.toInt()) { error ->
                    if (error != null) {
                        ErrorAlertManager.sharedInstance.showErrorIfPresent(error)
                    }
                }
            } else {
                val targetPart = if (activeVolumePid == Pid.VOLUME_STY_ALL) Part.styleOverall else Part.songOverall
                mixerController.setVolume(targetPart, `val`.toInt()) { error ->
                    if (error != null) {
                        ErrorAlertManager.sharedInstance.showErrorIfPresent(error)
                    }
                }
            }
        } else {
            mixerController.setVolume(part, `val`.toInt()) { error ->
                if (error != null) {
                    ErrorAlertManager.sharedInstance.showErrorIfPresent(error)
                }
            }
        }
    }

    /**
     * Returns at once when detached or when MediaSessionCompat.z2 rejects the part. Otherwise it
     * updates sliders on the UI thread according to which id fromDeviceSync matches.
     */
    override fun onPartChanged(fromDeviceSync: Int, part: Part) {
        context ?: return

        if (!MediaSessionCompat.z2(part)) {
            return
        }

        val selfReference = WeakReference(this)
        CommonUtility.runOnUiThread {
            val self = selfReference.get()
            if (self == null) {
                return@runOnUiThread
            }

            // A match on the style part's id refreshes the style column, and when the song kind is
            // lss the song column gets the same value. Otherwise, a match on the part's own ids
            // from MediaSessionCompat.j2 or K1 refreshes that part's column through
            // updateVolumeSlider.
            if (fromDeviceSync == MediaSessionCompat.j2(Part.styleOverall).id) {
                if (self.context != null) {
                    val cell = self.findCell(Part.styleOverall)
                    if (cell != null) {
                        val volume = self.mixerController.getVolume(Part.styleOverall).toDouble()
                        cell.partView.volumeSlider.getCustomSliderView().setValueOnlyNoTracking(volume)
                        if (SongRecController.instance.songControlSelector!!.songKind == SelectSongKind.lss) {
                            self.findCell(Part.songOverall)?.partView?.volumeSlider?.getCustomSliderView()?.setValueOnlyNoTracking(volume)
                        }
                    }
                }
            } else if (fromDeviceSync == MediaSessionCompat.j2(part).id) {
                self.updateVolumeSlider(part)
            } else if (fromDeviceSync == MediaSessionCompat.K1(part).id) {
                listOf(Part.keyboardMain, Part.keyboardLeft, Part.keyboardLayer).contains(part)
                self.updateVolumeSlider(part)
            }
        }
    }

    /**
     * Only the wireless audio volume id is handled. Its value, which must be an Int for the cast,
     * is put on the song column and no other column changes.
     */
    override fun onValueChanged(key: Int, value: Any) {
        context ?: return

        val pid = Pid.VOLUME_WIRELESS_AUDIO

        if (key == pid.id) {
            val selfReference = WeakReference(this)
            CommonUtility.runOnUiThread {
                val self = selfReference.get()
                if (self == null) {
                    return@runOnUiThread
                }
                val cell = self.findCell(Part.songOverall)

                cell?.partView?.volumeSlider?.getCustomSliderView()?.setValueOnlyNoTracking((value as Int).toDouble())
            }
        }
    }

    /**
     * Re-runs the song branch of configureCellAtIndexPaths so the icon, slider mode and range
     * follow the newly selected song; nothing happens if songOverall is not shown.
     */
    override fun onSongSelected() {
        val selfReference = WeakReference(this)
        CommonUtility.runOnUiThread {
            val self = selfReference.get()
            if (self == null) {
                return@runOnUiThread
            }

            val index = self.partIDs.indexOfFirst { it == Part.songOverall }

            if (index != -1) {
                configureCellAtIndexPaths(listOf(IndexPath(index, 0)))
            }
        }
    }

    /**
     * Builds one help entry per shown part, pairing the cell's content view with its localized
     * help text. The index lookup always succeeds because each part comes from partIDs. Any part
     * other than the eight listed ends in a thrown NullPointerException.
     */
    override fun getHelpInfos(): List<ViewInfo> {
        val infos = arrayListOf<ViewInfo>()
        partIDs.forEach { part ->
            val index = partIDs.indexOfFirst { it == part }

            if (index != -1) {
                val cell = cellForItem(IndexPath(index, 0))
                val view = cell.contentView

                val message = when (part) {
                    Part.styleOverall -> R.string.SONG_STYLE_BALANCE
                    Part.rhythm -> R.string.SONG_RHYTHM_BALANCE
                    Part.keyboardLeft -> R.string.SONG_LEFT_BALANCE
                    Part.keyboardMain -> R.string.SONG_MAIN_BALANCE
                    Part.keyboardLayer -> R.string.SONG_LAYER_BALANCE
                    Part.songOverall -> R.string.SONG_SONG_BALANCE
                    Part.mic -> R.string.SONG_MIC_BALANCE
                    Part.auxIn -> R.string.SONG_AUX_BALANCE
                    else -> {
                        MediaSessionCompat.D0(null, null, 0, 7)
                        throw NullPointerException()
                    }
                }

                infos.add(ViewInfo(view, Localize.getString(message)))
            }
        }
        return infos
    }

    /**
     * Swaps the header's left icon between the active and inactive close drawables and tints it
     * bright orange or very light gray; the tint is skipped when the fragment has no activity.
     */
    override fun setHelpVisible(isVisble: Boolean) {
        val context = binding.root.context ?: return
        if (isVisble) {
            binding.dividerView.findViewById<ImageView>(R.id.titleLeftIcon)?.apply {
                this.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.nav_close_button_active))
            }
            activity?.resources?.getColor(R.color.brightOrange, null)?.let { color ->
                binding.dividerView.findViewById<ImageView>(R.id.titleLeftIcon)?.apply {
                    this.setColorFilter(color)
                }
            }
        } else {
            binding.dividerView.findViewById<ImageView>(R.id.titleLeftIcon)?.apply {
                this.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.nav_close_button_nonactive))
            }
            activity?.resources?.getColor(R.color.veryLightGray, null)?.let { color ->
                binding.dividerView.findViewById<ImageView>(R.id.titleLeftIcon)?.apply {
                    this.setColorFilter(color)
                }
            }
        }
    }

    fun initViews() {}

    fun onScreenShown(isFirstScreen: Boolean) {}

    fun onScreenHidden() {}
}
