/*
 * Hosts a five-tab media browser whose pages come from TabAdapter, with swiping turned off so that
 * only tab taps change the page. onCreateView builds the pager and links it to the tab strip.
 * viewDidLoad must run after that: it gives each tab a custom icon view, tints the icons, selects
 * the tab matching MRMediaDataCenter.mediaKind and registers a listener. That listener recolors
 * the tabs and writes the chosen kind back to the same shared state. viewDidLayoutSubviews checks
 * the storage read permission on each call, shows the tab container and offers a settings dialog
 * when the permission is missing, and reselects the tab from the shared kind.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentMrMediaListTabBarBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonShowDialog

class MRMediaListTabBarFragment : CommonFragment() {
    /** Set and cleared by the screen's own life cycle. */
    var viewCreated = false


    companion object {
        const val defaultTab = 0
    }

    private lateinit var mTabLayout: TabLayout
    private lateinit var mPager2: ViewPager2
    /**
     * True while the permission dialog is open, so repeated layout passes do not stack more
     * dialogs; either dialog outcome clears it.
     */
    private var permissionRequestPending = false
    private lateinit var binding: FragmentMrMediaListTabBarBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.fragment_mr_media_list_tab_bar, container, false)
        binding = FragmentMrMediaListTabBarBinding.bind(rootView)

        mTabLayout = rootView.findViewById(R.id.tab_layout)
        mPager2 = rootView.findViewById(R.id.pager)
        // With swiping off, pages change only through tab selection forwarded by the mediator.
        mPager2.isUserInputEnabled = false
        mPager2.adapter = TabAdapter(childFragmentManager, lifecycle)
        // autoRefresh true rebuilds the tabs when the adapter's data changes, and smoothScroll
        // false jumps straight to the page. The empty configure lambda leaves tab content to
        // viewDidLoad, which must run after this attach or getTabAt finds no tabs.
        TabLayoutMediator(
            mTabLayout,
            mPager2,
            true,
            false
        ) { _, _ -> }.attach()

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun viewDidLayoutSubviews() {

        // Checked again on every call, so after the user grants access in system settings, the
        // next layout pass hides the container.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.tabContainer.visibility = View.GONE
        } else {
            binding.tabContainer.visibility = View.VISIBLE
            // Show the dialog only once until the user has answered it
            if (!permissionRequestPending) {
                // Confirming opens this app's system details page so the user can grant access;
                // both outcomes reset the flag so a later pass can ask again.
                permissionRequestPending = true
                (activity as AppCompatActivity).commonShowDialog(
                    Localize.getString(R.string.LIB_SC_UNAUTHORIZED),
                    success = {
                        permissionRequestPending = false
                        val uri = Uri.parse("package:jp.co.dalratix.smartpianist")
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                        startActivity(intent)
                    },
                    dismiss = {
                        permissionRequestPending = false
                    })
            }
        }

        // Maps the base kind of the shared media kind to a tab index; any base kind other than
        // these five falls back to index 1, the artist tab.
        val position = when (MRMediaDataCenter.mediaKind.baseKind) {
            MRMediaKind.playlist -> 0
            MRMediaKind.artist -> 1
            MRMediaKind.song -> 2
            MRMediaKind.album -> 3
            MRMediaKind.genre -> 4
            else -> 1
        }

        // getTabAt returns null when no tab exists at that index, and then nothing is selected.
        mTabLayout.getTabAt(position)?.select()
    }

    override fun viewDidLoad() {
        viewCreated = true

        // Header views are looked up inside the tabDivider include, and each lookup is null-safe,
        // so a missing view is simply skipped.
        binding.tabDivider.findViewById<TextView?>(R.id.title)?.text = title
        binding.tabDivider.findViewById<TextView?>(R.id.mediallibb_menu_select)
            ?.setOnClickListener { activity?.finish() }
        binding.tabDivider.findViewById<ImageView?>(R.id.button_arrowbackleft)
            ?.setOnClickListener { parentFragmentManager.popBackStack() }

        // The settings button is wired only when CommonUtility.isAppInBackground is true;
        // otherwise it is hidden and takes no layout space.
        if (CommonUtility.isAppInBackground) {
            binding.tabDivider.findViewById<ImageView?>(R.id.button_setting)
                ?.setOnClickListener {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:jp.co.dalratix.smartpianist")
                        )
                    )
                }
        } else {
            binding.tabDivider.findViewById<ImageView?>(R.id.button_setting)?.visibility =
                View.GONE
        }

        binding.tabDivider.findViewById<TextView?>(R.id.mediallibb_menu_select)
            ?.text = Localize.getMessage(R.string.MLIB_MENU_SELECT)


        // Custom views must exist before tinting, because the listener looks up icon and text1
        // inside each tab's customView; indices 0 to 4 follow the playlist, artist, song, album,
        // genre order used by both mappings.
        mTabLayout.getTabAt(0)?.setCustomView(R.layout.mr_media_list_tab_item)
            ?.setIcon(R.drawable.ic_playlist_blue_item)
        mTabLayout.getTabAt(1)?.setCustomView(R.layout.mr_media_list_tab_item)
            ?.setIcon(R.drawable.ic_person_item)
        mTabLayout.getTabAt(2)?.setCustomView(R.layout.mr_media_list_tab_item)
            ?.setIcon(R.drawable.ic_music_item)
        mTabLayout.getTabAt(3)?.setCustomView(R.layout.mr_media_list_tab_item)
            ?.setIcon(R.drawable.ic_iconalbum_item)
        mTabLayout.getTabAt(4)?.setCustomView(R.layout.mr_media_list_tab_item)
            ?.setIcon(R.drawable.ic_iconpiano_item)
        // Every tab starts with the unselected tint; the selected tab is recolored after the
        // selection below.
        mTabLayout.getTabAt(0)?.icon?.setColorFilter(
            PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.colorToolbarIconNonSelectItem), PorterDuff.Mode.SRC_IN)
        )
        mTabLayout.getTabAt(1)?.icon?.setColorFilter(
            PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.colorToolbarIconNonSelectItem), PorterDuff.Mode.SRC_IN)
        )
        mTabLayout.getTabAt(2)?.icon?.setColorFilter(
            PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.colorToolbarIconNonSelectItem), PorterDuff.Mode.SRC_IN)
        )
        mTabLayout.getTabAt(3)?.icon?.setColorFilter(
            PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.colorToolbarIconNonSelectItem), PorterDuff.Mode.SRC_IN)
        )
        mTabLayout.getTabAt(4)?.icon?.setColorFilter(
            PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.colorToolbarIconNonSelectItem), PorterDuff.Mode.SRC_IN)
        )

        // Same mapping as in viewDidLayoutSubviews; it must stay in step with the reverse mapping
        // in onTabSelected.
        val position = when (MRMediaDataCenter.mediaKind.baseKind) {
            MRMediaKind.playlist -> 0
            MRMediaKind.artist -> 1
            MRMediaKind.song -> 2
            MRMediaKind.album -> 3
            MRMediaKind.genre -> 4
            else -> 1
        }

        // Selection happens before the listener is added, so it writes nothing back to
        // MRMediaDataCenter, and the selected colors are applied by hand on the next lines.
        mTabLayout.getTabAt(position)?.select()
        mTabLayout.getTabAt(mTabLayout.selectedTabPosition)?.customView?.findViewById<ImageView>(android.R.id.icon)?.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorToolbarIconSelectItem),
                PorterDuff.Mode.SRC_IN
            )
        )
        mTabLayout.getTabAt(mTabLayout.selectedTabPosition)?.customView?.findViewById<TextView>(android.R.id.text1)?.setTextColor(
            AppColor.selectedTabTextColor
        )

        // Keeps the tab colors and the shared media kind in step with the user's taps; reselecting
        // the current tab changes nothing.
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<ImageView>(android.R.id.icon)?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorToolbarIconNonSelectItem),
                        PorterDuff.Mode.SRC_IN
                    )
                )

                tab.customView?.findViewById<TextView>(android.R.id.text1)?.setTextColor(
                    AppColor.unselectedTabTextColor
                )
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<ImageView>(android.R.id.icon)?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorToolbarIconSelectItem),
                        PorterDuff.Mode.SRC_IN
                    )
                )

                tab.customView?.findViewById<TextView>(android.R.id.text1)?.setTextColor(
                    AppColor.selectedTabTextColor
                )

                // Reverse of the position mapping: tapping index 3 sets album, and
                // viewDidLayoutSubviews later reads that value back and selects index 3 again. Any
                // index outside 0 to 4 leaves the kind unchanged.
                when (tab.position) {
                    0 -> MRMediaDataCenter.mediaKind = (MRMediaKind.playlist)
                    1 -> MRMediaDataCenter.mediaKind = (MRMediaKind.artist)
                    2 -> MRMediaDataCenter.mediaKind = (MRMediaKind.song)
                    3 -> MRMediaDataCenter.mediaKind = (MRMediaKind.album)
                    4 -> MRMediaDataCenter.mediaKind = (MRMediaKind.genre)
                }
            }
        })
    }
}
