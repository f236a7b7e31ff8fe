/*
 * Stores verse-range bookmarks in one SQLite table, QuranBookmark, with an auto-assigned _id, and
 * in practice identifies each bookmark by its chapter, first verse and last verse. Writes go
 * through insertBookmark, updateBookmark and the delete methods. These report the outcome with
 * short toasts on the held Context, and on success they hand back a VerseRecord or run a Runnable.
 * Reads rebuild VerseRecord objects from every column. insertBookmark checks hasBookmark first, so
 * this path never stores the same triple twice.
 */
package bookmark;

import app.verse.VerseRecord;

import app.network.DateUtils2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.util.ArrayList;

import app.callback.VerseCallback;

import app.resources2.ColorIds;

import app.network.SqlClauses;

public class BookmarkDatabase extends SQLiteOpenHelper {
    private final Context context;

    public BookmarkDatabase(Context context) {
        // The database file is Bookmark.db at schema version 2. Opening a file stored with any
        // other version calls onUpgrade or onDowngrade, and both of them empty the table.
        super(context, "Bookmark.db", null, 2);
        this.context = context;
    }

    public void insertBookmark(int chapterNumber, int fromVerseNumber, int toVerseNumber, String note, final VerseCallback verseCallback) {
        if (hasBookmark(chapterNumber, fromVerseNumber, toVerseNumber)) {
            // A row with the same chapter and verse range already exists, so nothing is inserted
            // and the callback is not called. A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.context, ColorIds.bookmarkExists, 0).show();
            return;
        }
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // One timestamp is read and used twice, so the stored Date matches the Date in the record
        // passed to the callback.
        String dateTime = DateUtils2.getTimestamp();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ChapterNumber", Integer.valueOf(chapterNumber));
        contentValues.put("FromVerseNumber", Integer.valueOf(fromVerseNumber));
        contentValues.put("ToVerseNumber", Integer.valueOf(toVerseNumber));
        contentValues.put("Date", dateTime);
        contentValues.put("Note", note);
        // SQLiteDatabase.insert returns -1 on failure and otherwise the new row's _id, which
        // becomes the id of the record passed to the callback.
        long newRowId = writableDatabase.insert("QuranBookmark", null, contentValues);
        if (newRowId != -1) {
            if (verseCallback != null) {
                VerseRecord bookmarkRecord = new VerseRecord(newRowId, chapterNumber, fromVerseNumber, toVerseNumber, dateTime);
                bookmarkRecord.setNote(note);
                verseCallback.onResult(bookmarkRecord);
            }
            Toast.makeText(this.context, ColorIds.bookmarkAdded, 0).show();
            return;
        }
        Toast.makeText(this.context, ColorIds.bookmarkAddFailed, 0).show();
    }

    public VerseRecord findBookmark(int chapterNumber, int fromVerseNumber, int toVerseNumber) {
        VerseRecord bookmark = null;
        // Matching rows are read in descending _id order, and each row overwrites bookmark. The
        // returned record is therefore the last row read, the one with the smallest _id. With no
        // match the method returns null.
        Cursor cursor = getReadableDatabase().query("QuranBookmark", null, SqlClauses.buildWhereClause("ChapterNumber", "FromVerseNumber", "ToVerseNumber"), new String[]{String.valueOf(chapterNumber), String.valueOf(fromVerseNumber), String.valueOf(toVerseNumber)}, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            int _id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            int chapterNo = cursor.getInt(cursor.getColumnIndexOrThrow("ChapterNumber"));
            int startVerse = cursor.getInt(cursor.getColumnIndexOrThrow("FromVerseNumber"));
            int endVerse = cursor.getInt(cursor.getColumnIndexOrThrow("ToVerseNumber"));
            String date = cursor.getString(cursor.getColumnIndexOrThrow("Date"));
            String note = cursor.getString(cursor.getColumnIndexOrThrow("Note"));
            bookmark = new VerseRecord(_id, chapterNo, startVerse, endVerse, date);
            bookmark.setNote(note);
        }
        cursor.close();
        return bookmark;
    }

    /**
     * Returns every bookmark, newest _id first. An empty table gives an empty list, not null.
     */
    public ArrayList getAllBookmarks() {
        ArrayList<VerseRecord> bookmarks = new ArrayList<VerseRecord>();
        Cursor cursor = getReadableDatabase().query("QuranBookmark", null, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            int _id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            int chapterNo = cursor.getInt(cursor.getColumnIndexOrThrow("ChapterNumber"));
            int startVerse = cursor.getInt(cursor.getColumnIndexOrThrow("FromVerseNumber"));
            int endVerse = cursor.getInt(cursor.getColumnIndexOrThrow("ToVerseNumber"));
            String date = cursor.getString(cursor.getColumnIndexOrThrow("Date"));
            String note = cursor.getString(cursor.getColumnIndexOrThrow("Note"));
            VerseRecord bookmarkRecord = new VerseRecord(_id, chapterNo, startVerse, endVerse, date);
            bookmarkRecord.setNote(note);
            bookmarks.add(bookmarkRecord);
        }
        cursor.close();
        return bookmarks;
    }

    /**
     * Counts matching rows without loading them. The result is true when at least one row has this
     * chapter and verse range.
     */
    public boolean hasBookmark(int chapterNumber, int fromVerseNumber, int toVerseNumber) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "QuranBookmark", SqlClauses.buildWhereClause("ChapterNumber", "FromVerseNumber", "ToVerseNumber"), new String[]{String.valueOf(chapterNumber), String.valueOf(fromVerseNumber), String.valueOf(toVerseNumber)}) > 0;
    }

    public void deleteAll() {
        // Removes every row, with no toast or callback. The table itself stays.
        getWritableDatabase().delete("QuranBookmark", null, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE QuranBookmark (_id INTEGER PRIMARY KEY,ChapterNumber INTEGER,FromVerseNumber INTEGER,ToVerseNumber INTEGER,Date TEXT,Note TEXT)");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper's default onDowngrade throws. Delegating here means a higher stored
        // version also ends in a fresh, empty table.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Data is not migrated: the table and all its bookmarks are dropped before onCreate builds
        // the current schema.
        db.execSQL("DROP TABLE IF EXISTS QuranBookmark");
        onCreate(db);
    }

    /**
     * Each id is deleted in its own statement and the counts are summed; an id with no row adds 0.
     * Example: for ids {4, 9} with only 9 present the sum is 1, so the runnable runs and the
     * removed toast shows. An empty array sums to 0 and shows the failure toast.
     */
    public void deleteByIds(long[] ids, Runnable runnable) {
        SQLiteDatabase db = getWritableDatabase();
        int rowsAffected = 0;
        for (long id : ids) {
            rowsAffected += db.delete("QuranBookmark", "_id=?", new String[]{String.valueOf(id)});
        }
        if (rowsAffected >= 1) {
            if (runnable != null) {
                runnable.run();
            }
            Toast.makeText(this.context, ColorIds.bookmarkRemoved, 0).show();
            return;
        }
        Toast.makeText(this.context, ColorIds.bookmarkRemoveFailed, 0).show();
    }

    public void deleteBookmark(int chapterNumber, int fromVerseNumber, int toVerseNumber, Runnable onDeleted) {
        // Deletes every row with this exact triple. onDeleted runs only when at least one row was
        // removed.
        int rowsAffected = getWritableDatabase().delete("QuranBookmark", SqlClauses.buildWhereClause("ChapterNumber", "FromVerseNumber", "ToVerseNumber"), new String[]{String.valueOf(chapterNumber), String.valueOf(fromVerseNumber), String.valueOf(toVerseNumber)});
        if (rowsAffected >= 1) {
            if (onDeleted != null) {
                onDeleted.run();
            }
            Toast.makeText(this.context, ColorIds.bookmarkRemoved, 0).show();
            return;
        }
        Toast.makeText(this.context, ColorIds.bookmarkRemoveFailed, 0).show();
    }

    /**
     * Rewrites Date and Note on all rows matching the triple; the key columns are written back
     * with the same values. No row is created when none match.
     */
    public void updateBookmark(int chapterNumber, int fromVerseNumber, int toVerseNumber, String note, final VerseCallback verseCallback) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        String[] whereArgs = new String[]{String.valueOf(chapterNumber), String.valueOf(fromVerseNumber), String.valueOf(toVerseNumber)};
        String dateTime = DateUtils2.getTimestamp();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ChapterNumber", Integer.valueOf(chapterNumber));
        contentValues.put("FromVerseNumber", Integer.valueOf(fromVerseNumber));
        contentValues.put("ToVerseNumber", Integer.valueOf(toVerseNumber));
        contentValues.put("Date", dateTime);
        contentValues.put("Note", note);
        long updatedRowId = writableDatabase.update("QuranBookmark", contentValues, "ChapterNumber=? AND FromVerseNumber=? AND ToVerseNumber=?", whereArgs);
        // With no callback, the method ends after the update.
        if (updatedRowId == -1 || verseCallback == null) {
            return;
        }
        // Reads the smallest _id among the matching rows to label the record handed back. The
        // limit of "1" keeps the query to a single row.
        Cursor cursor = writableDatabase.query("QuranBookmark", new String[]{"_id"}, "ChapterNumber=? AND FromVerseNumber=? AND ToVerseNumber=?", whereArgs, null, null, "_id ASC", "1");
        // If no row matches, the record is built with id 0.
        long rowId = cursor.moveToFirst() ? cursor.getLong(0) : 0;
        cursor.close();
        VerseRecord bookmarkRecord = new VerseRecord(rowId, chapterNumber, fromVerseNumber, toVerseNumber, dateTime);
        bookmarkRecord.setNote(note);
        verseCallback.onResult(bookmarkRecord);
    }
}
