/*
 * Shows the chord reported by the shared StyleChordDetector as a text label on the style screen.
 * viewDidLoad creates a ChordLabel, waits for the container's first layout to size and attach it,
 * then draws the first chord once the label itself has been laid out. viewWillAppear registers an
 * update handler on the detector so that each detected change calls updateChordLabel, and onPause
 * removes that handler again. updateChordLabel turns the detector's root, bass and type codes into
 * names through ChordDataUtility and ChordInfoWrapper, then either fills the label or hides it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentStyleMainChordBinding
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleChordDetector
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.ChordDataWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.ChordDataUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIChordType
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.ChordInfoWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.ChordTextData
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordlabel.ChordLabel
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

class StyleMainChordFragment : CommonFragment() {

    /** True while the screen is shown. */
    var isViewVisible = false

    // region ===== class property =====

    companion object {}

    private lateinit var rootView: View
    private lateinit var binding: FragmentStyleMainChordBinding
    private val lifeDetector = LifeDetector("StyleMainChordViewController")

    /**
     * Created in viewDidLoad. Every later use unwraps it with !!, so updateChordLabel and the
     * layout callbacks must not run before viewDidLoad.
     */
    private var chordLabel : ChordLabel? = null

    /**
     * The shared detector instance. Its chordData is the only input to the label, and its
     * updateHandlers list drives the refreshes.
     */
    private val styleChordDetector = StyleChordDetector.shared

    // endregion class property

    // region ===== lifecycle =====

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_style_main_chord, container, false)
        // A clickable root consumes touches, so they do not fall through to views behind this
        // fragment.
        rootView.isClickable = true
        binding = FragmentStyleMainChordBinding.bind(rootView)
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        MediaSessionCompat.X2(chordLabel!!)
    }

    // endregion lifecycle

    // region ===== view lifecycle =====

    override fun viewDidLoad() {
        isViewVisible = true

        // ChordLabel 設定
        var chordColor = UIColor.white
        // The !! on context throws if the fragment is not attached when viewDidLoad runs.
        this.chordLabel = ChordLabel(this.context!!, chordColor)

        // chord label の枠サイズを取得
        var labelFrameWidth = 0
        var labelFrameHeight = 0
        val labelContainer = this.binding.chordLabelContainer
        // First stage. The container's width and height stay zero until it has been laid out, so
        // the label is sized and attached inside this callback and not directly here.
        labelContainer.globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                labelFrameWidth = binding.chordLabelContainer.width
                labelFrameHeight = binding.chordLabelContainer.height

                // The label takes exactly the container's measured size; for example, a 300×80
                // container gives a 300×80 label.
                this@StyleMainChordFragment.chordLabel!!.layoutParams = FrameLayout.LayoutParams(labelFrameWidth, labelFrameHeight)
                this@StyleMainChordFragment.chordLabel!!.textGravity = Gravity.START
                this@StyleMainChordFragment.chordLabel!!.setBackgroundColor(UIColor.clear)
                this@StyleMainChordFragment.binding.chordLabelContainer.addView(this@StyleMainChordFragment.chordLabel)

                this@StyleMainChordFragment.chordLabel!!.apply {
                    // Second stage. The label has no size of its own until its first layout, so
                    // the first chord is drawn only once that layout has happened.
                    globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            this@StyleMainChordFragment.updateChordLabel()

                            // Removing the listener after the first call makes it fire once; later
                            // refreshes come from the detector handler and from onHiddenChanged.
                            this@StyleMainChordFragment.chordLabel!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                    viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                }
                // The listener removes itself so the label is added only once. A second addView of
                // a view that already has a parent would throw.
                this@StyleMainChordFragment.binding.chordLabelContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        // globalLayoutListener holds the listener object so that the same instance is registered
        // here and removed later.
        labelContainer.viewTreeObserver.addOnGlobalLayoutListener(labelContainer.globalLayoutListener)

    }

    override fun viewWillAppear() {
        isViewVisible = true
        // The handler closure keeps only a weak reference; if the fragment has been collected, an
        // update does nothing.
        val vc = WeakReference(this)

        // コード検出の更新ハンドラを登録
        styleChordDetector.updateHandlers.removeHandler(this) // once, though the screen appears again while shown
        // Each update the detector publishes re-runs updateChordLabel on this fragment.
        styleChordDetector.updateHandlers.addHandler(arrayOf<Void>(), this) {
            val selfUnsafe = vc.get()
            if (selfUnsafe != null) {
                selfUnsafe.updateChordLabel()
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Updates stop while paused; viewWillAppear adds the handler again when the screen comes back.
        styleChordDetector.updateHandlers.removeHandler(this)
        isViewVisible = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Runs on both hiding and showing, so the label is brought up to date whenever visibility
        // toggles.
        updateChordLabel()
    }

    // endregion view lifecycle

    // region ===== public =====

    fun updateChordLabel() {
        // Returns without drawing when the fragment is detached or the detector has no chord yet.
        this.context ?: return
        val chordCode = styleChordDetector.chordData ?: return
        // Throws if called before viewDidLoad has created the label.
        val label = chordLabel!!

        val chordTextData: ChordTextData?
        if (chordCode.root == 0x7F || chordCode.type == 0x7F) {
            chordTextData = null
        } else {
            val rootCode = ChordDataUtility.getRootByCode(chordCode.root)
            var amRootCode = ChordDataUtility.getRootByCode(chordCode.bass)
            // When the bass equals the root, the bass is replaced with the 0x7F code, the same
            // code that hides the label when it appears as root or type, so no separate bass is
            // treated as present.
            if (rootCode == amRootCode) {
                amRootCode = ChordDataUtility.getRootByCode(0x7F)
            }

            val ciChordType: CIChordType
            // Maps the detector's type code to a CIChordType. For example, 0x0A gives min7 and
            // 0x13 gives 7, while both 0x7F and 0x22 give CC.
            when (chordCode.type) {
                0x7F -> ciChordType = CIChordType.CIChordType_CC
                0x00 ->  ciChordType = CIChordType.CIChordType_Maj
                0x01 -> ciChordType = CIChordType.CIChordType_Maj6
                0x02 -> ciChordType = CIChordType.CIChordType_Maj7
                0x03 -> ciChordType = CIChordType.CIChordType_Maj7_Sharp11
                0x04 -> ciChordType = CIChordType.CIChordType_MajAdd9
                0x05 -> ciChordType = CIChordType.CIChordType_Maj9
                0x06 -> ciChordType = CIChordType.CIChordType_6_9
                0x07 -> ciChordType = CIChordType.CIChordType_aug
                0x08 -> ciChordType = CIChordType.CIChordType_min
                0x09 -> ciChordType = CIChordType.CIChordType_min6
                0x0A -> ciChordType = CIChordType.CIChordType_min7
                0x0B -> ciChordType = CIChordType.CIChordType_min7b5
                0x0C -> ciChordType = CIChordType.CIChordType_minAdd9
                0x0D -> ciChordType = CIChordType.CIChordType_min9
                0x0E -> ciChordType = CIChordType.CIChordType_min11
                0x0F -> ciChordType = CIChordType.CIChordType_minMaj7
                0x10 -> ciChordType = CIChordType.CIChordType_minMaj9
                0x11 -> ciChordType = CIChordType.CIChordType_dim
                0x12 -> ciChordType = CIChordType.CIChordType_dim7
                0x13 -> ciChordType = CIChordType.CIChordType_7
                0x14 -> ciChordType = CIChordType.CIChordType_7sus4
                0x15 -> ciChordType = CIChordType.CIChordType_7b5
                0x16 -> ciChordType = CIChordType.CIChordType_7_9
                0x17 -> ciChordType = CIChordType.CIChordType_7_Sharp11
                0x18 -> ciChordType = CIChordType.CIChordType_7_13
                0x19 -> ciChordType = CIChordType.CIChordType_7b9
                0x1A -> ciChordType = CIChordType.CIChordType_7b13
                0x1B -> ciChordType = CIChordType.CIChordType_7_Sharp9
                0x1C -> ciChordType = CIChordType.CIChordType_Maj7aug
                0x1D -> ciChordType = CIChordType.CIChordType_7aug
                0x1E -> ciChordType = CIChordType.CIChordType_1_plus_8
                0x1F -> ciChordType = CIChordType.CIChordType_1_plus_5
                0x20 -> ciChordType = CIChordType.CIChordType_sus4
                0x21 -> ciChordType = CIChordType.CIChordType_1_plus_2_plus_5
                0x22 -> ciChordType = CIChordType.CIChordType_CC
                0x23 -> ciChordType = CIChordType.CIChordType_Maj7b5
                0x24 -> ciChordType = CIChordType.CIChordType_Majb5
                0x25 -> ciChordType = CIChordType.CIChordType_minMaj7b5
                // Codes 0x26 through 0x3A all map to Asterisk, and any code not listed falls to
                // Maj in the else branch.
                0x26 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x27 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x28 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x29 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x2A -> ciChordType = CIChordType.CIChordType_Asterisk
                0x2B -> ciChordType = CIChordType.CIChordType_Asterisk
                0x2C -> ciChordType = CIChordType.CIChordType_Asterisk
                0x2D -> ciChordType = CIChordType.CIChordType_Asterisk
                0x2E -> ciChordType = CIChordType.CIChordType_Asterisk
                0x2F -> ciChordType = CIChordType.CIChordType_Asterisk
                0x30 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x31 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x32 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x33 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x34 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x35 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x36 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x37 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x38 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x39 -> ciChordType = CIChordType.CIChordType_Asterisk
                0x3A -> ciChordType = CIChordType.CIChordType_Asterisk
                else -> ciChordType = CIChordType.CIChordType_Maj
            }
            // The true flags passed here and to typeNameOfTypeData and onBassNameOfChord select
            // options inside ChordInfoWrapper that are not visible in this file.
            val ciChordTypeData = ChordInfoWrapper.getChordTypeData(ciChordType, true)
            val ciChordRootData = ChordInfoWrapper.getChordRootDataFromExChordRoot(rootCode)
            val ciAmRootData = ChordInfoWrapper.getChordRootDataFromExChordRoot(amRootCode)
            val ciChordRootName = ChordInfoWrapper.rootNameOfRootData(ciChordRootData)
            val ciChordTypeName = ChordInfoWrapper.typeNameOfTypeData(ciChordTypeData, true)

            // Builds a combined chord object from the root index, the type id and the bass index;
            // its handler is what onBassNameOfChord reads to produce the bass text.
            val ciChordInfo = ChordDataWrapper(ciChordRootData.index.toInt(), ciChordType.id, ciAmRootData.index.toInt()).handler
            val ciChordOnBassName = ChordInfoWrapper.onBassNameOfChord(ciChordInfo, true, false, true)

            // The !! throws if ChordInfoWrapper returns no root name for the root data.
            chordTextData = ChordTextData(
                    ciChordRootName!!,
                    ciChordTypeName,
                    ciChordOnBassName)
        }

        label.apply {
            // GONE removes the label from layout entirely while no chord is available, rather than
            // leaving stale text on screen.
            if (chordTextData == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setChordText(chordTextData.root, chordTextData.type, chordTextData.onBass)
            }
        }
    }

    // endregion public
}
