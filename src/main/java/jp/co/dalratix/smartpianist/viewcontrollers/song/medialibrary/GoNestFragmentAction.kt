/*
 * Moves the shared media kind in MRMediaDataCenter back one level and, if the fragment has an
 * adapter, hands it to MRMediaAdapterReBindAction through CommonUtility.runOnUiThread. Only then
 * does it clear the fragment's nestPending flag.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

internal class GoNestFragmentAction(
    private val mFragment: MRMediaListFragment
) : () -> Unit {
    override fun invoke() {
        val category = MRMediaDataCenter
        val mediaKind = MRMediaDataCenter.mediaKind
        // category is MRMediaDataCenter itself, so this writes the shared kind. An unlisted kind
        // at ordinal n becomes the kind at n − 1, which depends on the enum's declaration order.
        category.mediaKind = (
            when (mediaKind) {
                // these kinds are kept as they are
                MRMediaKind.artist,
                MRMediaKind.album,
                MRMediaKind.genre,
                MRMediaKind.song,
                MRMediaKind.playlist -> mediaKind
                // any other kind steps back to the previous kind
                else -> MRMediaKind.values()[mediaKind.ordinal - 1]
            }
        )
        val adapter = mFragment.adapter
        if (null != adapter) {
            CommonUtility.runOnUiThread(MRMediaAdapterReBindAction(adapter))
        }
        // Cleared last, so the flag stays set until the kind change and rebind request have been
        // issued.
        mFragment.nestPending = false
    }
}
