/*
 * Window-insets callback for a bottom sheet view that reads two inset sets, stores some inset
 * values on the behavior, and then adjusts the view's padding and margins according to the
 * behavior's boolean flags. Padding is built from initialPadding plus the insets, not from the
 * view's current padding. shouldUpdateSheetState decides whether behavior.m is updated and helps
 * decide whether L is called at the end. The insets are returned unchanged.
 */
package app.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import b5.u_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import k0.e2_2;

public final class BottomSheetInsetsListener implements u_2.b_2 {

    public final BottomSheetBehavior behavior;
    public final boolean shouldUpdateSheetState;

    public BottomSheetInsetsListener(final BottomSheetBehavior bs, final boolean shouldUpdate) {
        this.behavior = bs;
        this.shouldUpdateSheetState = shouldUpdate;
    }

    @Override
    public final e2_2 a(View v,
                        e2_2 insets,
                        u_2.c_2 initialPadding) {
        final var insetsCompat = insets.a;
        final var initial = insetsCompat.f(7);
        final var max = insetsCompat.f(32);
        behavior.w = initial.b;
        final boolean paddingBottomSystemWindowInsets = behavior.o,
                paddingLeftSystemWindowInsets = behavior.p,
                paddingRightSystemWindowInsets = behavior.q;

        // In RTL layouts the two horizontal entries of initialPadding swap roles: with layoutRtl
        // true, initialPadding.c of 16 and initial.a of 24, leftPadding becomes 40.
        final boolean layoutRtl = u_2.c(v);

        // Each side keeps its current padding unless its flag below replaces it; top padding is
        // never changed here.
        int bottomPadding = v.getPaddingBottom();
        int leftPadding = v.getPaddingLeft();
        int rightPadding = v.getPaddingRight();
        if (paddingBottomSystemWindowInsets) {
            // behavior.v is written before it is used, so the bottom padding reads the new value:
            // initialPadding.d of 8 plus v of 48 gives 56.
            behavior.v = insets.a();
            bottomPadding = initialPadding.d + behavior.v;
        }
        if (paddingLeftSystemWindowInsets) {
            leftPadding = (layoutRtl ? initialPadding.c : initialPadding.a) + initial.a;
        }
        if (paddingRightSystemWindowInsets) {
            rightPadding = (layoutRtl ? initialPadding.a : initialPadding.c) + initial.c;
        }

        // The cast requires the view's layout params to be MarginLayoutParams, otherwise it throws
        // ClassCastException.
        final var mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        boolean updatedLayoutParams = false;
        if (behavior.s && mlp.leftMargin != initial.a) {
            mlp.leftMargin = initial.a;
            updatedLayoutParams = true;
        }
        if (behavior.t && mlp.rightMargin != initial.c) {
            mlp.rightMargin = initial.c;
            updatedLayoutParams = true;
        }
        if (behavior.u && mlp.topMargin != initial.b) {
            mlp.topMargin = initial.b;
            updatedLayoutParams = true;
        }
        // setLayoutParams is called only when at least one margin actually changed.
        if (updatedLayoutParams) {
            v.setLayoutParams(mlp);
        }
        v.setPadding(leftPadding, v.getPaddingTop(), rightPadding, bottomPadding);

        if (this.shouldUpdateSheetState) {
            behavior.m = max.d;
        }
        // L runs when bottom padding or m may have changed.
        if (paddingBottomSystemWindowInsets || this.shouldUpdateSheetState) {
            behavior.L();
        }

        return insets;
    }

}
