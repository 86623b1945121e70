package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

public interface PlayControlDelegate {
    /**
     * No arguments are passed, so the call carries no event details.
     */
    fun onPlayControl()
}
