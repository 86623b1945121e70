package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

public interface PlayControlDelegate {
    /**
     * No arguments are passed, so the call carries no event details.
     */
    fun onPlayControl()

    /** The play control's play/stop button was tapped. */
    fun playStopButtonTapped() = onPlayControl()

    /** The play control's option button (where its layout has one) was tapped. */
    fun optionButtonTapped() {}
}
