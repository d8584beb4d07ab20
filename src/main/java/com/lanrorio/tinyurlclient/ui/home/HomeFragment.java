/*
 * Inflates the home screen, checks that each view it needs is present, wraps them in a
 * HomeBinding, and wires input validation and click handling. The go button is enabled only when
 * the URL field matches Patterns.WEB_URL and, while the "use_api" preference is true, the API
 * field also holds at least six characters. Two text watchers re-evaluate that rule as either
 * field changes. Menu clicks, go and clear clicks, and the view model's createResult are handed to
 * listener and observer objects that receive this fragment, whose binding and viewModel fields are
 * public. The binding is only usable between onCreateView and onDestroyView.
 */
package com.lanrorio.tinyurlclient.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.tinyurl.UrlViewModel;

import databinding.HomeBinding;

import homeactions.ClearButtonClickListener;
import homeactions.GoButtonClickListener;
import homeactions.HomeMenuItemClickListener;

import homeobserver.CreateResultObserver;

/**
 * HomeFragment
 *
 * The Main UI of the app. This fragment takes the URL input and observes the result from
 * UrlViewModel.
 */
public class HomeFragment extends Fragment {

    /**
     * Obtained with the fragment itself as owner, so unlike EditURL and URLInfoFragment, which use
     * the activity, this instance is not shared with them. It is assigned before any view lookup,
     * so it is set even when a lookup fails and onCreateView throws.
     */
    public UrlViewModel viewModel;

    /**
     * Null until onCreateView finds every view, and null again after onDestroyView().
     */
    public HomeBinding binding;

    /**
     * Each lookup first stores its resource ID in viewId, so when one returns null the code falls
     * through to the end and reports exactly that view. Lookups run in a fixed order, and only the
     * first missing view is named.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        //get the view model for this fragment
        viewModel = new ViewModelProvider(this).get(UrlViewModel.class);

        //bind views and put them in a nice neat container
        View view = inflater.inflate(2131492915, container, false);
        // viewId always holds the ID of the lookup about to run, which is what the error at the
        // end depends on.
        int viewId = 2131296334;
        LinearLayoutCompat apiContainer = view.findViewById(2131296334);
        if (apiContainer != null) {
            viewId = 2131296336;
            TextInputEditText apiInput = view.findViewById(2131296336);
            if (apiInput != null) {
                viewId = 2131296337;
                // This view and the AppBarLayout below are only checked for presence. They are not
                // kept or passed into the binding.
                if ((TextInputLayout) view.findViewById(2131296337) != null) {
                    viewId = 2131296345;
                    if ((AppBarLayout) view.findViewById(2131296345) != null) {
                        viewId = 2131296379;
                        Button clearButton = view.findViewById(2131296379);
                        if (clearButton != null) {
                            viewId = 2131296392;
                            Button extraButton = view.findViewById(2131296392);
                            if (extraButton != null) {
                                viewId = 2131296420;
                                Spinner spinner = view.findViewById(2131296420);
                                if (spinner != null) {
                                    viewId = 2131296503;
                                    TextInputEditText urlInput = view.findViewById(2131296503);
                                    if (urlInput != null) {
                                        viewId = 2131296504;
                                        TextInputLayout urlLayout = view.findViewById(2131296504);
                                        if (urlLayout != null) {
                                            viewId = 2131296507;
                                            Button goButton = view.findViewById(2131296507);
                                            if (goButton != null) {
                                                viewId = 2131296618;
                                                TextView messageText = view.findViewById(2131296618);
                                                if (messageText != null) {
                                                    viewId = 2131296667;
                                                    Button extraActionButton = view.findViewById(2131296667);
                                                    if (extraActionButton != null) {
                                                        viewId = 2131296668;
                                                        TextInputEditText extraInput = view.findViewById(
                                                                2131296668);
                                                        if (extraInput != null) {
                                                            viewId = 2131296669;
                                                            TextInputLayout extraLayout = view.findViewById(
                                                                    2131296669);
                                                            if (extraLayout != null) {
                                                                viewId = 2131296744;
                                                                MaterialToolbar toolbar = view.findViewById(
                                                                        2131296744);
                                                                if (toolbar != null) {
                                                                    // Reached only when every lookup above returned a
                                                                    // view, so every field of the binding is non-null
                                                                    // here.
                                                                    binding = new HomeBinding((CoordinatorLayout) view,
                                                                            apiContainer, apiInput, clearButton, extraButton,
                                                                            spinner, urlInput, urlLayout, goButton,
                                                                            messageText, extraActionButton, extraInput,
                                                                            extraLayout, toolbar);

                                                                    //Set up the actionbar
                                                                    toolbar.setOnMenuItemClickListener(new HomeMenuItemClickListener(this));

                                                                    // The application context is used, so the
                                                                    // preferences do not depend on the activity
                                                                    // instance.
                                                                    final Context app = this.requireActivity().getApplication();
                                                                    // The file name is the package name plus
                                                                    // "_preferences". MODE_PRIVATE limits the file to
                                                                    // this app.
                                                                    final SharedPreferences preferences = app.getSharedPreferences(app.getPackageName()+"_preferences", Context.MODE_PRIVATE);

                                                                    //show or hide certain views that are dependent on user settings
                                                                    binding.apiContainer.setVisibility(preferences.getBoolean("use_api",false) ? View.VISIBLE : View.GONE);

                                                                    //only enable this button for a valid URL (and at least 6 characters when the API is used)
                                                                    binding.goButton.setEnabled(Patterns.WEB_URL.matcher(binding.urlInput.getText().toString()).matches() &&
                                                                        !(preferences.getBoolean("use_api",false) && binding.apiInput.getText().toString().length() < 6));

                                                                    // Form input handlers
                                                                    binding.urlInput.addTextChangedListener(new TextWatcher() {
                                                                        // Left empty because TextWatcher requires all three
                                                                        // methods.
                                                                        @Override
                                                                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                                                                        }

                                                                        // The URL is checked from the incoming charSequence,
                                                                        // while the API length and the preference are read
                                                                        // fresh on every change.
                                                                        @Override
                                                                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                                                            // Same rule as the initial check. A change to
                                                                            // "use_api" therefore takes effect on the next
                                                                            // keystroke here.
                                                                            binding.goButton.setEnabled(Patterns.WEB_URL.matcher(charSequence).matches() && !(preferences.getBoolean("use_api",false) && binding.apiInput.getText().toString().length() < 6));
                                                                        }

                                                                        // Left empty because TextWatcher requires all three
                                                                        // methods.
                                                                        @Override
                                                                        public void afterTextChanged(Editable editable) {

                                                                        }
                                                                    });

                                                                    // Watches the API field so the go button follows
                                                                    // changes to it as well as to the URL.
                                                                    binding.apiInput.addTextChangedListener(new TextWatcher() {
                                                                        // Left empty because TextWatcher requires all three
                                                                        // methods.
                                                                        @Override
                                                                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                                                                        }

                                                                        // Combines the new API text length with the current
                                                                        // URL field text.
                                                                        @Override
                                                                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                                                            // For example, typing the sixth character into the
                                                                            // API field while the URL field holds a matching URL
                                                                            // turns the button on, and deleting back to five
                                                                            // turns it off.
                                                                            binding.goButton.setEnabled(charSequence.length() >= 6 && Patterns.WEB_URL.matcher(binding.urlInput.getText().toString()).matches());
                                                                        }

                                                                        // Left empty because TextWatcher requires all three
                                                                        // methods.
                                                                        @Override
                                                                        public void afterTextChanged(Editable editable) {

                                                                        }
                                                                    });

                                                                    //handle clicks on the go button
                                                                    binding.goButton.setOnClickListener(new GoButtonClickListener(this, preferences));

                                                                    // Bound to the view lifecycle owner, so LiveData
                                                                    // removes this observer when the view is destroyed.
                                                                    // It stops delivering once binding has been nulled,
                                                                    // and a fresh observer is added on the next
                                                                    // onCreateView.
                                                                    viewModel.createResult.observe(this.getViewLifecycleOwner(), new CreateResultObserver(this));

                                                                    // Clear button logic
                                                                    binding.clearButton.setOnClickListener( new ClearButtonClickListener(this));

                                                                    // Same object as the inflated view, cast to
                                                                    // CoordinatorLayout by the binding constructor.
                                                                    return binding.root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID saved in viewId into its resource name for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        // A missing view is treated as fatal, and the fragment never gets a view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    //release the binding
    @Override
    public final void onDestroyView() {
        // super runs first, so the view lifecycle has ended before the reference is dropped.
        super.onDestroyView();
        // Nulling lets the view hierarchy be garbage-collected while the fragment itself is kept,
        // for example on the back stack.
        binding = null;
    }

    //hides the status views
    public final void hideExtras() {
        // Uses binding directly, so this may only be called while a view exists, between
        // onCreateView and onDestroyView.
        binding.extraActionButton.setVisibility(View.GONE);
        // Uses GONE rather than INVISIBLE so these views take no layout space.
        binding.extraButton.setVisibility(View.GONE);
        // Together with the two views above, this hides the extra status views in one call.
        binding.extraLayout.setVisibility(View.GONE);
    }
}
