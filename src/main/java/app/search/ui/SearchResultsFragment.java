/*
 * Fragment that lists search suggestions and history entries for the host search activity.
 * onCreateView inflates the binding. onViewCreated does the one-time setup that creates the
 * adapter. bindSearch then fills the list for a query and wires the clear-history label.
 * bindSearch and populateResults use both the binding and the adapter, so they must run after the
 * first onViewCreated.
 */
package app.search.ui;

import adapters.SearchAdapter;

import app.network.MessageHelper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.BaseFragment;

import com.tordanex.android.activities.ActivitySearch;

import java.util.ArrayList;

import app.resources2.ColorAttrs;
import app.resources2.ColorIds;

import app.ui.binding.ListWithLabelBinding;

import compat.ContextColors;

public class SearchResultsFragment extends BaseFragment {
    private SearchAdapter adapter;
    private ListWithLabelBinding binding;
    /**
     * Gates the one-time setup. While it is false, onCreateView reuses an existing binding and
     * onViewCreated skips setup.
     */
    private boolean firstLoad = true;
    private int secondaryColor;
    private int primaryColor;

    private void setupView(@NonNull Context context) {
        setupRecycler(context);
    }

    private void setupRecycler(@NonNull Context context) {
        this.adapter = new SearchAdapter(context);

        this.binding.list.setLayoutManager(new LinearLayoutManager(context));
        this.binding.list.setAdapter(adapter);
        // Removing the item animator means replacing the items does not animate the changes.
        this.binding.list.setItemAnimator(null);
    }

    private void onClearHistoryClick(@NonNull ActivitySearch host, @Nullable String query, @NonNull View view) {
        // Shows a message from the host. Its action clears the history and rebuilds the list for
        // the same query.
        MessageHelper.showMessage(host, ColorIds.messageRes,
                null, ColorIds.actionRes, -2345659,
                () -> this.reloadSearch(host, query));
    }

    /**
     * Clears the stored history first and then rebinds, so both the label visibility and the list
     * reflect the empty history.
     */
    private void reloadSearch(@NonNull ActivitySearch host, @Nullable String query) {
        host.historyDbHelper.clearHistories();
        this.bindSearch(host, query);
    }

    @NonNull
    public static SearchResultsFragment newInstance() {
        return new SearchResultsFragment();
    }

    @NonNull
    private ArrayList loadHistory(@NonNull ActivitySearch host, @Nullable String query) {
        return host.historyDbHelper.getHistories(query);
    }

    /**
     * Suggestions come first and history follows. For the query "ab", the list holds suggestions
     * for "ab" and then history loaded with "ab". For an empty query, it holds only history loaded
     * with null.
     */
    private void populateResults(@NonNull ActivitySearch host, @Nullable String query, boolean isNoSearch) {
        java.util.ArrayList<Object> lis = new java.util.ArrayList<>();

        if (!isNoSearch) {
            lis.addAll(host.prepareSuggestions(host.suggestionSource, query));
        }

        lis.addAll(this.loadHistory(host, isNoSearch ? null : query));

        this.adapter.setItems(host, lis);
        this.binding.list.setAdapter(this.adapter);
    }

    public void clearItems() {
        // The adapter is null until the first onViewCreated has run, so the null check avoids a
        // crash on early calls.
        if (this.adapter != null) this.adapter.items.clear();
    }

    public void bindSearch(@NonNull ActivitySearch host, @Nullable String query) {
        this.binding.label.setOnClickListener(v -> this.onClearHistoryClick(host, query, v));

        boolean isNoSearch = TextUtils.isEmpty(query);
        // The clear label is shown only when the query is null or empty and at least one history
        // entry exists. Otherwise it is GONE.
        int clearVisibility = isNoSearch && host.historyDbHelper.getHistoriesCount() > 0 ? View.VISIBLE : View.GONE;
        this.binding.label.setVisibility(clearVisibility);

        this.populateResults(host, query, isNoSearch);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After the first load, the previous binding and its view hierarchy are reused, as long as
        // the binding is still set.
        if (firstLoad || this.binding == null) {
            this.binding = ListWithLabelBinding.inflate(inflater, container, false);
        }

        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (this.adapter != null) this.adapter.items.clear();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        // the list is set up only for the first created view
        if (!firstLoad) return;
        firstLoad = false;

        // Both colours are resolved from theme attributes on the binding root's context and kept
        // in fields.
        this.primaryColor = ContextColors.getColor(this.binding.getRoot().getContext(), ColorAttrs.colorPrimary);
        this.secondaryColor = ContextColors.getColor(this.binding.getRoot().getContext(), ColorAttrs.colorSecondary);
        this.setupView(view.getContext());
    }
}
