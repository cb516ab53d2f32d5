/*
 * Rewrites each row of the given table so its imageItemList column holds a JSON list built from
 * the JSON string list in imgUrls. Rows are read by cursor, the first URL is wrapped in an
 * ImageUrlItem, and the row is updated by its id. When dispatch reports isSupported, the whole
 * migration is skipped.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.bx.repository.model.recommend.ImageUrlItem;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velvatra.avenger.base.PatchDispatcher;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ImageListMigration {
    public static void migrateImageUrlsToItemList(SupportSQLiteDatabase database, String tableName) {
        if (PatchDispatcher.dispatch(new Object[]{database, tableName}, null, true, 5301, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(88269);
        // Only the imgUrls and id columns are read. The cursor is closed in the finally block even
        // if an update throws.
        Cursor cursor = database.query("SELECT * FROM " + tableName);
        try {
        if (cursor.moveToFirst()) {
            do {
                String imageUrlsJson = cursor.getString(cursor.getColumnIndex("imgUrls"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                List list = null;
                try {
                    list = (List) new Gson().fromJson(imageUrlsJson, new TypeToken<List<String>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                ContentValues contentValues = new ContentValues();
                ArrayList arrayList = new ArrayList();
                // Only the first URL is kept: ["a","b"] becomes a one-item list with imageUrl "a"
                // and an empty themeColor. A null, empty or malformed imgUrls value leaves list
                // null or empty, so an empty JSON array is written.
                if (!(list == null || list.isEmpty())) {
                    ImageUrlItem imageUrlItem = new ImageUrlItem();
                    imageUrlItem.imageUrl = (String) list.get(0);
                    imageUrlItem.themeColor = "";
                    arrayList.add(imageUrlItem);
                }
                contentValues.put("imageItemList", new Gson().toJson(arrayList));
                // Conflict algorithm 0 is CONFLICT_NONE; the where clause matches the id read from
                // this same row.
                database.update(tableName, 0, contentValues, "id = ?", new String[]{id});
            } while (cursor.moveToNext());
        }
        } finally {
            cursor.close();
        }
        AppMethodBeat.o(88269);
    }
}
