package ir.rallevan.kiyapakhshalborz.myClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: it keeps the registered user.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {

    public MyDatabaseHelper(Context context) {
        // Version 1, and onUpgrade does nothing, so raising the version keeps the old table
        // unchanged.
        super(context, "shop.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id has no key or uniqueness; Register keeps the table at one row.
        db.execSQL("CREATE TABLE user (id TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Whether a registered user is stored. */
    public boolean HaveRegister() {
        Cursor c = getReadableDatabase().rawQuery("SELECT id FROM user", null);
        // True when any row exists, whatever its id.
        boolean have = c.moveToFirst();
        c.close();
        return have;
    }

    /** The registered user's id, or "0" when none is stored. */
    public String GetId() {
        Cursor c = getReadableDatabase().rawQuery("SELECT id FROM user", null);
        String id = c.moveToFirst() ? c.getString(0) : "0";
        c.close();
        return id;
    }

    /** Stores id as the registered user, in place of any earlier one. */
    public void Register(String id) {
        SQLiteDatabase db = getWritableDatabase();
        // All rows are deleted before the insert, so exactly one id remains.
        db.delete("user", null, null);
        ContentValues values = new ContentValues();
        values.put("id", id);
        db.insert("user", null, values);
    }
}
