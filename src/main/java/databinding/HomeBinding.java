/*
 * Holds every Home view as a final field for HomeFragment and its listeners, which reach them
 * through fragment.binding.
 */
package databinding;

import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of the Home layout that HomeFragment looks up.
 */
public final class HomeBinding {
    public final CoordinatorLayout root;
    public final LinearLayoutCompat apiContainer;
    /**
     * Its text goes to createAlias as the third argument, and the clear button empties it.
     */
    public final TextInputEditText apiInput;
    public final Button clearButton;
    public final Button extraButton;
    /**
     * Its selected item is cast to String and passed to createAlias, so the spinner's adapter must
     * hold strings.
     */
    public final Spinner spinner;
    public final TextInputEditText urlInput;
    public final TextInputLayout urlLayout;
    public final Button goButton;
    /**
     * Shows the error of a failed result; a success or the clear button empties it.
     */
    public final TextView messageText;
    public final Button extraActionButton;
    /**
     * Holds the short URL of the last success, shown together with extraLayout, extraButton (copy)
     * and extraActionButton (share).
     */
    public final TextInputEditText extraInput;
    public final TextInputLayout extraLayout;
    public final MaterialToolbar toolbar;

    public HomeBinding(CoordinatorLayout root, LinearLayoutCompat apiContainer, TextInputEditText apiInput,
                       Button clearButton, Button extraButton, Spinner spinner, TextInputEditText urlInput,
                       TextInputLayout urlLayout, Button goButton, TextView messageText, Button extraActionButton,
                       TextInputEditText extraInput, TextInputLayout extraLayout, MaterialToolbar toolbar) {
        this.root = root;
        this.apiContainer = apiContainer;
        this.apiInput = apiInput;
        this.clearButton = clearButton;
        this.extraButton = extraButton;
        this.spinner = spinner;
        this.urlInput = urlInput;
        this.urlLayout = urlLayout;
        this.goButton = goButton;
        this.messageText = messageText;
        this.extraActionButton = extraActionButton;
        this.extraInput = extraInput;
        this.extraLayout = extraLayout;
        this.toolbar = toolbar;
    }
}
