/*
 * Shows details for one alias. onCreateView checks and binds the views and obtains the
 * activity-scoped UrlViewModel. onViewCreated runs afterwards, when both binding and viewModel are
 * set. It turns on the refresh indicator and asks the view model for the alias named by the
 * navigation args' domain and alias. It then registers observers on archiveResult, changeResult
 * and aliasResult, plus toolbar and swipe-refresh listeners. Each of those helpers receives this
 * fragment.
 */
package com.lanrorio.tinyurlclient.ui.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import infoobserver.URLInfoChangeObserver;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.tinyurl.UrlInfoMenuListener;
import app.tinyurl.UrlInfoObserver;
import app.tinyurl.UrlViewModel;

import model.UrlInfo;

import databinding.URLInfoBinding;

import app.melverel.URLInfoArchiveObserver;
import app.melverel.URLInfoFragmentArgs;
import app.melverel.URLInfoNavigateUpListener;
import app.melverel.URLInfoRefreshListener;

/**
 * URLInfoFragment
 *
 * This class is responsible for displaying information about the alias passed.
 */
public class URLInfoFragment extends Fragment {

    /**
     * Set in onCreateView once every view is found, and nulled in onDestroyView. Helpers that
     * receive this fragment must not use it outside that window.
     */
    public URLInfoBinding binding;

    public UrlInfo viewModelInfo;

    /**
     * Requested with the activity as owner, so EditURL gets this same instance.
     */
    public UrlViewModel viewModel;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(2131492917, container, false);
        // viewId is updated before each lookup so the exception at the end names the first missing
        // view.
        int viewId = 2131296341;
        TextView analyticsEnabledText = view.findViewById(2131296341);
        if (analyticsEnabledText != null) {
            viewId = 2131296345;
            // Only checked for presence. The AppBarLayout is not kept in the binding.
            if ((AppBarLayout) view.findViewById(2131296345) != null) {
                viewId = 2131296347;
                TextView archivedText = view.findViewById(2131296347);
                if (archivedText != null) {
                    viewId = 2131296396;
                    TextView createdText = view.findViewById(2131296396);
                    if (createdText != null) {
                        viewId = 2131296406;
                        TextView deletedText = view.findViewById(2131296406);
                        if (deletedText != null) {
                            viewId = 2131296443;
                            TextView expiresText = view.findViewById(2131296443);
                            if (expiresText != null) {
                                viewId = 2131296470;
                                TextView hitsText = view.findViewById(2131296470);
                                if (hitsText != null) {
                                    viewId = 2131296498;
                                    LinearLayoutCompat detailsContainer = view.findViewById(2131296498);
                                    if (detailsContainer != null) {
                                        viewId = 2131296502;
                                        TextView longUrlText = view.findViewById(2131296502);
                                        if (longUrlText != null) {
                                            viewId = 2131296610;
                                            ContentLoadingProgressBar progressBar = view.findViewById(
                                                    2131296610);
                                            if (progressBar != null) {
                                                viewId = 2131296613;
                                                TextView analyticsPublicText = view.findViewById(2131296613);
                                                if (analyticsPublicText != null) {
                                                    viewId = 2131296706;
                                                    SwipeRefreshLayout swipeRefresh = view.findViewById(
                                                            2131296706);
                                                    if (swipeRefresh != null) {
                                                        viewId = 2131296739;
                                                        TextView tinyUrlText = view.findViewById(2131296739);
                                                        if (tinyUrlText != null) {
                                                            viewId = 2131296744;
                                                            MaterialToolbar toolbar = view.findViewById(
                                                                    2131296744);
                                                            if (toolbar != null) {
                                                                // Built only after every required lookup succeeded.
                                                                binding = new URLInfoBinding((CoordinatorLayout) view,
                                                                        analyticsEnabledText, archivedText, createdText, deletedText,
                                                                        expiresText, hitsText, detailsContainer,
                                                                        longUrlText, progressBar, analyticsPublicText,
                                                                        swipeRefresh, tinyUrlText, toolbar);

                                                                //get the view model scoped to the activity
                                                                viewModel = new ViewModelProvider(this.requireActivity()).get(UrlViewModel.class);

                                                                // The root is the inflated view itself, cast to
                                                                // CoordinatorLayout for the binding.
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
        // Resolves the ID of the failed lookup to its resource name for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        // Any missing view aborts view creation.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    //release the binding
    @Override
    public final void onDestroyView() {
        // super runs before the reference is cleared.
        super.onDestroyView();
        // Clearing binding releases the view hierarchy while the fragment instance may live on.
        binding = null;
    }

    /**
     * This starts loading the alias and adds the ui listeners and observers
     *
     * @param view the created view
     * @param savedInstanceState state
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // The indicator is turned on before the fetch starts, so the screen shows loading from the
        // first frame. Nothing in this method turns it off.
        binding.swipeRefresh.setRefreshing(true);

        //Nav args hold our passed parameters
        URLInfoFragmentArgs args = URLInfoFragmentArgs.fromBundle(this.requireArguments());

        //fetch the alias info
        viewModel.fetchAlias(args.getDomain(), args.getAlias());

        //handle the navigation icon click
        binding.toolbar.setNavigationOnClickListener(new URLInfoNavigateUpListener(this));

        // Observe the LiveData
        viewModel.archiveResult.observe(this.getViewLifecycleOwner(), new URLInfoArchiveObserver(this));
        // All three observers use the view lifecycle owner, so they stop when the view is
        // destroyed and are registered again on the next onViewCreated. LiveData delivers a value
        // it already holds once the observer becomes active, so registering after fetchAlias is
        // called does not drop that value.
        viewModel.changeResult.observe(this.getViewLifecycleOwner(), new URLInfoChangeObserver(this));

        // Set the onclick listener to the menu item in the action bar
        binding.toolbar.setOnMenuItemClickListener(new UrlInfoMenuListener(this));

        //observe the fetched alias info
        viewModel.aliasResult.observe(this.getViewLifecycleOwner(), new UrlInfoObserver(this));

        // Receives the same args, so a pull-to-refresh has the domain and alias this screen was
        // opened with.
        binding.swipeRefresh.setOnRefreshListener(new URLInfoRefreshListener(this, args));
    }
}
