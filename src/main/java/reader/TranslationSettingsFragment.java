/*
 * Settings page that lists translation books grouped by language and lets the user select
 * translation slugs. On view creation it seeds the selection from arguments or saved preferences,
 * then runs a TranslationLoadTask on a TaskQueue. The task opens a store, builds section headers
 * and items, and hands them back to be shown or, when empty, replaced by a dialog. Header search
 * filters the adapter's items with a regex. Selection changes go through applyTranslations, which
 * writes the slugs back into the arguments. On pause the current slugs are published as a fragment
 * result.
 */
package reader;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.fonts.TranslationSaver;
import app.network.FileUtils;
import app.network.RegexUtils;
import app.quran.TranslationBookInfo;
import app.resources2.IconAttrs;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.ui.binding.RecyclerPageBinding2;
import app.ui.groups.TranslationAdapter;

import storage.TranslationStore;
import prefs.TranslationPreferences;
import executor.TaskQueue;
import tasks.TaskBase;
import entries.BaseEntry;
import entries.GroupItem;
import entries.SectionHeader;

import com.tordanex.android.activities.readerSettings.ActivitySettings;
import com.tordanex.android.views.BoldHeader;

import dialogs.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import settings.SettingsPage;

public class TranslationSettingsFragment extends SettingsFragmentBase implements SettingsPage {
    /**
     * This is assigned in onViewCreated, and every method that touches the list, footer or
     * container assumes that has already happened.
     */
    private RecyclerPageBinding2 binding;
    private final TaskQueue taskRunner = new TaskQueue();
    /**
     * The same Set object is handed to the load task, so the task's selection checks read the
     * fragment's current set rather than a copy.
     */
    private Set selectedSlugs;
    private boolean saveChanges;
    private TranslationAdapter adapter;
    private AlertDialogBuilder progressDialog;

    public FileUtils translationManager;

    /**
     * The result key is "112". Nothing is published when there is no selection or the fragment has
     * no context.
     */
    private void publishResult() {
        if (this.selectedSlugs != null && this.getContext() != null) {
            this.getParentFragmentManager().setFragmentResult(String.valueOf(112), this.createSlugBundle(this.getContext()));
        }
    }

    /**
     * handleItems builds this dialog lazily and reuses it on later empty loads. Its button opens
     * ReaderSettingsFragment.
     */
    private void createProgressDialog(Context context) {
        this.progressDialog = new AlertDialogBuilder(context);
        this.progressDialog.setMessage(context.getString(StringIds.noTranslationsMessage), null);
        TranslationSettingsFragment page = this;
        this.progressDialog.setButton(StringIds.openSettingsLabel, () -> ((TranslationSettingsFragment) page).openSettings());
    }

    private void setupRecyclerView(Context context) {
        this.binding.list.setLayoutManager(new LinearLayoutManager(context));
        this.loadTranslations(context);
    }

    private void openSettings() {
        this.launchFragment(ReaderSettingsFragment.class, null);
    }

    private void showTranslations(Context context, List list) {
        // The adapter is replaced only when the new list differs from its original items. A reload
        // with identical data therefore keeps the current adapter and any filtered view.
        if (this.adapter == null || !this.adapter.getOriginalItems().equals(list)) {
            this.adapter = new TranslationAdapter(context, list, this);
            this.binding.list.setAdapter(this.adapter);

            // The search icon is hidden while loading and shown again only when a new adapter is
            // installed.
            if (this.getActivity() instanceof ActivitySettings) {
                ((ActivitySettings) this.getActivity())
                        .getHeader()
                        .setShowSearchIcon(true);
            }
        }
    }

    private void loadTranslations(Context context) {
        // The anonymous subclass calls super in onStart and onStop, so the base task opens its
        // store before the UI changes and closes it before the footer is hidden.
        this.taskRunner.execute(new TranslationLoadTask(
                this.translationManager,
                selectedSlugs) {

            @Override
            public void onStart() {
                super.onStart();

                if (getActivity() instanceof ActivitySettings) {
                    // The footer is shown only when hosted in ActivitySettings, but onStop hides
                    // it in every case.
                    binding.footer.setVisibility(View.VISIBLE);

                    ((ActivitySettings) getActivity())
                            .getHeader()
                            .setShowSearchIcon(false);
                }

                if (progressDialog != null) {
                    // Any "no translations" dialog left from an earlier empty load is dismissed
                    // before the new load runs.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onStop() {
                super.onStop();

                binding.footer.setVisibility(View.GONE);
            }

            public void handleItems(List items) {
                // A non-empty result replaces the list. An empty one shows the dialog inside
                // binding.container, creating it on first use.
                if (!items.isEmpty()) {
                    showTranslations(context, items);

                    return;
                }

                if (progressDialog == null) {
                    createProgressDialog(context);
                }

                progressDialog.show(binding.container);
            }

            @Override
            public void onComplete(Object result) {
                // The result is the list returned by call.
                handleItems((List) result);
            }

        });
    }

    private void applyFilter(CharSequence query) {
        if (this.adapter != null) {
            List<BaseEntry> items = this.adapter.getOriginalItems();

            // An empty or null query takes the restore branch instead of filtering.
            if (!TextUtils.isEmpty(query)) {
                String regexifyQuery = RegexUtils.regexify(String.valueOf(query));
                Pattern pattern = Pattern.compile(regexifyQuery, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

                List<BaseEntry> itemsList = new ArrayList<>();
                for (BaseEntry item : items) {
                    // Section headers are always kept, even when none of their items match, so a
                    // filtered list can show headers with no rows.
                    if (item instanceof SectionHeader) {
                        itemsList.add(item);
                    }

                    if (!(item instanceof GroupItem)) {
                        continue;
                    }

                    TranslationBookInfo tbi = ((GroupItem) item).getBookInfo();
                    String translator = tbi.getTranslator();
                    String translation = tbi.getDisplayName();
                    String description = tbi.getDescription();

                    // Items whose translator, display name and description are all empty can never
                    // match and are dropped.
                    if (TextUtils.isEmpty(translator) && TextUtils.isEmpty(translation) && TextUtils.isEmpty(description)) {
                        continue;
                    }

                    // The three fields are joined with no separator, so a match can span them.
                    // With translator "Ann" and name "Bee", the text is "AnnBee", and a query
                    // matching "nnB" keeps the item.
                    String searchableText = translator + translation + description;
                    if (pattern.matcher(searchableText).find()) {
                        itemsList.add(item);
                    }
                }

                this.adapter.setItems(itemsList);
                this.binding.list.setAdapter(this.adapter);
            } else if (this.adapter.getItemCount() != this.adapter.getOriginalCount()) {
                this.adapter.setItems(items);
                this.binding.list.setAdapter(this.adapter);
            }
        }
    }

    @Override
    public Bundle createSlugBundle(Context context) {
        // Returning null means no bundle. publishResult guards against this case before calling.
        if (this.selectedSlugs == null) {
            return null;
        }

        Bundle bundle = new Bundle();
        // The array order follows the set's iteration order, which is sorted when the set came in
        // as a TreeSet from the arguments.
        bundle.putStringArray("reader.translation_slugs", (String[]) this.selectedSlugs.toArray(new String[0]));

        return bundle;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(StringIds.translationsTitle);
    }

    @Override
    public int getMenuId() {
        return LayoutIds.translationsPage;
    }

    @Override
    public void onViewCreated(Context context, View view, Bundle savedInstanceState) {
        // The manager and selectedSlugs must be assigned before setupRecyclerView, because the
        // load task captures both when it is created.
        this.translationManager = FileUtils.getInstance(context);
        this.binding = RecyclerPageBinding2.bind(view);

        Bundle args = this.getArgs();
        String[] selectedTranslations = args.getStringArray("reader.translation_slugs");

        if (selectedTranslations == null) {
            // Arguments take priority over saved preferences, so slugs written back by
            // applyTranslations survive recreation of the page.
            this.selectedSlugs = TranslationPreferences.getSavedSlugs(context);
        } else {
            // TreeSet removes duplicate slugs from the arguments and keeps them in sorted order.
            this.selectedSlugs = new TreeSet<>(Arrays.asList(selectedTranslations));
        }

        this.saveChanges = args.getBoolean("reader.save_translation_changes", true);
        this.setupRecyclerView(context);
    }

    @Override
    public void setupHeader(ActivitySettings activity, BoldHeader headerView) {
        super.setupHeader(activity, headerView);

        // Typing filters the list in place, the search request opens the reader settings page, and
        // back is sent to the activity's back dispatcher.
        headerView.setCallback(new BoldHeader.Callback() {
            @Override
            public void onSearchTextChanged(EditText editText, CharSequence query) {
                applyFilter(query);
            }

            @Override
            public void onSearchRequested() {
                launchFragment(ReaderSettingsFragment.class, null);
            }

            @Override
            public void onNavigateBack() {
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        });
        // Search stays hidden until the first load installs an adapter. The right icon offers the
        // settings shortcut.
        headerView.setShowSearchIcon(false);
        headerView.setShowRightIcon(true);
        headerView.showSearchBox(false);
        headerView.setSearchHint(StringIds.searchHint);
        headerView.setRightIcon(IconAttrs.settingsIcon, activity.getString(StringIds.openSettingsLabel));
    }

    public boolean applyTranslations(Context context, GroupItem groupItem, boolean remove) {
        // TranslationSaver decides whether the selection changed. Only when it reports a change
        // are the slugs copied into the arguments, so onViewCreated restores them later.
        boolean updated = TranslationSaver.saveSelection(
                context, this.selectedSlugs, groupItem, remove, this.saveChanges);

        if (updated) {
            Bundle args = getArgs();
            args.putStringArray("reader.translation_slugs", (String[]) this.selectedSlugs.toArray(new String[0]));
            this.setArguments(args);
        }

        return updated;
    }

    @Override
    public boolean apply(Context context, Object object, boolean value) {
        // The adapter calls this with a GroupItem. Any other object type throws
        // ClassCastException.
        return applyTranslations(context, (GroupItem) object, value);
    }

    @Override
    public void onDestroy() {
        // Pending loads are cancelled before the fragment is torn down, so no task callbacks
        // arrive afterwards.
        this.taskRunner.cancel();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The selection is published on every pause, so the parent sees it even if the page is
        // never destroyed.
        publishResult();

        super.onPause();
    }

    /**
     * onStart opens a TranslationStore on the manager's database, call builds the list from it,
     * and onStop closes the store if it was opened. call depends on onStart having run first, or
     * the store is null.
     */
    public static abstract class TranslationLoadTask extends TaskBase {
        private final FileUtils translationManager;
        private final Set selectedSlugs;
        private TranslationStore store;

        public TranslationLoadTask(FileUtils translationManager, Set selectedSlugs) {
            this.translationManager = translationManager;
            this.selectedSlugs = selectedSlugs;
        }

        /**
         * Books are grouped by language code in a HashMap, so the order of sections is
         * unspecified. Within a section, books keep the store's iteration order. For example,
         * books en:A, ar:B and en:C give two sections, en with A then C, and ar with B.
         */
        private List buildItems() {
            List<BaseEntry> items = new ArrayList<>();
            Map<String, List<TranslationBookInfo>> byLanguage = new HashMap<>();

            for (TranslationBookInfo info : (Collection<TranslationBookInfo>) this.store.getBooks().values()) {
                List<TranslationBookInfo> group = byLanguage.get(info.getLanguageCode());
                if (group == null) {
                    group = new ArrayList<>();
                    byLanguage.put(info.getLanguageCode(), group);
                }
                group.add(info);
            }

            byLanguage.forEach((languageCode, books) -> this.addSection(items, languageCode, books));

            return items;
        }

        private void addSection(List items, String languageCode, List books) {
            // The header is added before its books so that each group follows its own header in
            // the flat list.
            SectionHeader sectionHeader = new SectionHeader(languageCode, null);
            items.add(sectionHeader);
            for (int i = 0; i < books.size(); i++) {
                TranslationBookInfo info = (TranslationBookInfo) books.get(i);
                GroupItem groupItem = new GroupItem(info);
                groupItem.setSelected(isSlugSelected(info.getSlug()));
                // The description is set once per book, so the header ends up holding the
                // description of the last book in its group.
                sectionHeader.setDescription(info.getDescription());
                items.add(groupItem);
            }
        }

        @Override
        public void onStart() {
            this.store = new TranslationStore(this.translationManager.getDatabase());
        }

        @Override
        public void onStop() {
            if (this.store != null) {
                this.store.close();
            }
        }

        @Override
        public List call() {
            return buildItems();
        }

        /**
         * This checks the Set shared with the fragment, so it reflects the selection at the moment
         * items are built.
         */
        public boolean isSlugSelected(String slug) {
            return selectedSlugs.contains(slug);
        }

    }
}
