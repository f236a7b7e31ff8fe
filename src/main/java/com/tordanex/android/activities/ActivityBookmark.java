/*
 * Shows the user's bookmarked verses in a list with selection, opening and deletion. The bookmark
 * database is opened in onPreCreate, and the header is wired once the view exists. After
 * ChapterRepository loads asynchronously, the result is stored in pendingResult and the
 * BookmarkManager is built around it. Each load runs a BookmarkLoadTask through taskRunner, and
 * its result goes to updateList. updateList creates the adapter on the first non-empty result and
 * updates it after that. The adapter and manager stay null until the repository loads, so the code
 * that uses them checks for null first.
 */
package com.tordanex.android.activities;

import adapters.BookmarkAdapter;
import app.ui.binding.BoldHeaderListBinding;
import callbacks.CallbackDefaults;
import app.quran.cache.ChapterRepository;
import bookmark.BookmarkDatabase;
import app.dialog.AlertDialogBuilder;
import app.verse.VerseRecord;
import executors.TaskQueue;
import listeners.ItemListeners;
import logging.LogUtils;
import managers.BookmarkManager;
import navigation.ChapterNavigator;
import app.resources2.ColorAttrs;
import app.resources2.ColorIds;
import app.resources2.IconAttrs;
import app.resources2.StringIds;
import tasks.TaskBase;
import ui.util.WindowUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tordanex.android.views.BoldHeader;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class ActivityBookmark extends base.BaseActivity implements listeners.ItemListener {
    /**
     * Holds the loaded ChapterRepository; the reference itself is passed to BookmarkManager, which
     * reads the same slot.
     */
    public final AtomicReference pendingResult = new AtomicReference();
    private final TaskQueue taskRunner = new TaskQueue();
    private BoldHeaderListBinding binding;
    private BookmarkDatabase bookmarkDb;
    private BookmarkManager bookmarkManager;
    private BookmarkAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return StringIds.activity_bookmark;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        binding = BoldHeaderListBinding.bind(view);
        setupHeader(binding.header);
        // Everything that needs chapter data waits for this callback, which stores the result and
        // builds the views.
        ChapterRepository.loadInstance(this, result -> onResultLoaded((ChapterRepository) result));
    }

    private void setupHeader(BoldHeader header) {
        header.setCallback(new BoldHeader.Callback() {
            @Override
            public void onLeftIconClick() {
                ActivityBookmark.this.onBackPressed();
            }

            @Override
            public void onRightIconClick() {
                showClearDialog();
            }

            @Override
            public void onSearchRequest(EditText searchBox, CharSequence text) {
                CallbackDefaults.onSearchRequest(this, searchBox, text);
            }
        });
        header.setTitleText(ColorIds.bookmarks);
        header.setLeftIconRes(IconAttrs.ic_arrow_back);
        header.setRightIconRes(IconAttrs.ic_delete);
        header.setShowRightIcon(true);
        header.setBGColor(ColorAttrs.header_background);
    }

    private void showClearDialog() {
        // Deletes only the selection when selection mode is on and at least one item is picked;
        // otherwise it deletes everything.
        boolean isSelectionActive = adapter != null && adapter.isSelecting && !adapter.selectedItems.isEmpty();

        String description = isSelectionActive
                ? getString(ColorIds.msg_remove_selected_bookmarks, adapter.selectedItems.size())
                : getString(ColorIds.msg_remove_all_bookmarks);
        int title = isSelectionActive ? ColorIds.title_remove_selected_bookmarks : ColorIds.title_remove_all_bookmarks;
        int positiveText = isSelectionActive ? ColorIds.remove : ColorIds.remove_all;

        AlertDialogBuilder.Builder dialogBuilder = AlertDialogBuilder.create(this);
        dialogBuilder.setMessage(description);
        dialogBuilder.setMessageAlignment(4);
        dialogBuilder.setTitle(title);
        dialogBuilder.setTitleAlignment(4);
        dialogBuilder.setButtonsDirection(2);
        dialogBuilder.setDialogGravity(6);
        dialogBuilder.setNegativeButton(ColorIds.cancel, null);
        // isSelectionActive is captured when the dialog opens, so confirming uses that choice even
        // if the selection changes. The ids themselves are read at confirm time.
        dialogBuilder.setPositiveButton(positiveText, -2345659, (dialog, which) -> onClearConfirmed(isSelectionActive, dialog, which));
        dialogBuilder.setCancelable(true);
        dialogBuilder.show();
    }

    private void onClearConfirmed(boolean isSelectionActive, DialogInterface dialog, int which) {
        if (isSelectionActive) {
            // A bookmark's timestamp is used as its database id.
            long[] ids = adapter.selectedItems.stream().mapToLong(VerseRecord::getTimestamp).toArray();
            // The reload is passed as the completion callback, so the list refreshes only after
            // deleteByIds finishes.
            bookmarkDb.deleteByIds(ids, this::loadBookmarks);
        } else {
            bookmarkDb.deleteAll();
            // deleteAll takes no callback, so the reload is started right after it returns.
            loadBookmarks();
        }
    }

    @Override
    public void onBackPressed() {
        // While items are selected, back clears the selection and keeps the screen open; a second
        // back leaves.
        if (adapter != null && adapter.isSelecting) {
            adapter.clearSelection();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPreCreate(Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);
        bookmarkDb = new BookmarkDatabase(this);
    }

    @Override
    protected void onDestroy() {
        // Each resource may still be null if the activity closes before it was created or before
        // the repository loaded.
        if (bookmarkDb != null) {
            bookmarkDb.close();
        }
        if (bookmarkManager != null) {
            bookmarkManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload until initViews has run and a first non-empty list has created the
        // adapter. An empty first load leaves the adapter null, so onResume does not reload in
        // that case.
        if (bookmarkDb != null && adapter != null) {
            loadBookmarks();
        }
    }

    private void onResultLoaded(ChapterRepository result) {
        pendingResult.set(result);
        initViews();
    }

    private void initViews() {
        // This activity is both the context and the item listener, so onItemDeleted and
        // onItemChanged come back here.
        bookmarkManager = new BookmarkManager(this, pendingResult, bookmarkDb, this);
        binding.icon.setImageResource(IconAttrs.ic_bookmark_empty);
        binding.titleText.setText(ColorIds.no_bookmarks);
        binding.container.setVisibility(View.VISIBLE);
        loadBookmarks();
    }

    private void loadBookmarks() {
        taskRunner.execute(new BookmarkLoadTask());
    }

    private void updateList(ArrayList<VerseRecord> bookmarks) {
        // The adapter is created only for a non-empty list. An empty first result leaves it null,
        // and a later non-empty load builds it. Tablets get two columns and other devices one.
        if (adapter == null && bookmarks.size() > 0) {
            int spans = WindowUtils.isTablet(this) ? 2 : 1;
            final GridLayoutManager glm = new GridLayoutManager(this, spans);
            binding.recyclerView.setLayoutManager(glm);

            adapter = new BookmarkAdapter(this, bookmarks);
            binding.recyclerView.setAdapter(adapter);
            RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        } else if (adapter != null) {
            adapter.updateItems(bookmarks);
        }
        // The empty-state layout shows only when this load returned no bookmarks, including after
        // the last item is deleted.
        binding.layout.setVisibility(bookmarks.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public void showEmptyState() {
        binding.layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemDeleted(VerseRecord bookmarkItem) {
        // The position comes from the last selectItem or deselectItem call. It is reset to -1
        // afterwards so a later callback cannot reuse it.
        adapter.removeItemAt(bookmarkManager.getPosition());
        bookmarkManager.setPosition(-1);
    }

    @Override
    public void onItemChanged(VerseRecord bookmarkItem) {
        adapter.updateItemAt(bookmarkItem, bookmarkManager.getPosition());
        bookmarkManager.setPosition(-1);
    }

    @Override
    public void onItemLongClick(VerseRecord bookmarkItem) {
        ItemListeners.onItemLongClick(this, bookmarkItem);
    }

    public void openReader(VerseRecord bookmarkItem) {
        Intent intent = ChapterNavigator.createReaderIntent(
                bookmarkItem.getChapterNo(),
                bookmarkItem.getVerseNo(),
                bookmarkItem.getBookNo());

        intent.setClass(this, ActivityReader.class);
        startActivity(intent);
    }

    /**
     * With one or more selected items the header shows a close icon and the count, and change
     * animations are turned off. At zero it restores the back arrow and the title and turns
     * animations back on.
     */
    public void updateHeaderTitle(int selectedItemsCount) {
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();

        BoldHeader header = binding.header;
        if (selectedItemsCount > 0) {
            header.setLeftIconRes(IconAttrs.ic_close);
            header.setTitleText(getString(ColorIds.n_selected, selectedItemsCount));

            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        } else {
            header.setLeftIconRes(IconAttrs.ic_arrow_back);
            header.setTitleText(ColorIds.bookmarks);

            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(true);
            }
        }
    }

    public void selectItem(VerseRecord bookmark, int position) {
        // The position is recorded before edit so the manager's callback can find the row to
        // update.
        bookmarkManager.setPosition(position);
        bookmarkManager.edit(bookmark);
    }

    public void deselectItem(VerseRecord bookmark, int position) {
        // As in selectItem, the position is stored first for onItemDeleted to use.
        bookmarkManager.setPosition(position);
        bookmarkManager.remove(bookmark);
    }

    public CharSequence getItemLabel(int chapterNo, int verseNo) {
        return bookmarkManager.getLabel(chapterNo, verseNo);
    }

    /**
     * Runs one bookmark load through taskRunner. onPreExecute hides the container, call reads
     * every bookmark, onComplete sends the list to updateList, and onError only logs and reports,
     * leaving the list unchanged.
     */
    private class BookmarkLoadTask extends TaskBase {
        @Override
        public void onPreExecute() {
            binding.container.setVisibility(View.GONE);
        }

        @Override
        public void onError(Exception e) {
            e.printStackTrace();
            LogUtils.report(e);
        }

        @Override
        public ArrayList<VerseRecord> call() {
            return bookmarkDb.getAllBookmarks();
        }

        public void dispatchList(ArrayList<VerseRecord> bookmarks) {
            updateList(bookmarks);
        }

        @Override
        public void onComplete(Object result) {
            // The cast relies on call returning the ArrayList of VerseRecord that getAllBookmarks
            // produces.
            dispatchList((ArrayList<VerseRecord>) result);
        }
    }
}
