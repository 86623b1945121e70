/*
 * Draws one arrange variation cell: every draw repaints its background in one color. While the on
 * flag is set, it also draws a filled circle of 5 dp radius in a second color at the view's
 * center.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import jp.co.dalratix.smartpianist.R;
import jp.co.dalratix.smartpianist.SmartPianistApplication;
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI;

/**
 * アレンジバリエーションの ImageView
 */
public class ArrangeVariationCell extends AppCompatImageView {

    public final Paint paint;

    /**
     * Read only by onDraw; it starts false, so a new cell shows just its background.
     */
    public boolean onOff = false;

    public ArrangeVariationCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onOff = false;
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        SmartPianistApplication application = SmartPianistApplication.Companion.getInstance();
        ((ColorDrawable)this.getBackground()).setColor(ContextCompat.getColor(application, R.color.COL16));
        if (onOff) {
            // オン状態のときは中央に円を描画する
            float radios = CommonUI.INSTANCE.dpToPx(getContext(), 5.0F);
            // The origin shifts by half the size minus the radius, and the circle is drawn at
            // (radius, radius), so its center lands at the view's center; e.g. a 40 px cell with a
            // 10 px radius shifts by 10 and centers at 20.
            canvas.translate(this.getWidth() / 2f - radios, this.getHeight() / 2f - radios);
            paint.setColor(ContextCompat.getColor(application, R.color.COL15));
            canvas.drawCircle(radios, radios, radios, paint);
        }
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }
}
