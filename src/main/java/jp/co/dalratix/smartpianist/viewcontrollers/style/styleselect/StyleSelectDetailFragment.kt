/*
 * Lists styles to pick in one of several modes. The modes are a group's sub-categories shown as a
 * cover flow over their styles, favorites, styles recommended by audio chord detection, and
 * free-text search. setupData fills categories and styleList for the mode, then rebuilds the cover
 * flow and the table. Each list change builds a new UITableView over a copy of styleList. A row
 * tap selects a style asynchronously, the accessory button toggles playback on a worker thread,
 * and the thumbnail opens an info popup. Notifications and style state changes lead to
 * OnStyleSelectedAction or updateAllVisibleCells, which re-mark the current style's row.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.assertionFailure
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentStyleSelectDetailBinding
import jp.co.dalratix.smartpianist.model.global.datatype.StyleDataInfo
import jp.co.dalratix.smartpianist.model.global.extensions.isBlankString
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleModel
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControl
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateSeqCtrSetupKind
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateSeqCtrSts
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CarouselData
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CarouselManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.infopopup.InfoPopupFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISearchController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISearchResultsUpdating
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectTableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.displayName

class StyleSelectDetailFragment : SelectDetailFragment<StyleDataInfo>(), UISearchResultsUpdating {

    lateinit var binding: FragmentStyleSelectDetailBinding

    val lifeDetector = LifeDetector("StyleSelectDetailViewController")

    /**
     * Set by createInstance before the view loads. It decides what setupData loads, whether the
     * cover flow shows and whether rows show BPM.
     */
    public var detailType: StyleSelectDetailType = StyleSelectDetailType.allStyle
    /**
     * Top-level category whose sub-categories are listed. In all-style mode it must be non-null
     * when no style is current. Otherwise it falls back to the current style's category1_id.
     */
    public var groupId: String? = null

    val presetContentManager = PresetContentManager.instance
    /**
     * Its onStateChanged, set in viewDidLoad, refreshes cells, and updateCellState reads its
     * connection state.
     */
    val instrumentConnection = InstrumentConnection()
    val styleController: StyleController = defaultController

    /**
     * fromAudioArrange keeps the start button and drops the BPM subtitle.
     */
    public var selectMode: StyleSelectMode = StyleSelectMode.fromStyle

    // MARK: - Data lists

    var selectedCategoryId: String
    /**
     * Rows being shown, with every row index read from it. setupData, onIndexPathChanged and
     * updateSearchResults replace it as a whole.
     */
    var styleList: List<StyleDataInfo>

    // MARK: - Other vars

    var popupHolder: VCAndID? = null

    /**
     * Holds the two style state subscriptions made in viewDidLoad, which onViewWillDisappear
     * disposes.
     */
    val disposables = CompositeDisposable()

    /**
     * Pairs the open info popup with the id of the style it describes. OnStyleSelectedAction
     * compares that id with the current style to decide whether to dismiss it.
     */
    class VCAndID(val vc: InfoPopupFragment, val id: Int) {
        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VCAndID) return false

            if (vc != other.vc) return false
            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines both fields that equals compares, so equal pairs hash alike.
            return 31 * vc.hashCode() + Integer.hashCode(id)
        }

        override fun toString(): String {
            return "VCAndID(vc=$vc, id=$id)"
        }
    }

    // MARK: - Init

    init {
        // Both start empty until setupData fills them for the mode.
        this.selectedCategoryId = ""
        this.styleList = listOf()
    }

    // MARK: - UIViewController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_style_select_detail, container, false)
        // binding is lateinit, so anything touching it must run after onCreateView, including
        // UpdateTitleAction.
        binding = FragmentStyleSelectDetailBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // MARK: - BaseFragment

    override fun runExecuteOnce() {
        super.runExecuteOnce()

        when (detailType) {
            StyleSelectDetailType.searchFromStyle -> {
            }

            StyleSelectDetailType.searchFromAudioArrange -> {
            }

            else -> {
            }
        }
    }

    // MARK: - SelectDetailFragment

    override fun viewDidLoad() {
        isViewLoaded = true

        // Handlers and subscriptions keep only a weak reference, so they stop doing anything once
        // the fragment is gone.
        val weakSelf = WeakReference(this)

        // Register for notifications from other screens
        UIUpdateTrigger.shared.registerHandler(this, Pid.STYLE_SELECT, SetupHandlerOnStyleSelected(weakSelf))

        // Only distinct changes of the style state count. skip(1) drops the first emitted value,
        // so that value does not trigger a re-sync.
        DependencySetup.shared.appStateStore.observe()
            .map { it.style }
            .distinctUntilChanged()
            .skip(1L)
            .subscribe {
                SetupHandlerOnStyleSelected(weakSelf).invoke()
            }
            .addTo(disposables)

        // The same sources also drive a lighter refresh that only updates cell states.
        UIUpdateTrigger.shared.registerHandler(this, Pid.STYLE_CONTROL, SetupHandlerSyncRefresh(weakSelf))

        // This is the same stream as above and needs the same skip, or its first value would
        // refresh cells as well.
        DependencySetup.shared.appStateStore.observe()
            .map { it.style }
            .distinctUntilChanged()
            .skip(1L)
            .subscribe {
                SetupHandlerSyncRefresh(weakSelf).invoke()
            }
            .addTo(disposables)

        // Both search modes hide the header view.
        when (detailType) {
            StyleSelectDetailType.searchFromAudioArrange,
            StyleSelectDetailType.searchFromStyle,
            -> {
                binding.emptyView.visibility = View.GONE
            }

            else -> {
            }
        }

        // title comes from the base fragment and UpdateTitleAction later replaces it.
        binding.emptyView.findViewById<TextView>(R.id.title).text = title

        binding.emptyView.findViewById<TextView>(R.id.navTitle).setOnClickListener {
            val ctActivity = this.activity as CommonActivity?
            popSelf()
        }

        binding.emptyView.findViewById<ImageView>(R.id.backButton).setOnClickListener {
            val ctActivity = this.activity as CommonActivity?
            popSelf()
        }

        // The start button is kept only while the app is in the background or when picking for
        // audio arrange. Otherwise it is hidden. Like the other header buttons, it pops this
        // screen.
        if (CommonUtility.isAppInBackground || selectMode == StyleSelectMode.fromAudioArrange) {
            binding.emptyView.findViewById<ImageView>(R.id.startButton).setOnClickListener {
                val ctActivity = this.activity as CommonActivity?
                popSelf()
            }
        } else {
            binding.emptyView.findViewById<ImageView>(R.id.startButton).visibility = View.GONE
        }

        binding.emptyView.findViewById<TextView>(R.id.navTitle).text =
                Localize.getMessage(R.string.SELECT_STYLE)

        // Configure the cover flow view
        coverFlowLayout = this.binding.carouselLayout

        // The table must exist before setupData. setupData and the other rebuild paths only
        // replace tableView when it is already non-null.
        tableView = UITableView(
            this.binding.secondaryList, this, this, ViewDidLoadCellFactory(), styleList.toMutableList()
        )

        // Set up favorites list and category list if necessary
        setupData()

        // Only all-style mode shows the category cover flow.
        val shouldShowCoverFlow = when (detailType) {
            StyleSelectDetailType.allStyle -> true
            else -> false
        }

        setCoverFlowVisible(shouldShowCoverFlow)

        // Register for connection status changes
        instrumentConnection.onStateChanged = {
            updateAllVisibleCells()
        }
    }

    /**
     * Undoes viewDidLoad's registrations by removing both UIUpdateTrigger handlers and disposing
     * the subscriptions.
     */
    fun onViewWillDisappear() {
        UIUpdateTrigger.shared.removeHandler(this, Pid.STYLE_CONTROL)

        UIUpdateTrigger.shared.removeHandler(this, Pid.STYLE_SELECT)

        if (!disposables.isDisposed) {
            disposables.dispose()
        }

        isViewLoaded = false
    }

    // MARK: - Status changed

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Rows may have changed while hidden, so they are re-marked whenever visibility changes.
        updateAllVisibleCells()
    }

    // MARK: - UITableView

    @JvmName("readCurrentIndexPath")
    fun getCurrentIndexPath(): IndexPath? {
        // Maps the app state's selected style to its row in styleList. It returns null when
        // nothing is selected or the style is not in the list. For example, with ids [5, 9, 12]
        // and style 9 selected, the result is IndexPath(1, 0).
        val styleId = DependencySetup.shared.appStateStore.current.style.selectedStyle?.styleId ?: return null
        val index = styleList.indexOfFirst { it.id == styleId }
        if (index == -1) {
            return null
        }
        return IndexPath(index, 0)
    }

    // MARK: - Category screen

    override fun onIndexPathChanged(indexPath: IndexPath) {
        // The cover flow moved to another sub-category, so that category's styles are loaded.
        // groupId must be set.
        selectedCategoryId = categories[indexPath.row].id
        styleList =
                presetContentManager.getStyleForCategory1IdAndCategory2Id(groupId!!, selectedCategoryId)

        // The new table carries CoverFlowItemSelectedCellFactory cells.
        if (tableView != null) {
            tableView = UITableView(
                this.binding.secondaryList, this, this, CoverFlowItemSelectedCellFactory(), styleList.toMutableList()
            )
        }
        updateAllVisibleCells()

        // With no selected row, the list scrolls back to its first row.
        if (tableView!!.indexPathForSelectedRow() == null) {
            tableView!!.scrollToRow(
                IndexPath(
                    0, 0
                ), UITableView.ScrollPosition.top, true
            )
        }
    }

    @JvmName("readCoverFlowSelectedPath")
    fun getCoverFlowSelectedPath(): IndexPath? {
        // Returns the index of selectedCategoryId in categories. If it is not found,
        // selectedCategoryId is reset to the first category and index 0 is returned. The result is
        // null only when categories is empty.
        val index = categories.indexOfFirst { it.id == selectedCategoryId }
        if (index == -1) {
            selectedCategoryId = categories.firstOrNull()?.id ?: return null
            return IndexPath(0, 0)
        }
        return IndexPath(index, 0)
    }

    // MARK: - Custom

    fun selectStyle(path: IndexPath) {
        // Selects the tapped style asynchronously unless it is the one already playing. For
        // example, while style 9 plays, tapping its row does nothing. Tapping it while stopped
        // still selects it.
        val weakSelf = WeakReference(this)
        val style = styleList[path.row]

        val playingStyle: StyleDataInfo? = if (styleController.isPlaying) {
            val style = DependencySetup.shared.appStateStore.current.style.selectedStyle
            when (style) {
                null -> {
                    null
                }

                else -> {
                    // !! requires every selected style id to exist in the preset data.
                    PresetDataManagerProvider.createPresetDataManager().findStyleDataById(style.styleId)!!
                }
            }
        } else null

        if (playingStyle?.id != style.id) {
            // The callback acts only on an error.
            styleController.selectStyleAsync(style,
                SelectStyleCallback(weakSelf, this))
        }
    }

    /**
     * Fills styleList for detailType, and in all-style mode also categories and
     * selectedCategoryId. It then rebuilds the cover flow from categories and, if present, the
     * table. Search modes leave both lists unchanged.
     */
    fun setupData() {
        when (detailType) {
            StyleSelectDetailType.favorites -> {
                val presetDataManager = PresetDataManagerProvider.createPresetDataManager()
                // use closes the Realm after the block. Models are turned into StyleDataInfo
                // inside it, while they are still readable.
                val styles = Realm.getDefaultInstance().use {
                    val cnpStyleModels = it.where(CNPStyleModel::class.java).equalTo("isFavorite", true)
                        .sort("id", Sort.ASCENDING)
                        .findAll()
                    val styleDataInfoList = mutableListOf<StyleDataInfo>()

                    for (cnpStyleModel in cnpStyleModels) {
                        styleDataInfoList.add(with(presetDataManager) { cnpStyleModel.toStyleDataInfo() })
                    }

                    styleDataInfoList
                }

                // The id order from Realm is replaced by display-name order.
                styleList = styles.sortedWith(StyleDisplayNameComparator())
            }
            StyleSelectDetailType.searchFromAudioArrange -> {
                // Recommendations count only when the score creator is idle, set up from audio and
                // completed. In every other case the list is empty.
                val recommendedStyleIds: Collection<Int> = if (ScoreCreateManager.instance.isIdle()) {
                    val seqCtr = ScoreCreateManager.instance.seqCtr
                    if ((seqCtr.setupKind != ScoreCreateSeqCtrSetupKind.audio)) {
                        listOf()
                    } else {
                        val chordDetection = AudioDataControl.wrapper

                        if (seqCtr.state != ScoreCreateSeqCtrSts.completed) {
                            listOf()
                        } else {
                            val recommendedStyles = chordDetection.currentRecommendedStyles()?.toList()
                            // A null list becomes empty, and a non-empty list is used as is.
                            if (recommendedStyles != null && recommendedStyles.size <= 0) listOf() else recommendedStyles ?: listOf()
                        }
                    }
                } else {
                    listOf()
                }

                val styleDataInfoList = mutableListOf<StyleDataInfo>()

                // Each id is matched against gid, which keeps the recommendation order. Ids with
                // no model are skipped.
                for (styleId in recommendedStyleIds) {
                    val presetDataManager = PresetDataManagerProvider.createPresetDataManager()
                    val styleDataInfo = Realm.getDefaultInstance().use {
                        val cnpStyleModel = it.where(CNPStyleModel::class.java).equalTo("gid", styleId).findFirst()
                        if (cnpStyleModel == null) null else with(presetDataManager) { cnpStyleModel.toStyleDataInfo() }
                    }
                    if (styleDataInfo == null) continue

                    styleDataInfoList.add(styleDataInfo)
                }

                styleList = styleDataInfoList
            }
            StyleSelectDetailType.allStyle -> {
                val currentStyle = styleController.currentStyleInfo

                // With no current style, the group's first sub-category is shown. This throws if
                // groupId is null or the group has no sub-categories.
                if (null == currentStyle) {
                    val coreCategories = presetContentManager.getSubCategoryDataList(groupId!!)

                    selectedCategoryId = coreCategories.first().id

                    categories = (coreCategories)

                    styleList = presetContentManager.getStyleForCategory1IdAndCategory2Id(groupId!!, selectedCategoryId)
                } else {

                // groupId defaults to the current style's group.
                if (groupId == null) {
                    groupId = currentStyle.category1_id
                }
                categories = (presetContentManager.getSubCategoryDataList(groupId!!))

                // The current style's sub-category is preselected only if it lies in the shown
                // group. For example, with group A shown and the style in B/x, categories[0] is
                // used.
                selectedCategoryId = if (groupId == currentStyle.category1_id) {
                    currentStyle.category2_id
                } else {
                    categories[0].id
                }
                styleList = presetContentManager.getStyleForCategory1IdAndCategory2Id(groupId!!, selectedCategoryId)
                }
            }
            else -> {
            }
        }

        // Every category must resolve to an icon drawable, or !! throws.
        coverFlowView = (CarouselManager(
            this.binding.listHorizontal, categories.map { categoryInfo ->
                CarouselData(ImageManager.getIconAssetDrawable(categoryInfo.iconID)!!, categoryInfo.displayName)
            }, this.binding.carouselLayout, this
        ))

        // The table is replaced only if it already exists, so setupData can run in viewDidLoad
        // before the first table.
        if (tableView != null) {
            tableView = UITableView(
                this.binding.secondaryList, this, this, SetupDataCellFactory(), styleList.toMutableList()
            )
        }
    }

    /**
     * On the UI thread, keeps only the current style's row selected. It then refreshes the
     * accessory and favorite state of the visible cells.
     */
    public fun updateAllVisibleCells() {
        CommonUtility.runOnUiThread {
            val selectedPath = getCurrentIndexPath()
            val tableView = tableView
            val allVisiblePaths = tableView?.indexPathsForSelectedRows()
            // deselect stays true unless the current row was already selected. A newly selected
            // row is then scrolled to the middle, and an already selected one does not move.
            var deselect = true

            if (tableView != null && allVisiblePaths != null) {
                for (path in allVisiblePaths) {
                    if (selectedPath == path) deselect = false
                    if (path != selectedPath) tableView.deselectRow(path, true)
                }
            }

            if (selectedPath != null) {
                tableView?.selectRow(
                    selectedPath, true,
                    if (deselect)
                        UITableView.ScrollPosition.middle
                    else
                        UITableView.ScrollPosition.none
                )
            }

            // Visible rows as data index paths, leaving out row 0
            val paths = tableView?.let { tableView ->
                mutableListOf<IndexPath>().apply {
                    // Positions come from the LinearLayoutManager's visible range. With no such
                    // layout manager the list stays empty.
                    for (i in (tableView.recyclerView?.layoutManager as? LinearLayoutManager)?.run { findFirstVisibleItemPosition()..findLastVisibleItemPosition() }
                        ?: return@apply) {
                        // Converts an adapter position to a table path, and then to a data path
                        // that indexes styleList.
                        val path = tableView.indexPathForPosition(tableView.tableData!!.sections, i)
                        if (path.row != 0) {
                            this.add(tableView.toDataIndexPath(path))
                        }
                    }
                }.takeUnless {
                    it.isEmpty()
                }
            }

            // takeUnless turns an empty list into null, so having no table and having nothing
            // visible both end here.
            if (paths == null) {
                return@runOnUiThread
            }

            for (path in paths) {
                val selectTableViewCell: SelectTableViewCell =
                        tableView?.cellForRow(path) as? SelectTableViewCell ?: continue
                updateCellState(selectTableViewCell, path)
                // The favorite mark is re-read from styleList, which onFavoriteChanged updates.
                selectTableViewCell.favoriteButton.setOnOff(styleList[path.row].isFavorite)
            }
        }
    }

    /**
     * The accessory button is enabled and white while connected, and gray otherwise. It is on only
     * while the controller plays and path is the current style's row.
     */
    fun updateCellState(cell: SelectTableViewCell, path: IndexPath) {
        cell.accessoryButton?.isEnabled = instrumentConnection.getConnectionState().isConnected()
        cell.accessoryButton?.setTintColorOffImage(
            if (instrumentConnection.getConnectionState().isConnected())
                UIColor.white
            else UIColor.gray
        )

        if (!styleController.isPlaying) {
            cell.accessoryButton?.setOnOff(false)
            return
        }

        val currentIndexPath = getCurrentIndexPath()
        if (currentIndexPath == null) {
            cell.accessoryButton?.setOnOff(false)
            return
        }

        cell.accessoryButton?.setOnOff(currentIndexPath == path)
    }

    // MARK: - UISearchResultsUpdating

    override fun updateSearchResults(searchController: UISearchController) {
        // Every space-separated word must match. Each word adds a group of case-insensitive
        // contains checks joined by OR across the six title and category fields, and Realm ANDs
        // the chained groups. For example, "pop 8beat" finds styles with "pop" in some field and
        // "8beat" in some field.
        searchController.searchBar?.getText()?.let { searchText ->
            val presetDataManager = PresetDataManagerProvider.createPresetDataManager()
            val styleDataInfoList = mutableListOf<StyleDataInfo>()

            if (!searchText.isBlankString) {
                Realm.getDefaultInstance().use {
                    var cnpStyleModels: RealmQuery<CNPStyleModel>? = null

                    // Repeated spaces give empty pieces, which the blank check skips.
                    for (text in searchText.split(" ")) {
                        if (text.isBlankString) continue

                        val query = (cnpStyleModels ?: it.where(CNPStyleModel::class.java)).beginGroup()
                            .contains("title_jp", text, Case.INSENSITIVE).or()
                            .contains("title_en", text, Case.INSENSITIVE).or()
                            .contains("category1_jp", text, Case.INSENSITIVE).or()
                            .contains("category1_en", text, Case.INSENSITIVE).or()
                            .contains("category2_jp", text, Case.INSENSITIVE).or()
                            .contains("category2_en", text, Case.INSENSITIVE).endGroup()

                        cnpStyleModels = query
                    }

                    // The query is still null only if every word was blank.
                    if (cnpStyleModels != null) {
                        val cnpStyleModelx = cnpStyleModels.sort("id", Sort.ASCENDING).findAll()
                        for (cnpStyleModel in cnpStyleModelx) {
                            styleDataInfoList.add(with(presetDataManager) { cnpStyleModel.toStyleDataInfo() })
                        }
                    }
                }
            }
            // Blank text gives an empty list, while a null search bar or text leaves styleList
            // unchanged.
            styleList = styleDataInfoList
        }

        if (tableView != null) {
            tableView = UITableView(
                this.binding.secondaryList,
                this,
                this,
                UpdateSearchCellFactory(),
                styleList.toMutableList()
            )
        }

        updateAllVisibleCells()
    }

    // MARK: - UITableViewDelegate
    override fun didSelectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        // The cast expects the delegate to always receive an IndexPath.
        val path = indexPath as IndexPath

        selectStyle(path)
    }

    // MARK: - UITableViewDataSource
    override fun cellForRowAt(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val path = indexPath

        // A row past the end of styleList gets a plain dequeued cell with no style bound.
        if (styleList.size <= path.row) {
            return tableView.dequeueReusableCell("styleSelectCell", IndexPath(0, 0))
        }

        val cell = tableView.dequeueReusableCell(
            "styleSelectCell",
            path
        ) as SelectTableViewCell

        styleCell(cell)

        // Retrieve and display style details
        val style = styleList[path.row]
        cell.titleLabel!!.text = style.displayName

        // The BPM subtitle is dropped in audio-arrange search and selection.
        val shouldShowTemplateLength =
            detailType != StyleSelectDetailType.searchFromAudioArrange &&
                selectMode != StyleSelectMode.fromAudioArrange

        if (shouldShowTemplateLength) {
            cell.subtitleLabel!!.text = "%s %s".format(Localize.getMessage(R.string.BPM), style.default_bpm)
        } else {
            cell.subtitleLabel!!.text = ""
        }

        // Setup associated images
        var modeImage = ImageManager.modeNameImageIds[styleList[path.row].type]?.let {
            // The thumbnail shows the image for the style's type, and a type with no image leaves
            // it empty.
            ContextCompat.getDrawable(context!!, it)
        }
        cell.thumbnailAlias?.setImageDrawable(modeImage)

        cell.onThumbnailTouched = { tappedCell ->
            if (tappedCell.thumbnailAlias != null) {
                // The style is read at tap time from styleList at the row captured when the cell
                // was bound.
                val styleThatTheCellRepresents = styleList[path.row]
                val modeImageForThisStyle = ImageManager.modeNameImageIds[styleThatTheCellRepresents.type]?.let {
                    ContextCompat.getDrawable(context!!, it)
                }

                val hostAct = activity as CommonActivity
                val displayName = styleThatTheCellRepresents.displayName
                // Maps the type to a localized label. An unknown type calls assertionFailure and
                // falls back to the Pro label.
                val categoryName = Localize.getString(
                    when (styleThatTheCellRepresents.type) {
                        "Session" -> R.string.SELECT_STYLE_SESSION
                        "Pro" -> R.string.SELECT_STYLE_PRO
                        "Pianist" -> R.string.SELECT_STYLE_PIANIST
                        "Free Play" -> R.string.SELECT_STYLE_FREE_PLAY
                        else -> {
                            assertionFailure()
                            R.string.SELECT_STYLE_PRO
                        }
                    }
                )

                val ipfVC: InfoPopupFragment =
                        InfoPopupFragment.show(hostAct, displayName, categoryName, modeImageForThisStyle)

                // The popup is stored with its style id so OnStyleSelectedAction can dismiss it
                // when another style becomes current.
                popupHolder = VCAndID(
                    ipfVC,
                    styleThatTheCellRepresents.id
                )

                // A thumbnail tap also marks the row and selects its style, just as a row tap
                // does.
                this.tableView!!.selectRow(path, false, UITableView.ScrollPosition.none)
                this.selectStyle(path)
            }
        }

        // Setup favorites button
        cell.favoriteButton.setOnOff(styleList[path.row].isFavorite)

        cell.onFavoriteChanged = { tappedCell ->
            val addedFavorite = !styleList[path.row].isFavorite

            styleList[path.row].isFavorite = addedFavorite
            tappedCell.favoriteButton.setOnOff(styleList[path.row].isFavorite)

            val styleId = styleList[path.row].id

            // Update the style
            PresetDataManagerProvider.createPresetDataManager()
            Realm.getDefaultInstance().use {
                // Saves the new favorite flag by style id in a write transaction. No model with
                // that id leaves the store unchanged, while the in-memory flag and the button have
                // already flipped.
                it.executeTransaction { realm ->
                    realm.where(CNPStyleModel::class.java).equalTo("id", styleId).findFirst()?.isFavorite = addedFavorite
                }
            }
        }

        // Setup menu button elements
        updateCellState(cell, path)

        // Locks interaction and marks the row, then runs PrevButtonTappedAction on its own thread.
        // That action unlocks in its finally block.
        cell.onAccessoryClicked = { tappedCell ->
            tappedCell.accessoryButton?.let { button ->
                InteractionLockManager.shared.lock()

                this.tableView!!.selectRow(path, false, UITableView.ScrollPosition.none)

                CustomThread("prevButtonTapped", PrevButtonTappedAction(this, button, path)).start()
            }
        }

        return cell
    }

    // MARK: - Methods / other

    fun onSelectedStateChanged(selected: Boolean) {}

    companion object {
        /**
         * Sets detailType and groupId before the view loads. All-style mode needs a non-null
         * groupId when no style is current.
         */
        public fun createInstance(
            type: StyleSelectDetailType,
            groupId: String?
        ): StyleSelectDetailFragment {
            val ret = StyleSelectDetailFragment()

            ret.detailType = type
            ret.groupId = groupId

            return ret
        }
    }
}
