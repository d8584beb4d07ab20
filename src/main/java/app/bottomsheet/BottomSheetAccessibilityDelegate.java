/*
 * Accessibility delegate for a bottom sheet dialog that, while the dialog's p flag is set, adds
 * action 1048576 to the host's node info and answers that action by cancelling the dialog. d
 * builds the node info and g performs actions; both test the same flag and the same action id, so
 * the offered action and the handled one stay in step.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import k0.a_2;
import l0.k_2;

public final class BottomSheetAccessibilityDelegate extends a_2 {

    public final BottomSheetDialog dialog;

    public BottomSheetAccessibilityDelegate(@NonNull BottomSheetDialog mDialog) {
        super();
        this.dialog = mDialog;
    }


    @Override
    public final void d(View host, @NonNull k_2 info) {
        AccessibilityNodeInfo ai = info.a;
        // The base delegate's default initialization runs first, so the standard node properties
        // are filled before the action is added.
        this.a.onInitializeAccessibilityNodeInfo(host, ai);
        boolean hasActionsToAccessibilityFocus = false;
        if (this.dialog.p) {
            info.a(1048576);
            hasActionsToAccessibilityFocus = true;
        }

        info.i(hasActionsToAccessibilityFocus);
    }

    @Override
    public final boolean g(View host, int action, Bundle args) {
        if (action == 1048576) {
            if (this.dialog.p) {
                this.dialog.cancel();
                return true;
            }
        }

        // Any other action, or 1048576 while p is false, falls through to the base handling.
        return super.g(host, action, args);
    }
}
