/*
 * Builds the song settings audio arrangement page as a cell-config table. populateViews sets up
 * the title bar, then, for each section that AudioArrangeSection.sectionsFor returns for the
 * current spec, builds a DefaultSectionConfig whose cells hold provider lambdas that are evaluated
 * when the table draws, and stores it in a lateinit field. refreshSections then picks which stored
 * sections to show and hands them to setSectionConfigs, so it must only run after populateViews
 * has assigned them. A successful backing-type change calls refreshSections again with
 * fromBackingType true, which can switch between the style and melody-cancel sections.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentCellConfigTableBinding
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.global.configtables.paramLsKeyLabels
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.song.ScoreDrawController
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.BackingController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.BackingType
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.BackingTypeResult
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.scorecreator.chord.chordarrange.androidspecific.ChordArrangerWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.MessageCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.MultiSelectSegmentCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.OpenListCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.SegmentCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.SwitchCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.StyleRoughPart
import jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect.StyleSelectMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect.StyleSelectMode
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/**
 * A cell-config table fragment; the three section fields below are filled by populateViews and
 * read back by refreshSections, and the backing-type completion reaches the shown cells through
 * trigger.
 */
class SongSettingAudioArrangeFragment
    : CellConfigTableFragment()
{
    companion object {
        const val initialValue = 0
    }

    // Emptied by clearViews, which onDestroyView calls after the base class has torn down the
    // view.
    private var viewCache8: MutableMap<Int, View> = mutableMapOf()
    private val lifeDetector = LifeDetector( "SongSettingAudioArrangeViewController" )
    // Registered with addUpdateTrigger at the end of populateViews; the backing-type completion
    // calls updateVisibility through its cellUpdatable reference, and that call is skipped when
    // the reference is null or yields null.
    private val trigger = AudioArrangeFragmentTrigger()

    // Bound in onCreateView; populateViews reads it, so it must run after onCreateView or the
    // lateinit access throws.
    lateinit private var bindingSSAAF : FragmentCellConfigTableBinding
    // Each section field is assigned only when sectionsFor lists that section for the spec;
    // refreshSections reads only the ones its own sectionsFor call lists, so both calls must see a
    // spec giving the same sections.
    private lateinit var backingSection : DefaultSectionConfig
    private lateinit var melodyCancelSection : DefaultSectionConfig
    private lateinit var styleSection : DefaultSectionConfig

    override fun onCreateView( inflater: LayoutInflater,
                               container: ViewGroup?,
                               savedInstanceState: Bundle? ): View? {

        // The view built by the base class is not used; this fragment inflates and returns its own
        // layout.
        super.onCreateView( inflater, container, savedInstanceState )

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val fragmentView = inflater.inflate( R.layout.fragment_cell_config_table, container, false )
        // A clickable root consumes taps, so they do not reach views lying under this page.
        fragmentView.isClickable = true

        bindingSSAAF = FragmentCellConfigTableBinding.bind( fragmentView )
        // The base table class works on recyclerView, so it is pointed at the recycler in this
        // layout.
        recyclerView = bindingSSAAF.cellConfigRecycler

        return fragmentView
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Runs after super so the cached views are dropped once the view hierarchy is gone.
        clearViews()
    }

    // Pushes vc into the container of the given parent fragment
    fun pushChildFragment( vc: Fragment, parentFragment: Fragment? ) {
        // Both casts throw ClassCastException if the parent is null or not a CommonFragment, or if
        // vc is not one; the child goes into the parent's R.id.container.
        val parentViewController = parentFragment as CommonFragment
        parentViewController.pushFragment( R.id.container, vc as CommonFragment)
    }

    override fun populateViews() {
        super.populateViews()

        ///////////////////////////////////////////////////////////////////////////////////////
        // Titlebar layout
        bindingSSAAF.dividerView.findViewById<TextView>( R.id.title )?.text = titleText

        // The right button is made visible and wired to TitleClickListener here, then relabelled
        // below with the done text through the same view id.
        bindingSSAAF.dividerView.findViewById<TextView>( R.id.rightButton )?.visibility = View.VISIBLE
        bindingSSAAF.dividerView.findViewById<TextView>( R.id.rightButton )?.setOnClickListener( TitleClickListener( this ) )

        // The left button only gets an ImageClickListener while CommonUtility.isAppInBackground is
        // true; otherwise it is set to GONE so it takes no layout space.
        if( CommonUtility.isAppInBackground ) {
            bindingSSAAF.dividerView.findViewById<ImageView>(R.id.leftButton)?.setOnClickListener( ImageClickListener( this ) )
        }
        else {
            bindingSSAAF.dividerView.findViewById<ImageView>(R.id.leftButton)?.visibility = View.GONE
        }

        val doneButton = bindingSSAAF.dividerView.findViewById<TextView>( R.id.rightButton )
        doneButton?.text = Localize.getMessage( R.string.main_10_4_2_37 )

        ///////////////////////////////////////////////////////////////////////
        // Table view layout

        // Generate elements using data, and add them in arrayList of SectionConfig
        val spec = DependencySetup.shared.appStateStore.current.spec
        // The spec is read once here; each branch builds the cells of one section and stores the
        // result in the matching lateinit field, so a section missing from the list leaves its
        // field unassigned.
        AudioArrangeSection.sectionsFor(spec).forEach { section ->
            when( section ) {
                // The pattern cell's value reads pattern number, pattern type and variation as Int
                // through MediaSessionCompat.L5, fetches the variation name list from
                // ChordArrangerWrapper for that pattern and type, and uses variation directly as
                // the index into it; all of this reruns whenever the table asks for the value.
                AudioArrangeSection.backing -> {

                    // backingPattern
                    val backingPattern = OpenListCellConfig(
                        title = {
                            MediaSessionCompat.t1( AudioArrangeMenu.backingPattern ) ?: ""
                        },
                        value = {
                            val patternNumber = MediaSessionCompat.L5( parameterStorage, Pid.AUDIO_ARRANGE_PATTERN, null, null, 6, null ) as Int
                            val patternType = MediaSessionCompat.L5( parameterStorage, Pid.AUDIO_ARRANGE_TYPE, null, null, 6, null ) as Int
                            val variation = MediaSessionCompat.L5( parameterStorage, Pid.AUDIO_ARRANGE_VARIATION, null, null, 6, null ) as Int
                            val variationList = ChordArrangerWrapper.chordArrangeVariationNameKeysPattern( CommonUtility.isJapaneseLanguage(), patternNumber, patternType )

                            variationList[variation]
                        }
                    ).apply {
                        // The cell is disabled when CommonUtility.isSweetSpot() is false or any of
                        // MediaSessionCompat.v(), w() or u() is true, the same four conditions
                        // clickHandler checks.
                        disabledProvider = {
                            !CommonUtility.isSweetSpot() || MediaSessionCompat.v() || MediaSessionCompat.w() || MediaSessionCompat.u()
                        }
                        // Conditions are tested in the order sweet spot, w, v, u, which differs
                        // from disabledProvider, so when several hold the first in this order
                        // picks the alert text; only when none holds is the variation picker
                        // opened.
                        clickHandler = {
                            if( !CommonUtility.isSweetSpot() ) {
                                MediaSessionCompat.U4( activity as AppCompatActivity, Localize.getString( R.string.main_5_3_9_5 ), null, 2 )
                            }
                            else if( MediaSessionCompat.w() ) {
                                MediaSessionCompat.U4( activity as AppCompatActivity, Localize.getString( R.string.main_5_3_9_4 ), null, 2 )
                            }
                            else if( MediaSessionCompat.v() ) {
                                MediaSessionCompat.U4( activity as AppCompatActivity, Localize.getString( R.string.main_5_3_9_8 ), null, 2 )
                            }
                            else if( MediaSessionCompat.u() ) {
                                MediaSessionCompat.U4( activity as AppCompatActivity, Localize.getString( R.string.main_5_3_9_55 ), null, 2 )
                            }
                            else {
                                // Done on the picker is forwarded to the parent
                                // SongSettingMasterFragment; the safe cast makes it a no-op under
                                // any other parent.
                                val vc = ArrangeVariationSelectFragment().apply {
                                    onDoneTapped = { view: View  ->
                                        val songSettingMasterViewController = this@SongSettingAudioArrangeFragment.parentFragment as? SongSettingMasterFragment
                                        songSettingMasterViewController?.onChildDoneTapped( view )
                                    }
                                }
                                // Unlike the style cell below, this pushes through
                                // childFragmentManager; the four animations are enter, exit,
                                // pop-enter and pop-exit, and addToBackStack lets back pop the
                                // picker.
                                childFragmentManager.beginTransaction().apply {
                                    setCustomAnimations(R.anim.push_0, R.anim.push_1, R.anim.push_0, R.anim.push_1)
                                    replace( R.id.container, vc )
                                    addToBackStack( null )
                                }.commit()
                            }
                        }
                    }

                    // backingPatternMsg
                    val backingPatternMsg = MessageCellConfig(
                        messageProvider = {
                            MediaSessionCompat.q1( AudioArrangeMenu.backingPatternMsg )
                        }
                    )

                    // backingType
                    val audioBackingTypeController = SongRecController.instance.backingController!!
                    // IntRange is inclusive at both ends, so with a minValue of 0 and a maxValue
                    // of 1, types would hold BackingType.fromIndex(0) and fromIndex(1); the order
                    // of types is the segment index order.
                    val typeRange = IntRange( BackingType.typeParamInfo.minValue, BackingType.typeParamInfo.maxValue )
                    val types = typeRange.map { BackingType.fromIndex( it ) }
                    // Labels are looked up on each call, in the order of types, from the table
                    // keyed by Pid.AUDIO_BACKING_TYPE and ParamValueType.value1 at type.toIndex();
                    // a missing entry at any level gives the text "NG".
                    val backingTypeNames = { ->
                        types.map { type ->
                            val resId = paramLsKeyLabels[ Pid.AUDIO_BACKING_TYPE ]?.get( ParamValueType.value1 )?.get( type.toIndex() )
                            resId?.let { Localize.getMessage( it ) } ?: "NG"
                        }
                    }

                    // Shared by both setBackingType calls below; its body is posted through
                    // CommonUtility.runOnUiThread, so the alert and the table refresh run there.
                    val wrapSetBackingTypeCompletion: ( BackingTypeResult ) -> Unit = { result ->
                        CommonUtility.runOnUiThread {
                            if( result.isSucceeded() == false ) {
                                // error
                                val appCompatActivity = activity as AppCompatActivity
                                // Three select and stop failures share the message used for
                                // notConnectedToInstrumentWhenSetStyle; only failedToGetLssPath
                                // has its own text.
                                val errorMsg = when( result ) {
                                    BackingTypeResult.notConnectedToInstrumentWhenSetStyle -> Localize.getString( R.string.main_5_3_9_5 )
                                    BackingTypeResult.failedToGetLssPath -> Localize.getString( R.string.main_5_3_9_18 )

                                    BackingTypeResult.failedToSelectButRecoveried,
                                    BackingTypeResult.failedToSelect,
                                    BackingTypeResult.failedToStopSong -> Localize.getString( R.string.main_5_3_9_5 )

                                    else -> {
                                        // Any other failing result is passed to
                                        // MediaSessionCompat.H with this text, and an empty
                                        // message is then shown.
                                        MediaSessionCompat.H( "Reaching here is unexpected.", null, 0, 6 )
                                        ""
                                    }
                                }
                                MediaSessionCompat.U4( appCompatActivity, errorMsg, null, 2 )
                            }

                            // Runs for both failing and succeeding results, after any alert has
                            // been raised.
                            trigger.cellUpdatable?.get()?.updateVisibility( true )

                            // Only success rebuilds the sections with fromBackingType true, which,
                            // when style and melody-cancel are both listed, also calls
                            // assignSectionConfigs, and then updates the score draw ready state.
                            if( result.isSucceeded() == true ) {
                                refreshSections( true )
                                ScoreDrawController.shared.updateReadyState()
                            }
                        }
                    }

                    // The selected index is the position in types of BackingType.fromIndex of the
                    // Pid.AUDIO_BACKING_TYPE value from MediaSessionCompat.L5, or -1 when no entry
                    // matches; picking BackingType.audio calls setBackingTypeAudioAndLss and any
                    // other type calls setBackingTypeStyleAndLss, both with true and the shared
                    // completion.
                    val audioBackingType = SegmentCellConfig(
                        titleProvider = {
                            MediaSessionCompat.t1( AudioArrangeMenu.backingType ) ?: ""
                        },
                        segmentTitlesProvider = {
                            backingTypeNames.invoke()
                        },
                        selectedIndexProvider = {
                            types.indexOfFirst{ it == BackingType.fromIndex( MediaSessionCompat.L5( parameterStorage, Pid.AUDIO_BACKING_TYPE, null, null, 6, null ) as Int ) }
                        },
                        onSegmentSelected = { _: SegmentCellConfig, newSelectedIdx:Int ->

                            val newSettingParam = types[  newSelectedIdx ]

                            if( newSettingParam == BackingType.audio ) BackingController.setBackingTypeAudioAndLss( audioBackingTypeController, true, wrapSetBackingTypeCompletion ) else BackingController.setBackingTypeStyleAndLss( audioBackingTypeController, true, wrapSetBackingTypeCompletion )
                        }

                    ).apply {
                        // The segment can only be switched while MediaSessionCompat.w() is false
                        // and SongSetupWrapper reports setup finished.
                        checkStateProvider = {
                            !MediaSessionCompat.w() && SongSetupWrapper.shared.isSetupFinished()
                        }
                        // A tap shows the main_5_3_9_4 alert only while w() is true; in every
                        // other case the handler does nothing.
                        clickHandler = {
                            if( MediaSessionCompat.w() ) {
                                MediaSessionCompat.U4( activity as AppCompatActivity, Localize.getString( R.string.main_5_3_9_4 ), null, 2 )
                            }
                        }
                    }

                    // backingTypeMsg
                    val backingTypeMsg = MessageCellConfig(
                        messageProvider = {
                            MediaSessionCompat.q1( AudioArrangeMenu.backingTypeMsg )
                        }
                    )

                    // Array to contain CellConfig
                    val cellConfigOrSectionArray = listOf<CellConfig>( backingPattern, backingPatternMsg, audioBackingType, backingTypeMsg )

                    // The force unwrap holds because backing has a title id.
                    backingSection = DefaultSectionConfig(
                        titleProvider = { Localize.getMessage( section.uiTextId!! ) },
                        cellConfigs = cellConfigOrSectionArray
                    )
                }
                // The switch value is what MediaSessionCompat.L5 returns for
                // Pid.AUDIO_MELODY_SUPPRESS, cast to Boolean; on change the interaction lock is
                // held while parameterStorage stores the new value and then
                // AudioManagerWrapper.updatePlayStatus runs, in that order.
                AudioArrangeSection.melodyCancel -> {
                    // melodyCancel
                    val melodyCancelSwitch = SwitchCellConfig(
                        titleProvider = {
                            MediaSessionCompat.t1( AudioArrangeMenu.melodyCancel ) ?: ""
                        },
                        valueProvider = {
                            MediaSessionCompat.L5( parameterStorage, Pid.AUDIO_MELODY_SUPPRESS, null, null, 6, null ) as Boolean
                        },
                        valueChangedHandler = { newMelodyCancelValue: Boolean ->

                            val interactionLockManager = InteractionLockManager.shared

                            interactionLockManager.lock()    // lock: start

                            parameterStorage.updateValue( Pid.AUDIO_MELODY_SUPPRESS, newMelodyCancelValue )
                            AudioManagerWrapper.updatePlayStatus()

                            interactionLockManager.unlock()  // unlock: end
                        }
                    )

                    // melodyCancelMsg
                    val melodyCancelMsg = MessageCellConfig(
                        messageProvider = {
                            MediaSessionCompat.q1( AudioArrangeMenu.melodyCancelMsg )
                        }
                    )

                    // Array to contain CellConfig
                    val cellConfigOrSectionArray = listOf<CellConfig>( melodyCancelSwitch, melodyCancelMsg )

                    // No title provider is supplied, matching the null uiTextId of melodyCancel.
                    melodyCancelSection = DefaultSectionConfig(
                        titleProvider = null,
                        cellConfigs = cellConfigOrSectionArray
                    )
                }
                // The style cell shows MediaSessionCompat.d2 of
                // defaultController.currentStyleInfo, or an empty string when there is no current
                // style info.
                AudioArrangeSection.backingStyle -> {

                    // style
                    val openListCellConfig = OpenListCellConfig(
                        title = {
                            MediaSessionCompat.t1( AudioArrangeMenu.backingStyle ) ?: ""
                        },
                        value = {
                            val name: String? = defaultController.currentStyleInfo?.let {
                                MediaSessionCompat.d2( it )
                            }
                            name ?: ""
                        }
                    ).apply {
                        // Opens the style picker in fromAudioArrange mode through this fragment's
                        // pushFragment, after setting the same four push animations with
                        // setTransitionAnimIds; its done button is forwarded to a
                        // SongSettingMasterFragment parent, if any.
                        clickHandler = {
                            val vc = StyleSelectMasterFragment().apply {
                                mode = StyleSelectMode.fromAudioArrange
                                doneButtonAction = { view: View  ->
                                    val songSettingMasterFragment = this@SongSettingAudioArrangeFragment.parentFragment as? SongSettingMasterFragment
                                    songSettingMasterFragment?.onChildDoneTapped( view )
                                }
                            }
                            setTransitionAnimIds( listOf( R.anim.push_0, R.anim.push_1, R.anim.push_0, R.anim.push_1 ) )
                            pushFragment( R.id.container, vc )
                        }
                    }

                    // roughParts
                    val styleRoughParts = StyleRoughPart.values()

                    // Segment index i stands for StyleRoughPart.values()[i], in declaration order;
                    // the selected set holds each index whose rough part MixerController reports
                    // as on, and is recomputed on each call.
                    val rough = MultiSelectSegmentCellConfig(
                        titleProvider = {
                            Localize.getMessage( R.string.main_10_1_16 )
                        },
                        segmentTitleProvider = {
                            styleRoughParts.map{ it.label }
                        },
                        selectedIdxProvider = {
                            val selectedIndexList = mutableSetOf<Int>()
                            val mixer = MixerController.shared
                            for( i in styleRoughParts.indices ) {
                                if( mixer.isRoughPartOn( styleRoughParts[ i ] ) ) {
                                    selectedIndexList.add( i )
                                }
                            }
                            selectedIndexList
                        }
                    ).apply {
                        // Every mixer part of the tapped rough part is set on or off from
                        // isSelected, one call per part, and each call's error result is passed to
                        // ErrorAlertManager; selectedIndexes is not read.
                        selectionChanged = { index: Int, isSelected: Boolean, selectedIndexes: Set<Int> ->

                            for( part in styleRoughParts[index].parts ) {
                                MixerController.shared.setPartState( part, PartState.fromBoolean( isSelected ) ) { result: KotlinErrorType? ->
                                    ErrorAlertManager.sharedInstance.showErrorIfPresent( result )
                                }
                            }
                        }
                    }

                    // styleMsg
                    val styleMsg = MessageCellConfig(
                        messageProvider = {
                            MediaSessionCompat.q1( AudioArrangeMenu.backingStyleMsg )
                        }
                    )

                    // Array to contain CellConfig
                    val cellConfigOrSectionArray = listOf<CellConfig>( openListCellConfig, rough, styleMsg )

                    // The force unwrap holds because backingStyle has a title id.
                    styleSection = DefaultSectionConfig(
                        titleProvider = { Localize.getMessage( section.uiTextId!! ) },
                        cellConfigs = cellConfigOrSectionArray
                    )
                }
            }
        }

        // Must follow the loop above, since refreshSections reads the section fields it assigns;
        // false skips assignSectionConfigs on this first build.
        refreshSections( false )

        addUpdateTrigger( trigger )
    }   // end of populateViews()

    // Besides the base scrolling, reloads the whole table and logs the screen view with
    // FIRAnalyticsWrapper on every call; tableView2 must be non-null here or the !! throws.
    override fun scrollToSelectedRow( animated: Boolean ) {
        super.scrollToSelectedRow( animated )

        tableView2!!.reloadData()

        FIRAnalyticsWrapper.shared.logScreen( "Song - Setting - Arrangement" )
    }

    // Only the local cache is emptied; the base class implementation is not called from here.
    override fun clearViews() {
        viewCache8.clear()
    }

    // Rebuilds the visible section list from the current spec. With all three sections listed,
    // backing always comes first, and SongUtility.isAudioBackingTypeOne() picks styleSection when
    // true or melodyCancelSection when false, so two sections show; with only melodyCancel listed,
    // melodyCancelSection shows alone.
    fun refreshSections( fromBackingType: Boolean ) {

        val appState = DependencySetup.shared.appStateStore.current
        val spec = appState.spec
        val menu = AudioArrangeSection.sectionsFor(spec)

        val backingVisible = menu.contains(AudioArrangeSection.backing)
        val melodyCancelVisible = menu.contains(AudioArrangeSection.melodyCancel)
        val styleVisible = menu.contains(AudioArrangeSection.backingStyle)

        // create sectionsConfig
        val sectionsConfig: ArrayList<DefaultSectionConfig> = arrayListOf()

        if( backingVisible ) {
            sectionsConfig.add( backingSection )

            if( melodyCancelVisible ) {
                if( styleVisible ) {
                    // Style and melody-cancel sections never show together; the current audio
                    // backing type decides which one.
                    val sectionVisible = if( SongUtility.isAudioBackingTypeOne() ) styleSection else melodyCancelSection
                    sectionsConfig.add( sectionVisible )

                    // Only a refresh from the backing-type completion runs assignSectionConfigs
                    // before setSectionConfigs; the first build from populateViews skips it.
                    if( fromBackingType == false ) {
                        setSectionConfigs( sectionsConfig )
                    } else {
                        assignSectionConfigs( sectionsConfig )
                        setSectionConfigs( sectionsConfig )
                    }
                } else {
                    sectionsConfig.add( melodyCancelSection )
                    setSectionConfigs( sectionsConfig )
                }
            } else {
                if( styleVisible ) {
                    sectionsConfig.add( styleSection )
                }
                setSectionConfigs( sectionsConfig )
            }
        } else {
            // Without backing, the list holds melodyCancelSection, or is empty when that section
            // is not listed either.
            if( melodyCancelVisible ) {
                sectionsConfig.add( melodyCancelSection )
            }
            setSectionConfigs( sectionsConfig )
        }
    }
}
