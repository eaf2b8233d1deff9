/*
 * Builds a bottom sheet of tappable text items on a plain Dialog. The constructor inflates the
 * layout, hides the title, wires the cancel line and pins the window full-width to the bottom.
 * addSheetItem appends items, with a divider between neighbours, and caps the scroll area's height
 * once the list grows long. Each item's click first calls its listener with the item's number,
 * then dismisses the dialog.
 */
package com.dorvivex.saftjx.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvivex.saftjx.databinding.ViewActionsheetBinding;

/**
 * A list of choices sliding up from the bottom of the screen (view_actionsheet), with an optional
 * title and a cancel line. Items are numbered from 1 in the order they were added; tapping one
 * closes the sheet and passes its number to its listener.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Each hex string is parsed with Color.parseColor when an item is added.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        /** @param which the item's position, counting from 1 */
        void onClick(int which);
    }

    /** At most this many items are shown at once; more scroll. */
    private static final int MAX_VISIBLE_ITEMS = 7;

    private final Context context;
    private final Dialog dialog;
    private final ViewActionsheetBinding binding;
    private final DisplayMetrics metrics;
    /**
     * Counts the items added so far. The count gives each new item its number and decides when
     * dividers and the height cap apply.
     */
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
        metrics = context.getResources().getDisplayMetrics();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ViewActionsheetBinding.inflate(dialog.getLayoutInflater());
        // Makes the content at least as wide as the screen, so the sheet spans the bottom edge.
        binding.getRoot().setMinimumWidth(metrics.widthPixels);
        binding.txtTitle.setVisibility(View.GONE);
        binding.txtCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With x and y at 0 and a MATCH_PARENT width, the window sits flush at the bottom-left
            // and fills the width.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /** Returns this sheet, ready for items. */
    public ActionSheetDialog builder() {
        // All setup already happens in the constructor, so this only allows chained calls.
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        binding.txtTitle.setText(title);
        binding.txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Adds an item; it gets the next number (1 for the first). */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        // Copied into a final local, so each click listener keeps its own number even after more
        // items are added.
        final int which = ++itemCount;
        // A 1px divider goes before every item except the first, so dividers fall only between
        // items.
        if (which > 1) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#E0E0E0"));
            binding.lLayoutContent.addView(divider,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        item.setGravity(Gravity.CENTER);
        // A null colour falls back to Blue.
        item.setTextColor(Color.parseColor((color == null ? SheetItemColor.Blue : color).getColor()));
        // The listener runs before dismiss, so it still sees the dialog while it is showing.
        item.setOnClickListener(v -> {
            if (listener != null) listener.onClick(which);
            dialog.dismiss();
        });
        binding.lLayoutContent.addView(item,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        // From the eighth item on, the scroll view's height is set to half the screen's height,
        // and the extra items scroll. If the view has no layout params, no cap is applied.
        if (itemCount > MAX_VISIBLE_ITEMS) {
            ViewGroup.LayoutParams lp = binding.sLayoutContent.getLayoutParams();
            if (lp != null) {
                lp.height = metrics.heightPixels / 2;
                binding.sLayoutContent.setLayoutParams(lp);
            }
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, 45dp at density 3 gives 135px.
        return Math.round(value * metrics.density);
    }
}
