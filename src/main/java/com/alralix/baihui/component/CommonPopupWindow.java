/*
 * Builds a PopupWindow from a layout id. Builder collects the size, animation, dim level,
 * outside-touch behaviour, a tag and a ViewInterface. create() then inflates the layout, applies
 * those settings, dims the owner's window and hands the inflated view to the listener to be
 * filled. dismiss() puts the owner's window alpha back to 1, so the dimming done in create() is
 * undone when the popup closes. Dimming only works when the context is an Activity.
 */
package com.alralix.baihui.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout id through Builder; the owner fills the inflated view in
 * ViewInterface.stepPopWindow, which receives the layout id and the tag given to the builder.
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * Kept so the owner Activity's window can be reached for dimming; with any other Context,
     * setBackGroundAlpha does nothing.
     */
    private Context context;

    /**
     * Private, so instances come only from Builder.create().
     */
    private CommonPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The window behind is brought back to full brightness whatever level was used.
        setBackGroundAlpha(1f);
    }

    /**
     * Sets the alpha of the whole activity window, a value from 0 to 1; for example, 0.5 leaves
     * the screen behind the popup at half brightness.
     */
    private void setBackGroundAlpha(float level) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = level;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public interface ViewInterface {
        void stepPopWindow(View view, int layoutResId, Object tag);
    }

    public static class Builder {
        private Context context;
        private int layoutResId;
        /**
         * Both stay WRAP_CONTENT unless setWidthAndHeight is called.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 marks that no style was set, and create() then keeps the popup's default animation.
         */
        private int animationStyle = -1;
        private float backGroundLevel = 1f;
        /**
         * create() uses this for both outside touch and focusability, so false turns off both.
         */
        private boolean outsideTouchable = true;
        private Object tag;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Alpha of the owner's window while the popup shows; 1 leaves it as it is.
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(context);
            // Inflated with no parent, so the root's layout_width and layout_height are dropped
            // and the width and height set below decide the size.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            // A background is needed for outside touches to reach the popup and dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(outsideTouchable);
            // A focusable popup takes key events such as back, so it closes on back as well as on
            // an outside touch.
            popupWindow.setFocusable(outsideTouchable);
            // Dimming happens at creation, not when shown, so a popup that is created but never
            // shown leaves the window dimmed until dismiss() runs.
            popupWindow.setBackGroundAlpha(backGroundLevel);
            if (listener != null) {
                // Runs after every setting is applied, so the listener gets the final view and can
                // bind data and click handlers before the popup is shown.
                listener.stepPopWindow(view, layoutResId, tag);
            }
            return popupWindow;
        }
    }
}
