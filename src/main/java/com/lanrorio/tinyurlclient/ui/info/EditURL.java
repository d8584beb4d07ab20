/*
 * Bottom sheet with one long-URL field and a submit button. The field is pre-filled from the
 * navigation args, and submit stays enabled only while the text matches Patterns.WEB_URL. Clicks
 * go to EditURLSubmitListener together with this fragment and the args. The view model is
 * requested with the activity as owner, so it is the same instance URLInfoFragment gets.
 */
package com.lanrorio.tinyurlclient.ui.info;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.tinyurl.UrlViewModel;

import app.melverel.EditURLArgs;
import app.melverel.EditURLSubmitListener;

import databinding.EditURLBinding;

/// This bottom sheet lets the user edit the long URL passed to it.
public class EditURL extends BottomSheetDialogFragment {

    public EditURLBinding binding;

    public UrlViewModel viewModel;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(2131492913, container, false);
        // viewId tracks the lookup in progress so the error below can name the missing view.
        int viewId = 2131296502;
        EditText longUrlInput = view.findViewById(2131296502);
        if (longUrlInput != null) {
            viewId = 2131296704;
            Button submitButton = view.findViewById(2131296704);
            if (submitButton != null) {
                binding = new EditURLBinding((LinearLayoutCompat) view, longUrlInput, submitButton);

                //get the view model shared with the activity
                viewModel =
                        new ViewModelProvider(this.requireActivity()).get(UrlViewModel.class);

                //Nav args hold our passed parameters
                EditURLArgs args = EditURLArgs.fromBundle(this.requireArguments());

                //populate fields with the incoming data
                binding.longUrlInput.setText(args.getLongURL());

                //Form validation
                binding.longUrlInput.addTextChangedListener(new TextWatcher() {
                   @Override
                   public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                   }

                   @Override
                   public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Re-checks the URL on every edit. Clearing the field, for example,
                        // disables submit.
                        binding.submitButton.setEnabled(Patterns.WEB_URL.matcher(charSequence).matches());
                   }

                   @Override
                   public void afterTextChanged(Editable editable) {

                   }
                });

                // Needed because the watcher is attached after setText, so the pre-filled value
                // never passed through it. Without this line, the button would keep its layout
                // default until the first edit.
                binding.submitButton.setEnabled(Patterns.WEB_URL.matcher(binding.longUrlInput.getText().toString()).matches());

                //handle the submit click
                binding.submitButton.setOnClickListener(new EditURLSubmitListener(this, args));

                return binding.root;
            }
        }
        // Reached when either lookup returned null. viewId still holds the ID that failed.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
