/*
 * Reads touch events as a RecyclerView passes them to its item touch listeners and turns them into
 * per-cell DOWN, UP and CANCEL callbacks on one listener, keyed by the adapter position under the
 * finger. A DOWN over a cell records its position and coordinates in pressedPosition, downX and
 * downY. A later MOVE cancels that press when the finger leaves the cell or drifts vertically past
 * touchSlop, and a system CANCEL does the same. onInterceptTouchEvent always returns false, so the
 * RecyclerView still receives every event for its children and its own scrolling.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.view;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.dalratix.smartpianist.SmartPianistApplication;
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI;

import org.jetbrains.annotations.NotNull;

/**
 * セル対応RecyclerViewListener
 *
 */
public class RecyclerItemCellTouchListener implements RecyclerView.OnItemTouchListener  {

    public enum ItemCellTouchAction{
        ACTION_DOWN(0),
        ACTION_UP(1),
        ACTION_MOVE(2),
        ACTION_CANCEL(3),
        ACTION_SLIDE_HORIZONTAL(13); // Virtual Action

        ItemCellTouchAction(int value) {
        }
    }

    public interface OnItemCellTouchListener {

        /**
         * Item Cell タッチ時に呼び出されます
         *
         * @param childView 押されたチャイルドのviewオブジェクト.
         * @param position 押されたitemのポジション.
         * @param action アクション.
         * @param touchX x座標
         * @param touchY Y座標
         *
         */
        void onCellTouch(View childView, int position, ItemCellTouchAction action, float touchX, float touchY);
    }

    private static final float SLIDE_X_THRESHOLD = CommonUI.INSTANCE.dpToPixels(SmartPianistApplication.Companion.getInstance(), 48.0f);

    /**
     * Converted from 15 dp to pixels once, when the class is initialized, using the application
     * instance; at a density of 2 it is 30 pixels.
     */
    public static final float touchSlop = CommonUI.INSTANCE.dpToPixels(SmartPianistApplication.Companion.getInstance(), 15.0f);


    public final OnItemCellTouchListener listener;

    /**
     * -1, the same value as RecyclerView.NO_POSITION, means no press is being tracked; downX and
     * downY only matter while a position is set and go back to 0 whenever it is cleared.
     */
    public int pressedPosition = -1;

    public float downX = 0.0f;

    public float downY = 0.0f;


    /**
     * RecyclerItemTouchListener
     *
     * @param listener OnItemCellTouchListener
     */
    public RecyclerItemCellTouchListener(OnItemCellTouchListener listener) {
        this.pressedPosition = -1;
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        boolean detectedSlideHorizontal = false;
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        int childViewPosition = rv.getChildAdapterPosition(childView);

        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A DOWN outside every cell records nothing, so the following MOVE and CANCEL
                // events are ignored.
                if (childViewPosition != RecyclerView.NO_POSITION){
                    this.dispatchCellEvent(childView, childViewPosition, ItemCellTouchAction.ACTION_DOWN, e.getX(), e.getY());
                    this.pressedPosition = childViewPosition;
                    this.downX = e.getX();
                    this.downY = e.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.pressedPosition != -1) {
                    // 押されたポジションにもとづき判断
                    if (childViewPosition == this.pressedPosition) {
                        //縦方向に移動した場合はキャンセル
                        float diffY = Math.abs(this.downY - e.getY());
                        // Only vertical travel counts: with a 30 pixel slop, moving from y 100 to
                        // y 131 cancels, while horizontal drift inside the same cell never does.
                        if (diffY > touchSlop){
                            this.dispatchCellEvent(childView, childViewPosition, ItemCellTouchAction.ACTION_CANCEL, e.getX(), e.getY());
                            this.pressedPosition = -1;
                            this.downX = 0.0f;
                            this.downY = 0.0f;
                        }
                    } else {
                        // 同じItemのポジションでなくなった場合キャンセル
                        // DOWNした時のViewを再取得しCANCELイベント発行
                        View downChildView = rv.findChildViewUnder(this.downX, this.downY);
                        this.dispatchCellEvent(downChildView, this.pressedPosition, ItemCellTouchAction.ACTION_CANCEL, this.downX, this.downY);
                        this.pressedPosition = -1;
                        this.downX = 0.0f;
                        this.downY = 0.0f;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // UP is not checked against pressedPosition, so it is reported for any cell under
                // the finger, even one whose press was already cancelled.
                if (childViewPosition != RecyclerView.NO_POSITION){
                    this.dispatchCellEvent(childView, childViewPosition, ItemCellTouchAction.ACTION_UP, e.getX(), e.getY());
                    this.pressedPosition = -1;
                    this.downX = 0.0f;
                    this.downY = 0.0f;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (this.pressedPosition != -1) {
                    // DOWNした時のViewを再取得しCANCELイベント発行
                    View downChildView = rv.findChildViewUnder(this.downX, this.downY);
                    this.dispatchCellEvent(downChildView, this.pressedPosition, ItemCellTouchAction.ACTION_CANCEL, this.downX, this.downY);
                    this.pressedPosition = -1;
                    this.downX = 0.0f;
                    this.downY = 0.0f;
                }
                break;
        }
        return detectedSlideHorizontal;
    }

    @Override
    public void onTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
        // Nothing
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Nothing
    }

    /**
     * Calls the listener only when both the view and the listener are non-null, and marks the view
     * pressed for every action, UP and CANCEL included; nothing in this class sets it back to
     * false.
     */
    public final void dispatchCellEvent(View childView, int position, ItemCellTouchAction action, float touchX, float touchY) {
        // 直接Viewのsetpressededを設定してみる
        if ((childView != null) && (listener != null)) {
            childView.setPressed(true);
            listener.onCellTouch(childView, position, action, touchX, touchY);
        }
    }


}
