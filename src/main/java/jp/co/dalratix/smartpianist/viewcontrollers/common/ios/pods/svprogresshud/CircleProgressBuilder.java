/*
 * Shows a full-screen progress overlay as a DialogFragment built from the public fields of this
 * builder. Once style, max, colors, message and initialProgress are set, show first has suspend
 * dismiss the dialog this builder last showed. resume then copies the fields into a Bundle,
 * creates a new ProgressDialogFragment and shows it on the current activity. The fragment rebuilds
 * its layout from that Bundle in createDialog, placing a spinner or a ProgressView ring, plus an
 * optional message, inside a rounded box. Because resume works only from the fields, the same
 * builder can tear the dialog down and put it back with the same settings.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.common.util.view.ViewUtils;

import java.util.Objects;

import jp.co.dalratix.smartpianist.R;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore;
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity;
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonDialog;
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.app.SafetyDialogFragment;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DialogFragmentSuspensionProcessor;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter;

/**
 * インジケータープロキシクラス.
 */

public class CircleProgressBuilder extends DialogFragmentSuspensionProcessor.AbstractBuilder {

    public enum Style {

        SPIN_INDETERMINATE(0),
        ANNULAR_DETERMINATE(1);

        public final int code;

        Style(int code) {
            this.code = code;
        }
    }

    public static class ProgressView extends View {

        public enum ProgressStyle {
            circle,
            bar
        }

        public int progress = 0;
        public int max = 100;

        /**
         * Colors are packed ARGB ints; the defaults are opaque black for progress and opaque grey
         * for the ring behind it, and the fragment overwrites both when it builds a ring.
         */
        public int progressColor = 0xff000000;
        public int baseColor = 0xff888888;

        public final Paint paint = new Paint();

        public RectF bounds;

        public ProgressView(Context context) {
            super(context);
        }

        public void setProgress(int progress) {
            // Clamps only from above: with max 10, setProgress(50) stores 10, while negative
            // values pass through unchanged.
            this.progress = (progress > this.max) ? this.max : progress;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.STROKE);

            CommonUI commonUI = CommonUI.INSTANCE;
            // The stroke is 3 dp, rounded to whole pixels.
            int strokeSize = Math.round(commonUI.dpToPixels(this.getContext(), 3.0f));

            // Computed on the first draw only and inset by the stroke width so the line stays
            // inside the view; later size changes keep these first bounds.
            if (this.bounds == null) {
                this.bounds = new RectF(strokeSize, strokeSize, this.getWidth() - strokeSize, this.getHeight() - strokeSize);
            }

            this.paint.setColor(this.baseColor);
            this.paint.setStrokeWidth(strokeSize);
            // The start angle of 270 is the top of the circle, since Canvas measures degrees
            // clockwise from the right; this call draws the full background ring.
            canvas.drawArc(this.bounds, 270, 360, false, this.paint);

            this.paint.setColor(this.progressColor);
            this.paint.setStrokeWidth(strokeSize);

            // Sweep in degrees: progress 25 of max 100 gives 25 * 360 / 100 = 90, a quarter ring
            // clockwise from the top.
            float progressDegree = this.progress * 360.0f / this.max;
            canvas.drawArc(this.bounds, 270, progressDegree, false, this.paint);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            final int height = MeasureSpec.getSize(heightMeasureSpec);

            // The square's side is the smallest of 120 pixels and the two spec sizes, whatever the
            // spec modes: width 300 and height 80 give 80.
            int size = Math.min(120, width);
            size = Math.min(size, height);

            this.setMeasuredDimension(size, size);
        }
    }

    public static class ProgressDialogFragment extends SafetyDialogFragment {

        public ProgressView circleView = null;
        public ProgressBar spinner = null;
        public TextView messageView = null;

        @Nullable
        public DialogInterface.OnShowListener onShowListener = null;

        public ProgressDialogFragment() {
        }

        @NonNull
        @Override
        public CommonDialog createDialog(Bundle savedInstanceState) {

            FragmentActivity activity = this.getActivity();
            Objects.requireNonNull(activity);
            CommonDialog dialog = new CommonDialog(activity);

            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            // requestFeature has to come before any content is set, which happens only at the end
            // with setContentView.
            window.requestFeature(Window.FEATURE_NO_TITLE);

            Context context = this.getContext();
            Objects.requireNonNull(context);
            int color = ContextCompat.getColor(context, R.color.colorCircleProgressBackgroundColor);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.setOnShowListener(this.onShowListener);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

            //親構造のレイアウト設定
            LinearLayout linearLayout = new LinearLayout(dialog.getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(params);
            linearLayout.setGravity(Gravity.CENTER);

            Bundle arguments = this.getArguments();
            Objects.requireNonNull(arguments);

            // Keys match those written in resume; Bundle.getInt returns 0 for a missing key, and
            // message may be null.
            final String message = arguments.getString("message");
            final int max = arguments.getInt("max");
            final int color2 = arguments.getInt("color");
            final int baseColor = arguments.getInt("baseColor");
            final int messageColor = arguments.getInt("messageColor");
            final int bgColor = arguments.getInt("backgroundColor");
            final int styleCode = arguments.getInt("style");
            final int initialProgress = arguments.getInt("initialProgress");

            Style style = null;

            // Matched by code; if nothing matches, style stays null and the box gets no indicator,
            // only the optional message.
            for (Style s: Style.values()) {
                if (s.code == styleCode) {
                    style = s;
                    break;
                }
            }

            final LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            //dialogの本体
            LinearLayout dialogBody = new LinearLayout(dialog.getContext());
            dialogBody.setOrientation(LinearLayout.VERTICAL);
            dialogBody.setLayoutParams(layoutParam);
            dialogBody.setGravity(Gravity.CENTER);
            // This padding and the corner radius below are raw pixels, not dp.
            dialogBody.setPadding(24, 24, 24, 24);

            //枠を作成
            GradientDrawable contour = new GradientDrawable();
            //色、太さ
            contour.setStroke(1, bgColor);
            //角丸の半径
            contour.setCornerRadius(10);
            contour.setColor(bgColor);

            dialogBody.setBackground(contour);

            if (style == Style.SPIN_INDETERMINATE) {
                this.spinner = new ProgressBar(dialog.getContext());
                this.spinner.setIndeterminate(false);

                ColorStateList colorStateList = ColorStateList.valueOf(color2);
                this.spinner.setProgressTintList(colorStateList);
                this.spinner.setSecondaryProgressTintList(colorStateList);
                this.spinner.setIndeterminateTintList(colorStateList);
                dialogBody.addView(this.spinner);
            } else if (style == Style.ANNULAR_DETERMINATE) {
                this.circleView = new ProgressView(dialog.getContext());
                // A max of 0 or less becomes 1, so the sweep in onDraw never divides by zero.
                this.circleView.max = (max <= 0) ? 1 : max;
                this.circleView.baseColor = baseColor;
                this.circleView.progressColor = color2;
                // Set after max so the clamp uses the final max: with max 10 and initialProgress
                // 50 the ring starts full.
                this.circleView.setProgress(initialProgress);
                dialogBody.addView(this.circleView);
            }

            if (message != null) {
                this.messageView = new TextView((dialog.getContext()));
                this.messageView.setText(message);
                this.messageView.setTextColor(messageColor);
                this.messageView.setPadding(24, 24, 24, 24);
                this.messageView.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                );
                this.messageView.setGravity(Gravity.CENTER);
                dialogBody.addView(this.messageView);
            }

            linearLayout.addView(dialogBody);
            dialog.setContentView(linearLayout);

            return dialog;
        }

        @Override
        public void onResume() {
            super.onResume();

            final NotificationCenter notificationCenter = NotificationCenter.Companion.getShared();
            // Posts a notification named onResume_ProgressDialogFragment through the shared
            // NotificationCenter each time the fragment resumes.
            ViewUtils.postNotification("onResume_ProgressDialogFragment", notificationCenter);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // 透過率を変更
            Dialog dialog = this.requireDialog();
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.getAttributes().windowAnimations = R.style.DialogNoAnim;
            // The window does not take focus, and with MATCH_PARENT size and zero dim it covers
            // the screen without darkening it.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0.0f;
            dialog.getWindow().setAttributes(params);
        }
    }

    public Style style = Style.ANNULAR_DETERMINATE;

    /**
     * Sent as is; the fragment turns a value of 0 or less into 1.
     */
    public int max;

    public int baseColor;

    public int color;

    public int messageColor;

    public String message;

    public int initialProgress = 0;

    @Nullable
    public DialogInterface.OnShowListener onShowListener = null;

    /**
     * Holds the fragment from the latest resume; suspend dismisses it but leaves the reference in
     * place.
     */
    public ProgressDialogFragment dialog;

    @Override
    public void suspend() {
        if (this.dialog != null) {
            this.dialog.dismissWithCallback();
        }
    }

    /**
     * Shows the dialog, as SVProgressHUD asks for it once its fields are set.
     */
    public void show() {
        // Dismissing first means a builder that is already showing replaces its dialog instead of
        // stacking a second one.
        suspend();
        resume();
    }

    @Override
    public void resume() {
        final Bundle args = new Bundle();
        args.putString("message", this.message);
        args.putInt("max", this.max);
        args.putInt("color", this.color);
        args.putInt("baseColor", this.baseColor);
        args.putInt("messageColor", this.messageColor);
        // The box background is fixed to opaque white rather than taken from a field.
        args.putInt("backgroundColor", 0xffffffff);
        // The ordinal is sent while the fragment matches on code; they agree because each
        // constant's code equals its ordinal (0 and 1).
        args.putInt("style", this.style.ordinal());
        args.putInt("initialProgress", this.initialProgress);

        this.dialog = new ProgressDialogFragment();
        args.putInt("request_code", -1);
        this.dialog.setArguments(args);

        // Copied before show, so the listener is in place when createDialog attaches it.
        this.dialog.onShowListener = this.onShowListener;

        CommonActivity activity = ActivityStore.INSTANCE.getCurrentActivity();
        // Throws NullPointerException when no current activity is stored.
        Objects.requireNonNull(activity);
        // A new fragment each time, added under the tag "tag".
        this.dialog.show(activity.getSupportFragmentManager(), "tag");
    }
}
