/*
 * Click handler that cancels a bottom sheet dialog when the dialog is showing, its p flag is set,
 * and the theme's windowCloseOnTouchOutside attribute is true.
 */
package app.bottomsheet;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetOutsideTouchListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public BottomSheetOutsideTouchListener(BottomSheetDialog sheetDialog) {
        this.dialog = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.p && this.dialog.isShowing()) {
            // The attribute is read from the theme only once and cached in q. r marks the cache as
            // filled, so later clicks reuse q. A theme without the attribute gives the default of
            // true.
            if (!this.dialog.r) {
                TypedArray arr = this.dialog
                        .getContext()
                        .obtainStyledAttributes(new int[] {
                                android.R.attr.windowCloseOnTouchOutside
                        });

                this.dialog.q = arr.getBoolean(0, true);
                arr.recycle();
                this.dialog.r = true;
            }
            if (this.dialog.q) {
                this.dialog.cancel();
            }
        }
    }
}
