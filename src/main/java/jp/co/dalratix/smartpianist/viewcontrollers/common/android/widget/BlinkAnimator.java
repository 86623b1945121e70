/*
 * Keeps an on/off blinking state backed by a single-thread scheduler. Turning it on starts a task
 * that runs every second and posts to the UI thread; turning it off, or calling stopBlinking,
 * cancels that task, shuts the scheduler down and ends any animator set held in animatorSet.
 * isBlinking looks only at whether the executor exists, so each path returns early when the state
 * is already the one asked for.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget;

import android.animation.AnimatorSet;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility;

public class BlinkAnimator {

    public View view = null;

    public ScheduledExecutorService executor = null;

    public AnimatorSet animatorSet = null;

    public volatile ScheduledFuture<?> future = null;

    public boolean isBlinking() {

        return (this.executor != null);
    }

    public void setBlinking(boolean blinking, float max, float min, int duration) {

        if (blinking) {

            if (this.isBlinking()) {
                return;
            }

            this.executor = Executors.newSingleThreadScheduledExecutor();

            // The first run starts at once, then there is a fixed 1000 ms gap between the end of
            // one run and the start of the next.
            this.future = this.executor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    CommonUtility.INSTANCE.runOnUiThread(new kotlin.jvm.functions.Function0<kotlin.Unit>() {
                        @Override
                        public kotlin.Unit invoke() {
                            return kotlin.Unit.INSTANCE;
                        }
                    });
                }
            }, 0, 1000L, TimeUnit.MILLISECONDS);
        } else {
            if (!this.isBlinking()) {
                return;
            }

            if (this.executor != null) {

                if (this.future != null) {
                    // cancel(true) may interrupt a running task; clearing executor afterwards is
                    // what makes isBlinking return false.
                    this.future.cancel(true);
                    this.future = null;
                }

                this.executor.shutdownNow();
                this.executor = null;
            }

            if (this.animatorSet != null) {

                this.animatorSet.end();
                this.animatorSet = null;

                // The alpha is reset to the max passed in this call, and only when an animator set
                // existed.
                this.view.setAlpha(max);
            }
        }
    }

    /**
     * Same teardown as setBlinking(false), but the view's alpha is left as it is.
     */
    public void stopBlinking() {

        if (!this.isBlinking()) {
            return;
        }

        if (this.executor != null) {

            if (this.future != null) {
                this.future.cancel(true);
                this.future = null;
            }

            this.executor.shutdownNow();
            this.executor = null;
        }

        if (this.animatorSet != null) {

            this.animatorSet.end();
            this.animatorSet = null;
        }
    }
}
