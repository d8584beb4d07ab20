/*
 * Accessibility action callback that moves the bottom sheet to a fixed state: a calls behavior.E
 * with the state given at construction and always reports the action as handled.
 */
package app.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l0.o_2;

public final class BottomSheetStateListener implements o_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateListener(@NonNull BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean a(View child) {
        behavior.E(state);
        return true;
    }
}
