/*
 * Shows the list of voices the user can pick for the selected part, in one of several modes: all
 * voices of a main category with a carousel of its subcategories, the favorite voices read from
 * the Realm store, or search results built from typed words. setupData and updateSearchResults
 * fill the shared voices and categories fields and rebuild the table, and onIndexPathChanged
 * reloads voices when the carousel moves. Tapping a row or thumbnail goes through selectVoice to
 * the voice controller. The change observer registered in viewDidLoad then follows the new voice:
 * it switches category, refreshes the title, the highlighted row and the carousel, and closes a
 * stale info popup. cellForRowAt builds each row, and its favorite toggle writes straight back to
 * Realm.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voiceselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.fatalError
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentVoiceSelectDetailBinding
import jp.co.dalratix.smartpianist.model.global.datatype.CategoryDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.VoiceDataInfo
import jp.co.dalratix.smartpianist.model.global.extensions.isInvalid
import jp.co.dalratix.smartpianist.model.instrumentdata.contents.IconIDtoAssetName
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVoiceModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.VoiceInfoModel
import jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider.CategoryDataInfoProvider
import jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider.CategoryDataPresenter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartDisplayValueGettingProvider
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartParameterType
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceControllerProvider
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.Singletons
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CarouselData
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CarouselManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.VoiceImageSize
import jp.co.dalratix.smartpianist.viewcontrollers.common.infopopup.InfoPopupFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UICollectionView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISearchController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISearchResultsUpdating
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectTableViewCell
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

import kotlin.Pair
import kotlin.collections.ArrayList
import kotlin.collections.List
import kotlin.text.split

/**
 * @brief View of VoiceSelect detail
 */
class VoiceSelectDetailFragment(private val type: VoiceSelectDetailType, private var mainCategoryId: String?) : SelectDetailFragment<VoiceDataInfo>(), UISearchResultsUpdating {
	private val lifeDetector = LifeDetector("VoiceSelectDetailViewController")

	/**
	 * Fetched once at construction; the selected part is still read from the provider on every
	 * use.
	 */
	private val voiceController = VoiceControllerProvider.shared.getVoiceController()
	/**
	 * Subcategory id shown in allVoice mode; empty until setupData runs, and coverFlowSelectedPath
	 * resets it to the first category when it matches none.
	 */
	private var selectedCategoryId: String = ""
	/**
	 * Rows backing the table, indexed by IndexPath.row. Cell closures read it at tap time, so an
	 * index captured earlier is used against whatever list is current then.
	 */
	private var voices = listOf<VoiceDataInfo>()
	/**
	 * Set in onCreateView; viewDidLoad, setupData and updateTitle read it, so they must run after
	 * that.
	 */
	private lateinit var binding: FragmentVoiceSelectDetailBinding

	/**
	 * The popup currently open, paired with the id of the voice it describes; the observer
	 * dismisses it once a different voice becomes current.
	 */
	private var infoPopupPair: Pair<InfoPopupFragment, Int>? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Not attached to the container here; the binding wraps this same root view.
		val rootView = inflater.inflate(R.layout.fragment_voice_select_detail, container, false)
		this.binding = FragmentVoiceSelectDetailBinding.bind(rootView)
		return rootView
	}

	override fun runExecuteOnce() {
		super.runExecuteOnce()
		when (type) {
			VoiceSelectDetailType.search -> {
			}
			else -> {}
		}
	}

	override fun viewDidLoad() {
		// Cleared again in viewDidDisappear.
		isViewLoaded = true
		// The observer and UI-thread closures hold only this weak reference, so the shared handler
		// list does not keep a closed fragment alive.
		val weakThis = WeakReference(this)
		// Search mode starts without the empty-state view.
		if (type == VoiceSelectDetailType.search) {
			binding.emptyView.visibility = View.GONE
		}
		binding.emptyView.findViewById<TextView>(R.id.title).text = title
		binding.emptyView.findViewById<TextView>(R.id.message).setOnClickListener { Singletons.helpManager.showSettingsHelp() }
		binding.emptyView.findViewById<ImageView>(R.id.setting_icon).setOnClickListener { Singletons.helpManager.showSettingsHelp() }
		// The close button pops the back stack only while the app-in-background flag is set;
		// otherwise it is hidden.
		if (CommonUtility.isAppInBackground) {
			binding.emptyView.findViewById<ImageView>(R.id.close_button).setOnClickListener { parentFragmentManager.popBackStack() }
		} else {
			binding.emptyView.findViewById<ImageView>(R.id.close_button).visibility = View.GONE
		}
		binding.emptyView.findViewById<TextView>(R.id.message).text = Localize.getMessage(R.string.WLSS_No_applicable_internet)

		// The carousel container is handed to the base class before any data or carousel is built.
		val rootList = binding.carouselLayout
		coverFlowLayout = rootList
		// The table must exist before setupData, because reloadTable only rebuilds a table that is
		// already set.
		setupTableView()

		setupData()
		val count = categories.count()
		// Mirrors setupData, which builds a carousel only when there are at least two categories.
		setCoverFlowVisible(count > 1)

		// Registered with this fragment as owner so viewDidDisappear can remove it. It reacts only
		// to a voiceID change on the currently selected part, and all view work is posted to the
		// UI thread with the fragment and its context checked again there.
		PartDisplayValueGettingProvider.shared.getOrCreateGetter().getChangeHandlers().addObserver(arrayOf(), this) { part: Part, type: PartParameterType ->
			val fragment = weakThis.get()
			if (fragment != null && fragment.context != null && type == PartParameterType.voiceID
					&& part == VoiceControllerProvider.shared.getVoiceController().selectedPart) {
				val voice = fragment.voiceController.getVoiceDataInfo(part)
				CommonUtility.runOnUiThread onMainThread@{
					val currentFragment = weakThis.get() ?: return@onMainThread
					if (currentFragment.context == null) return@onMainThread
					if (currentFragment.type == VoiceSelectDetailType.allVoice) {
						// Example: the fragment shows main A, sub C and the new voice is A/B, so
						// the view switches to A/B and reloads. An unselectable voice never moves
						// the view.
						val isSameCategory = currentFragment.mainCategoryId == voice.category1_id && currentFragment.selectedCategoryId == voice.category2_id
						if (!isSameCategory && !voice.unselectable) {
							currentFragment.mainCategoryId = voice.category1_id
							currentFragment.selectedCategoryId = voice.category2_id
							currentFragment.setupData()
							currentFragment.reloadTable()
						}
					}
					currentFragment.updateTableCellsSelectedState()
					if (currentFragment.type == VoiceSelectDetailType.allVoice) {
						currentFragment.updateTitle()
					}
					// Close the info popup when another voice got selected
					val pair = currentFragment.infoPopupPair
					// The popup stays open when the newly current voice is the one it describes,
					// as happens after a thumbnail tap.
					if (pair != null && voice.id != pair.second) {
						pair.first.dismiss(false) {
							weakThis.get()?.infoPopupPair = null
						}
					}
					// Recentres the carousel on the selected subcategory without animation.
					if (currentFragment.isCoverFlowVisible) {
						val path = currentFragment.coverFlowSelectedPath
						if (path != null) {
							currentFragment.coverFlowView.scrollToItem(path, false, UICollectionView.ScrollPosition.centeredHorizontally)
						}
					}
				}
			}
		}
	}

	override fun viewDidDisappear() {
		// Removal is keyed by the same owner passed to addObserver.
		PartDisplayValueGettingProvider.shared.getOrCreateGetter().getChangeHandlers().removeHandler(this)
		isViewLoaded = false
	}

	override fun onVisibilityChanged(isVisibleToUser: Boolean) {
		super.onVisibilityChanged(isVisibleToUser)
		// The current voice may have changed while the fragment was hidden.
		updateTableCellsSelectedState()
	}
	///////////////////////////////////////////////////////////////
	//SelectDetailFragment
	///////////////////////////////////////////////////////////////
	override val currentIndexPath: IndexPath? get() {
		// Linear search for the current voice's row in voices; null when that voice is not in the
		// list, for example when it belongs to another subcategory or was filtered out.
		val currentVoice = voiceController.getVoiceDataInfo(VoiceControllerProvider.shared.getVoiceController().selectedPart)
		voices.forEachIndexed { idx, voice ->
			if (voice.id == currentVoice.id) return IndexPath(idx, 0)
		}
		return null
	}

	override fun onIndexPathChanged(indexPath: IndexPath) {
		// Here row is the carousel position, used as an index into categories.
		selectedCategoryId = categories[indexPath.row].id
		// Requires mainCategoryId, which setupData sets in allVoice mode.
		val mainCategoryId = mainCategoryId!!
		voices = PresetContentManager.instance.getVoiceDataInfoForCategory1IdAndCategory2Id(mainCategoryId, selectedCategoryId)
		reloadTable()
		updateTableCellsSelectedState()
		// When the current voice is not in the new subcategory, nothing gets highlighted, so the
		// list is scrolled to its top.
		if (currentIndexPath == null) {
			tableView!!.scrollToRow(IndexPath(0, 0), UITableView.ScrollPosition.top, true)
		}
	}

	override val coverFlowSelectedPath: IndexPath? get() {
		// When the stored id is not found, this getter writes the first category's id back and
		// returns row 0; with no categories it returns null and leaves the id as it was.
		val idx = categories.indexOfFirst { it.id == selectedCategoryId }
		if (idx == -1) {
			selectedCategoryId = categories.firstOrNull()?.id ?: return null
			return IndexPath(0, 0)
		} else {
			return IndexPath(idx, 0)
		}
	}

	private fun setupTableView() {
		val recyclerView = binding.firstList
		// Builds a new table around a copy of voices, so later changes to voices appear only after
		// another call here.
		tableView = UITableView(recyclerView, this, this, { parent: ViewGroup, _: Int ->
			SelectTableViewCell(LayoutInflater.from(parent.context).inflate(R.layout.cell_select_voice, parent, false))
		}, ArrayList(voices))
	}

	private fun reloadTable() {
		// Does nothing before setupTableView has run once.
		if (tableView != null) {
			setupTableView()
		}
	}

	/**
	 * The default is read from parameterManager on each call. It is true for cnp and the four csp
	 * types and decides between bundled tone icons and ImageManager images.
	 */
	private fun isCnpOrCsp(instrumentType: InstrumentType? = parameterManager.instrumentType): Boolean {
		return instrumentType == InstrumentType.cnp || instrumentType == InstrumentType.csp_p
				|| instrumentType == InstrumentType.csp_295 || instrumentType == InstrumentType.csp_275
				|| instrumentType == InstrumentType.csp_255
	}

	///////////////////////////////////////////////////////////////
	//Actions
	///////////////////////////////////////////////////////////////
	private fun selectVoice(path: IndexPath) {
		// path.row must be within voices.
		val voice = voices[path.row]
		// The lock is released only in the controller's callback. The analytics event is logged
		// whether or not an error came back.
		InteractionLockManager.shared.lock()
		voiceController.select(voice.id) { errorType: KotlinErrorType? ->
			InteractionLockManager.shared.unlock()
			FIRAnalyticsWrapper.shared.logEvent("VoiceSelect", voice.title_en)
			errorType?.let { ErrorAlertManager.sharedInstance.showErrorIfPresent(it) }
		}
	}

	private fun setupData() {
		// The current voice decides the default main category and subcategory.
		val currentVoice = voiceController.getVoiceDataInfo(VoiceControllerProvider.shared.getVoiceController().selectedPart)
		when (type) {
			VoiceSelectDetailType.allVoice -> {
				// A main category passed to the constructor is kept; otherwise the current voice's
				// one is used.
				if (this.mainCategoryId == null) {
					this.mainCategoryId = currentVoice.category1_id
				}
				val mainCategoryId = this.mainCategoryId!!
				val part = VoiceControllerProvider.shared.getVoiceController().selectedPart
				PresetDataManagerProvider.createPresetDataManager()
				var categories: List<CategoryDataInfo> = (CategoryDataInfoProvider.createPrimaryCategoryProviding() as CategoryDataPresenter).getSubCategoryInfos(mainCategoryId)
				// Only keyboardMain, keyboardLayer and keyboardLeft are accepted; any other part
				// ends in fatalError.
				if (!listOf(Part.keyboardMain, Part.keyboardLayer, Part.keyboardLeft).contains(part)) {
					fatalError()
				}
				// The left part keeps every subcategory. For other parts each category runs its
				// own count query on a freshly opened Realm instance.
				if (part != Part.keyboardLeft) {
					// Only sub categories that have voices usable outside the left part
					categories = categories.filter { category ->
						Realm.getDefaultInstance().use { realm ->
							realm.where(CNPVoiceModel::class.java).equalTo("category1_id", mainCategoryId)
									.equalTo("category2_id", category.id).equalTo("isLeftOnly", false).count() > 0L
						}
					}
				}
				this.categories = categories
				// Preselects the current voice's subcategory when it lies in the shown main
				// category, else the first one, which needs a non-empty categories list.
				selectedCategoryId = if (this.mainCategoryId == currentVoice.category1_id) {
					currentVoice.category2_id
				} else {
					this.categories[0].id
				}

				voices = PresetContentManager.instance.getVoiceDataInfoForCategory1IdAndCategory2Id(this.mainCategoryId!!, selectedCategoryId)
			}
			VoiceSelectDetailType.favorites -> {
				val part = VoiceControllerProvider.shared.getVoiceController().selectedPart
				val manager = PresetDataManagerProvider.createPresetDataManager()
				// Favorites are converted to VoiceDataInfo inside the use block, before the Realm
				// instance is closed, in ascending id order.
				val favorites = Realm.getDefaultInstance().use { realm ->
					val results = realm.where(CNPVoiceModel::class.java).equalTo("isFavorite", true)
							.sort("id", Sort.ASCENDING).findAll()
					val list = ArrayList<VoiceDataInfo>()
					for (m in results) {
						list.add(manager.toVoiceDataInfo(m))
					}
					list
				}
				// Filtered for the selected part, then ordered by the value MediaSessionCompat.d2
				// returns for each voice.
				this.voices = PresetContentManager.instance.filterVoicesForPart(part, favorites).sortedBy { MediaSessionCompat.d2(it) }
			}
			else -> {}
		}
		// Each category gets a large voice image from its iconID, and the new CarouselManager
		// replaces any earlier carousel.
		if (categories.count() > 1) {
			val carouselData = categories.map {
				val assetName: String? = it.iconID
				val drawable = if (assetName == null) null else ImageManager.getVoiceImage(VoiceImageSize.large, assetName)
				CarouselData(drawable!!, MediaSessionCompat.d2(it))
			}
			val rootList = binding.listHorizontal
			coverFlowView = (CarouselManager(rootList, carouselData, binding.carouselLayout, this))
		}
		// Rebuilt last so the table shows the voices chosen above.
		reloadTable()
	}

	private fun updateTableCellsSelectedState() {
		val weakThis = WeakReference(this)
		// Example: rows 2 and 5 are selected and the current voice is row 5. Row 2 is deselected,
		// row 5 stays and no scroll happens. If row 5 was not selected, it is selected and
		// scrolled to the middle.
		CommonUtility.runOnUiThread onMainThread@{
			val fragment = weakThis.get()
			if (fragment?.context == null) return@onMainThread
			val indexPath = fragment.currentIndexPath
			val tableView = fragment.tableView
			var needsScroll = true
			tableView?.let {
				val indexPaths = tableView.selectedIndexPaths()
				indexPaths?.let {
					indexPaths.forEach { path ->
						if (indexPath == path) {
							needsScroll = false
						}
						if (path != indexPath) {
							fragment.tableView!!.deselectRow(path, true)
						}
					}
				}
			}
			indexPath?.let {
				// Nothing is selected when the current voice is not in the list.
				fragment.tableView?.selectRow(indexPath, true, if (needsScroll) UITableView.ScrollPosition.middle else UITableView.ScrollPosition.none)
			}
		}
	}

	private fun updateTitle() {
		val weakThis = WeakReference(this)
		val currentVoice = voiceController.getVoiceDataInfo(VoiceControllerProvider.shared.getVoiceController().selectedPart)
		// The title comes from the current voice's main category. When that category is not found,
		// the method returns without posting anything.
		val category = PresetContentManager.instance.getCategoryDataList().filter { it.id == currentVoice.category1_id }.firstOrNull() ?: return
		CommonUtility.runOnUiThread onMainThread@{
			val fragment = weakThis.get() ?: return@onMainThread
			if (fragment.context != null) {
				fragment.title = MediaSessionCompat.d2(category)
				binding.emptyView.findViewById<TextView>(R.id.title).text = title
			}
		}
	}

	///////////////////////////////////////////////////////////////
	//Table data
	///////////////////////////////////////////////////////////////

	private fun getCellIcon(path: IndexPath): Drawable? {
		// A row past the end yields no icon rather than an index error.
		if (path.row >= voices.count()) {
			return null
		}
		val item = voices[path.row]
		// CNP and CSP instruments use bundled tone icon resources keyed by iconID; other
		// instruments use small images from ImageManager.
		if (isCnpOrCsp()) {
			val resourceId = IconIDtoAssetName.toneIconResIds[item.iconID]
			val context = this.context!!
			return ContextCompat.getDrawable(context, resourceId!!)
		} else {
			return ImageManager.getVoiceImage(VoiceImageSize.small, item.iconID)
					?: return null
		}
	}
	///////////////////////////////////////////////////////////////
	//UISearchResultsUpdating
	///////////////////////////////////////////////////////////////

	override fun updateSearchResults(searchController: UISearchController) {
		// Runs only when the search bar has text. Without it, voices stays as it was, but the
		// table is still rebuilt and highlighted below.
		searchController.searchBar?.getText()?.let { searchText ->
			val part = VoiceControllerProvider.shared.getVoiceController().selectedPart
			val manager = PresetDataManagerProvider.createPresetDataManager()
			// Invalid text gives an empty result without touching Realm.
			val list: List<VoiceDataInfo> = if (searchText.isInvalid()) listOf() else {
				Realm.getDefaultInstance().use { realm ->
					var query: RealmQuery<CNPVoiceModel>? = null
					// Text is split on single spaces, and each valid word adds a group of six
					// case-insensitive contains checks joined by or. Groups are chained with and,
					// so for "grand piano" a voice must contain "grand" in one of these fields and
					// "piano" in one of them.
					for (word in searchText.split(' ')) {
						if (!word.isInvalid()) {
							query = (query ?: realm.where(CNPVoiceModel::class.java)).beginGroup()
									.contains("title_jp", word, Case.INSENSITIVE).or()
									.contains("title_en", word, Case.INSENSITIVE).or()
									.contains("category1_jp", word, Case.INSENSITIVE).or()
									.contains("category1_en", word, Case.INSENSITIVE).or()
									.contains("category2_jp", word, Case.INSENSITIVE).or()
									.contains("category2_en", word, Case.INSENSITIVE).endGroup()
						}
					}
					// Text made only of invalid words produces no query and an empty list.
					if (query == null) {
						listOf()
					} else {
						// Unselectable voices are excluded, and the rest are converted in
						// ascending id order while the Realm is still open.
						query.equalTo("unselectable", false)
						val results = ArrayList<VoiceDataInfo>()
						for (m in query.sort("id", Sort.ASCENDING).findAll()) {
							results.add(manager.toVoiceDataInfo(m))
						}
						results.toList()
					}
				}
			}
			// Search results are filtered for the selected part just like favorites.
			voices = PresetContentManager.instance.filterVoicesForPart(part, list)
		}
		reloadTable()
		updateTableCellsSelectedState()
	}
	///////////////////////////////////////////////////////////////
	//UITableViewDataSource
	///////////////////////////////////////////////////////////////
	override fun didSelectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
		// The row index is used to pick from voices.
		selectVoice(indexPath as IndexPath)
	}

	override fun cellForRowAt(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
		// A row past the end gets a reused cell for row 0 without any content set.
		if (voices.count() <= indexPath.row) {
			return tableView.dequeueReusableCell("voiceSelectCell", IndexPath(0, 0))
		}
		val weakThis = WeakReference(this)
		val cell = tableView.dequeueReusableCell("voiceSelectCell", indexPath) as SelectTableViewCell
		styleCell(cell)
		cell.titleLabel!!.text = MediaSessionCompat.d2(voices[indexPath.row])
		cell.favoriteButton.setOnOff(voices[indexPath.row].isFavorite)

		val drawable = getCellIcon(indexPath)
		cell.thumbnailAlias?.setImageDrawable(drawable)
		// The thumbnail background is clear when there is no icon or when bundled CNP/CSP icons
		// are used, and thumbnailBackground otherwise.
		if (drawable == null || isCnpOrCsp()) {
			cell.thumbnailAlias?.setBackgroundColor(UIColor.clear)
		} else {
			cell.thumbnailAlias?.setBackgroundColor(AppColor.thumbnailBackground)
		}
		// Captures indexPath at bind time and reads the fragment's voices when tapped.
		cell.onThumbnailTouched = { tappedCell: SelectTableViewCell ->
			val fragment = weakThis.get()
			val thumbNail = tappedCell.thumbnailAlias
			if (fragment != null && thumbNail != null) {
				val item = fragment.voices[indexPath.row]
				val icon = fragment.getCellIcon(indexPath)
				var iconColor = UIColor.clear
				if (icon != null && !fragment.isCnpOrCsp()) {
					iconColor = AppColor.thumbnailBackground
				}
				val descriptKey = item.descriptKey
				val isJapanese = CommonUtility.isJapaneseLanguage()
				// Prefers a VoiceInfoModel whose key equals descriptKey, in Japanese or English by
				// app language. Without one, it uses the string resource of that name.
				val message = Realm.getDefaultInstance().use { realm ->
					val model = realm.where(VoiceInfoModel::class.java).equalTo("key", descriptKey).findFirst()
					if (model == null) {
						val text = Localize.getString(CommonUI.getResourceId(SmartPianistApplication.getInstance().applicationContext, descriptKey, "string"))
						// Keys containing _SA_ get the common SA text in front of their own text
						if (Regex("VI_TEXT_.*_SA_.*").find(descriptKey) != null) {
							Localize.getString(CommonUI.getResourceId(SmartPianistApplication.getInstance().applicationContext, "VI_TEXT_SA_COMMON", "string")) + "\n\n" + text
						} else {
							Localize.getString(CommonUI.getResourceId(SmartPianistApplication.getInstance().applicationContext, descriptKey, "string"))
						}
					} else {
						if (isJapanese) model.info_jp else model.info_en
					}
				}
				// The pair is stored before selectVoice, so the observer sees a matching id and
				// keeps this popup open.
				val infoPopup = InfoPopupFragment.show(fragment.activity as AppCompatActivity, MediaSessionCompat.d2(item), message, icon, iconColor)
				fragment.infoPopupPair = Pair(infoPopup, item.id)
				// The row is selected without scrolling before the voice change arrives from the
				// controller.
				fragment.tableView!!.selectRow(indexPath, false, UITableView.ScrollPosition.none)
				fragment.selectVoice(indexPath)
			}
		}
		// Flips the flag in memory, updates the button, then writes the new value in a Realm
		// transaction. No row is written when no model has that id.
		cell.onFavoriteChanged = { tappedCell: SelectTableViewCell ->
			weakThis.get()?.let { fragment ->
				val button = tappedCell.favoriteButton
				fragment.voices[indexPath.row].isFavorite = !fragment.voices[indexPath.row].isFavorite
				val voice = fragment.voices[indexPath.row]
				button.setOnOff(voice.isFavorite)
				val id = voice.id
				val favorite = voice.isFavorite
				PresetDataManagerProvider.createPresetDataManager()
				Realm.getDefaultInstance().use { realm ->
					realm.executeTransaction { transactionRealm ->
						transactionRealm.where(CNPVoiceModel::class.java).equalTo("id", id).findFirst()?.isFavorite = favorite
					}
				}
			}
		}

		return cell
	}
}
