/*
 * Draws and drives a parameter slider whose value follows a finger. onDraw lays out the track, the
 * meter, an optional middle mark and the thumb, all inset by half the thumb size. Touches go
 * through the inherited gesture manager's pan delegate, which each constructor installs via setup.
 * Every pan event maps the touch point to a value with valueAt, stores it with setValue and then
 * notifies. Setters that change the look call invalidate; the step settings take effect on the
 * next touch.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.ViewGroup;

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor;

/**
 * A slider for a parameter value: a track, a meter from the reference value to the value, and a
 * round thumb. Dragging anywhere on it moves the value to the touched position; a double tap resets
 * it (see ParameterView). It lies horizontally unless verticalSlider is set, and can snap the value
 * to whole numbers (round or floor).
 */
public class CustomSliderView extends ParameterView {

    /** The track thickness and the thumb diameter, as fractions of the short side. */
    private static final float TRACK_RATIO = 0.12f;
    private static final float THUMB_RATIO = 0.8f;

    public boolean verticalSlider = false;

    /**
     * Checked before stepSliderWithFloor in valueAt, so when both are set, rounding wins.
     */
    private boolean stepSliderWithRound = false;

    /**
     * Only applies while stepSliderWithRound is false.
     */
    private boolean stepSliderWithFloor = false;

    private boolean displayMiddleScale = false;

    /** The parent that must not take the touch away while the thumb is dragged. */
    private ViewGroup loosingFocusViewGroup;

    /**
     * Colour of the meter between the reference value and the value; offMeterColor is drawn first
     * under it along the whole track.
     */
    private int onMeterColor = UIColor.INSTANCE.getBlue();

    private int offMeterColor = UIColor.INSTANCE.getLightGray();

    /**
     * Kept after setThumbImage replaces the thumb, so setThumbImage(getDefaultThumbImage()) brings
     * back the white oval.
     */
    private final Drawable defaultThumbImage;

    /**
     * When null, onDraw draws no thumb.
     */
    private Drawable thumbImage;

    public CustomSliderView(Context context) {
        super(context);
        defaultThumbImage = makeDefaultThumb();
        thumbImage = defaultThumbImage;
        setup();
    }

    public CustomSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultThumbImage = makeDefaultThumb();
        thumbImage = defaultThumbImage;
        setup();
    }

    private static Drawable makeDefaultThumb() {
        ShapeDrawable thumb = new ShapeDrawable(new OvalShape());
        thumb.getPaint().setColor(UIColor.INSTANCE.getWhite());
        return thumb;
    }

    private void setup() {
        getTouchGestureManager().setHandlePanDelegate(data -> {
            // Asked on every pan event, so the parent cannot scroll while the thumb moves.
            if (loosingFocusViewGroup != null) {
                loosingFocusViewGroup.requestDisallowInterceptTouchEvent(true);
            }
            PointF point = data.latestPoint();
            if (point == null) {
                return;
            }
            // The value is stored on every state, including cancelled and failed, before listeners
            // are told.
            setValue(valueAt(point));
            switch (data.getState()) {
                case began:
                case changed:
                    notifyValueChange(false);
                    break;
                case ended:
                case cancelled:
                case failed:
                    // The last position is reported as final.
                    notifyValueChange(true);
                    break;
                default:
                    break;
            }
        });
    }

    /** The value for a touch position: its fraction of the track, then the step rule. */
    private double valueAt(PointF point) {
        // Example: a horizontal view 200 by 50 gives a thumb of 40, an inset of 20 and a track
        // length of 160. A touch at x = 100 gives (100 - 20) / 160 = 0.5, which is 5.0 on a 0 to
        // 10 range. A touch at x = 10 gives a negative fraction that is clamped to 0.
        float inset = thumbSize() / 2f;
        float fraction;
        if (verticalSlider) {
            float length = getHeight() - inset * 2;
            // Measured up from the bottom, so the top of a vertical slider is the maximum.
            fraction = length > 0 ? (getHeight() - inset - point.y) / length : 0f;
        } else {
            float length = getWidth() - inset * 2;
            // A view no longer than the thumb has no track (length <= 0), and any touch then
            // yields the minimum.
            fraction = length > 0 ? (point.x - inset) / length : 0f;
        }
        fraction = Math.max(0f, Math.min(1f, fraction));
        double value = getMinimumValue() + fraction * (getMaximumValue() - getMinimumValue());
        if (stepSliderWithRound) {
            // Math.round rounds halves up: 4.5 gives 5 and -4.5 gives -4.
            value = Math.round(value);
        } else if (stepSliderWithFloor) {
            // Example: 4.9 gives 4 and -0.1 gives -1.
            value = Math.floor(value);
        }
        return value;
    }

    private float thumbSize() {
        // Taken from the short side, so the slider's thickness sets the thumb and the track inset.
        return Math.min(getWidth(), getHeight()) * THUMB_RATIO;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float thumb = thumbSize();
        float inset = thumb / 2f;
        float track = Math.min(w, h) * TRACK_RATIO;
        // The inherited paint is restyled here before any line is drawn.
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(track);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Positions along the track of 0, the reference value and the value.
        float length = (verticalSlider ? h : w) - inset * 2;
        float start = inset;
        // The display values are used as fractions of the track length.
        float reference = inset + getDisplayReferenceValue() * length;
        float current = inset + getDisplayValue() * length;

        paint.setColor(offMeterColor);
        drawSegment(canvas, paint, start, start + length);
        paint.setColor(onMeterColor);
        // Taking min and max lets the meter grow to either side of the reference. Example:
        // reference 0.5 and value 0.2 colour the track from 0.2 to 0.5.
        drawSegment(canvas, paint, Math.min(reference, current), Math.max(reference, current));

        if (displayMiddleScale) {
            // A short mark across the track at its middle.
            paint.setColor(UIColor.INSTANCE.getDarkGray());
            // The mark is half the track's thickness and extends two track widths to each side of
            // the centre line.
            paint.setStrokeWidth(track / 2f);
            float middle = inset + length / 2f;
            if (verticalSlider) {
                // Vertical positions are flipped (h - middle), matching drawSegment.
                canvas.drawLine(w / 2f - track * 2, h - middle, w / 2f + track * 2, h - middle, paint);
            } else {
                canvas.drawLine(middle, h / 2f - track * 2, middle, h / 2f + track * 2, paint);
            }
        }

        if (thumbImage != null) {
            // The thumb is centred on the value's position along the track and on the middle
            // across it.
            int cx = Math.round(verticalSlider ? w / 2f : current);
            int cy = Math.round(verticalSlider ? h - current : h / 2f);
            int r = Math.round(thumb / 2f);
            thumbImage.setBounds(cx - r, cy - r, cx + r, cy + r);
            thumbImage.draw(canvas);
        }
    }

    /**
     * from and to are positions along the track; for a vertical slider they are counted up from
     * the bottom.
     */
    private void drawSegment(Canvas canvas, Paint paint, float from, float to) {
        float w = getWidth();
        float h = getHeight();
        if (verticalSlider) {
            canvas.drawLine(w / 2f, h - from, w / 2f, h - to, paint);
        } else {
            canvas.drawLine(from, h / 2f, to, h / 2f, paint);
        }
    }

    /** Sets the range, the default and then the value. */
    public void setValueAndRange(double value, double minimumValue, double maximumValue, double defaultValue) {
        setMinimumValue(minimumValue);
        setMaximumValue(maximumValue);
        setDefaultValue(defaultValue);
        setValue(value);
    }

    /**
     * Takes integer bounds, which are widened to doubles.
     */
    public void setSliderValueAndDefaultValue(double value, int minimumValue, int maximumValue, int defaultValue) {
        setValueAndRange(value, minimumValue, maximumValue, defaultValue);
    }

    /**
     * Takes the default before the maximum, unlike setValueAndRange.
     */
    public void setupSlider(double value, double minimumValue, double defaultValue, double maximumValue) {
        setValueAndRange(value, minimumValue, maximumValue, defaultValue);
    }

    public boolean isVerticalSlider() {
        return verticalSlider;
    }

    public void setVerticalSlider(boolean verticalSlider) {
        this.verticalSlider = verticalSlider;
        invalidate();
    }

    public boolean isStepSliderWithRound() {
        return stepSliderWithRound;
    }

    public void setStepSliderWithRound(boolean stepSliderWithRound) {
        // No redraw is needed; only later touches are stepped.
        this.stepSliderWithRound = stepSliderWithRound;
    }

    public boolean isStepSliderWithFloor() {
        return stepSliderWithFloor;
    }

    public void setStepSliderWithFloor(boolean stepSliderWithFloor) {
        this.stepSliderWithFloor = stepSliderWithFloor;
    }

    public boolean isDisplayMiddleScale() {
        return displayMiddleScale;
    }

    public void setDisplayMiddleScale(boolean displayMiddleScale) {
        this.displayMiddleScale = displayMiddleScale;
        invalidate();
    }

    public ViewGroup getLoosingFocusViewGroup() {
        return loosingFocusViewGroup;
    }

    public void setLoosingFocusViewGroup(ViewGroup loosingFocusViewGroup) {
        // Asked on every pan event to stop intercepting touches; null leaves the parent free to
        // take the gesture.
        this.loosingFocusViewGroup = loosingFocusViewGroup;
    }

    public int getOnMeterColor() {
        return onMeterColor;
    }

    public void setOnMeterColor(int onMeterColor) {
        this.onMeterColor = onMeterColor;
        invalidate();
    }

    public Drawable getDefaultThumbImage() {
        return defaultThumbImage;
    }

    public void setThumbImage(Drawable thumbImage) {
        this.thumbImage = thumbImage;
        invalidate();
    }
}
