/*
 * Popup that hosts the Dropbox import or export browser. viewDidLoad styles the button frame,
 * builds the root UserSongDropBoxTableFragment with this popup's mode and song list, places it in
 * fragment_container, and turns demo auto-start off. viewDidDisappear turns demo auto-start back
 * on through finalize. mode and songDataList must be set before the view loads, since they are
 * copied into the child only then.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentUserSongImportExportPopupBinding
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class UserSongImportExportPopupFragment : CommonFragment() {
    /** Set and cleared by the screen's own life cycle. */
    var isViewReady = false

    lateinit var binding: FragmentUserSongImportExportPopupBinding
    // 生存確認用
    val lifeDetector = LifeDetector("UserSongImportExportPopupViewController")

    var mode = UserSongDropBoxMode.songImport
    var songDataList = mutableListOf<SongDataInfo>()

    // region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_user_song_import_export_popup,
            container,
            false
        )
        binding = FragmentUserSongImportExportPopupBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion

    // region UIオブジェクト状態チェック
    override fun viewDidLoad() {
        isViewReady = true
        // ボタンの枠背景設定
        if (!CommonUtility.isAppInBackground) {
            // In the foreground, the framed drawable is used; in background state, only a flat
            // bGColor fill.
            binding.buttonFrame.background =
                ContextCompat.getDrawable(context!!, R.drawable.button_frame)
        } else {
            binding.buttonFrame.setBackgroundColor(ContextCompat.getColor(context!!, R.color.bGColor))
        }

        // Root instance of the browser. Its path starts empty, the title text follows the mode,
        // and hasExtraButton keeps its back button hidden.
        UserSongDropBoxTableFragment().apply {
            currentPath = ""
            displayName = Localize.getMessage(R.string.tsgb082m9)
            mode = this@UserSongImportExportPopupFragment.mode
            title = Localize.getMessage(
                when (this@UserSongImportExportPopupFragment.mode) {
                    UserSongDropBoxMode.songImport -> R.string.tsgb130m2
                    UserSongDropBoxMode.songExport -> R.string.tsgb120m2
                }
            )
            // リストクリア
            songDataList.clear()
            // Replaces the child's own list, just cleared, with this popup's list object, so both
            // fragments share one list.
            songDataList = this@UserSongImportExportPopupFragment.songDataList
            hasExtraButton = true
            this@UserSongImportExportPopupFragment.orientationChangeAttrsInOperationView =
                listOf(
                    R.attr.background,
                    R.attr.background,
                    R.attr.background,
                    R.attr.background
                )

            // The child is inserted only after all of its fields are set, because its viewDidLoad
            // reads them.
            this@UserSongImportExportPopupFragment.replaceFragment(R.id.fragment_container, this)
        }

        // デモ自動開始を無効化
        DemoDependencySetup.shared.changeDemoAutoStartEnabledUC(false).subscribe()
    }

    /**
     * Restores demo auto-start through finalize before marking the view as not ready.
     */
    override fun viewDidDisappear() {
        finalize()
        isViewReady = false
    }

    // endregion

    fun finalize() {
        // subscribe starts the change; no result or error is handled here.
        DemoDependencySetup.shared.changeDemoAutoStartEnabledUC(true).subscribe()
    }
}
