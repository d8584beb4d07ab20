package com.lanrorio.tinyurlclient.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;


import app.tinyurl.LinkListTypeA;
import app.tinyurl.UrlViewModel;

import databinding.HistoryBinding;

import historylist.HistoryAdapter;
import historylist.HistoryItemClickListener;

import java.util.ArrayList;
import java.util.Collections;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

/**
 * HistoryFragment
 *
 * This class displays the user history of generated aliases.
 */
public class HistoryFragment extends Fragment {

    public HistoryBinding binding;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(2131492914, container, false);
        // viewId always holds the id being looked up, so the exception at the end names the first
        // view whose lookup returned null.
        int viewId = 2131296435;
        TextView emptyText = view.findViewById(2131296435);
        if (emptyText != null) {
            viewId = 2131296469;
            RecyclerView historyList = view.findViewById(2131296469);
            if (historyList != null) {
                binding = new HistoryBinding((LinearLayoutCompat) view, emptyText, historyList);

                //get the view model for this fragment
                UrlViewModel viewModel =
                        new ViewModelProvider(this).get(UrlViewModel.class);

                //get saved history from the sharedPreferences via viewModel
                final String history = viewModel.preferences.getString("history", null);

                //make an array to hold the saved urls
                ArrayList links;

                // A missing "history" key means nothing has been saved yet, so an empty list shows
                // the empty text and hides the list.
                if(history == null) {
                    //if no history was found then just make a new list
                    links = new ArrayList<>();
                } else {
                    //parse our list from the json history
                    TypeToken typeToken =
                            new LinkListTypeA();
                    // Unchecked cast. The element type comes from the type holder. The adapter and
                    // the click listener then get the same reversed list object, so both see one
                    // order.
                    links = (ArrayList) new Gson().fromJson(history, typeToken.getType());
                }

                // show or hide views if empty
                ((TextView) binding.emptyText).setVisibility(links.size() == 0 ? View.VISIBLE : View.GONE);
                ((RecyclerView) binding.historyList).setVisibility(links.size() == 0 ? View.GONE : View.VISIBLE);

                //show our RecyclerView if not empty
                if(links.size() > 0) {
                    //reverse the list order
                    Collections.reverse(links);
                    ((RecyclerView) binding.historyList).setAdapter(new HistoryAdapter(links,
                            new HistoryItemClickListener(this, links)));
                }

                return (LinearLayoutCompat) binding.root;
            }
        }
        // Reached only when a lookup returned null. No binding is made in that case.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    //release the binding
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null, so nothing may use it until the next onCreateView.
        binding = null;
    }
}
