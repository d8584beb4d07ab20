/*
 * Holds the sheet's three views as final fields, set once in the constructor, so a binding never
 * points at a different view; nothing here inflates or finds them.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The views of the Edit URL bottom sheet that EditURL looks up.
 */
public final class EditURLBinding {
    public final LinearLayoutCompat root;
    public final EditText longUrlInput;
    public final Button submitButton;

    public EditURLBinding(LinearLayoutCompat root, EditText longUrlInput, Button submitButton) {
        this.root = root;
        this.longUrlInput = longUrlInput;
        this.submitButton = submitButton;
    }
}
