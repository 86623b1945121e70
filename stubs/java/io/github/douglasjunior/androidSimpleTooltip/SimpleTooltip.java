// Stand-in for douglasjunior's SimpleTooltip (not served): a popup beside its anchor view, holding a
// text or a content view. The arrow's size and colour are kept but no arrow is drawn. As the library does, it lays a
// transparent overlay over the anchor's window while it shows: a touch there, outside the tooltip, closes it where
// dismissOnOutsideTouch is set (on a device the popup gets that outside touch from the window manager, which
// Robolectric doesn't give) and goes no further where the tooltip is modal.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    private final Builder builder;
    private final PopupWindow popup;
    private final View contentView;
    private View overlay;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        View content = builder.contentView;
        if (content == null && builder.contentLayout != 0) {
            content = LayoutInflater.from(builder.context).inflate(builder.contentLayout, null, false);
        }
        if (content == null) {
            TextView textView = new TextView(builder.context);
            textView.setText(builder.text);
            if (builder.textColor != null) {
                textView.setTextColor(builder.textColor);
            }
            content = textView;
        }
        int padding = Math.round(builder.padding);
        content.setPadding(padding, padding, padding, padding);
        contentView = content;
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.modal);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch);
        if (builder.dismissOnInsideTouch) {
            content.setOnClickListener(v -> dismiss());
        }
        popup.setOnDismissListener(() -> {
            View shown = overlay;
            overlay = null;
            // removed after the touch that closed it has been dispatched (it may be the overlay's own)
            if (shown != null) {
                shown.post(() -> {
                    if (shown.getParent() != null) {
                        ((ViewGroup) shown.getParent()).removeView(shown);
                    }
                });
            }
            if (builder.onDismissListener != null) {
                builder.onDismissListener.onDismiss(this);
            }
        });
    }

    /** Shows the tooltip beside the anchor, on the side that the gravity names. */
    public void show() {
        View anchor = builder.anchorView;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int margin = Math.round(builder.margin);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + (anchor.getWidth() - width) / 2;
        int y = location[1] + (anchor.getHeight() - height) / 2;
        switch (Gravity.getAbsoluteGravity(builder.gravity, anchor.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                x = location[0] - width - margin;
                break;
            case Gravity.RIGHT:
                x = location[0] + anchor.getWidth() + margin;
                break;
            // Any other gravity, Gravity.CENTER included, puts the tooltip above or below the
            // anchor in this stub; the library shows a CENTER tooltip over the middle of the
            // anchor.
            default:
                if ((builder.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                    y = location[1] - height - margin;
                } else {
                    y = location[1] + anchor.getHeight() + margin;
                }
        }
        if (overlay == null && anchor.getRootView() instanceof ViewGroup) {
            overlay = new View(builder.context);
            overlay.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && builder.dismissOnOutsideTouch) {
                    dismiss();
                }
                return builder.modal;
            });
            ((ViewGroup) anchor.getRootView()).addView(overlay,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The popup opens at once in this stub, so isShowing() is true as soon as show() returns;
        // the library posts the showing to the root view, and refuses to show a tooltip again once
        // it has been dismissed.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text;
        private Integer textColor;
        private View contentView;
        private int contentLayout;
        private int gravity = Gravity.BOTTOM;
        private int arrowColor;
        private float arrowWidth;
        private float arrowHeight;
        /**
         * Margin and padding default to 0 in this stub; the library's build fills unset ones from
         * its own dimension resources.
         */
        private float margin;
        private float padding;
        private boolean modal;
        private boolean dismissOnInsideTouch = true;
        private boolean dismissOnOutsideTouch = true;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder contentView(int contentLayout) {
            this.contentLayout = contentLayout;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder arrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder arrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder padding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public SimpleTooltip build() {
            // A null context gets through here; the library's build throws for a missing context
            // as it does for a missing anchor.
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            return new SimpleTooltip(this);
        }
    }
}
