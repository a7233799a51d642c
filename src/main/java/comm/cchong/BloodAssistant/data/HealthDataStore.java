/*
 * Rows go in through insertItem and come back through one private query helper, which maps each
 * cursor row to a DataRecord. Reads are by day, by type, or the newest of a type on a day. Days
 * and times are stored as text, so their order as strings depends on fixed-width formats such as
 * the yyyy-MM-dd and HH:mm:ss that CoinGainChecker writes.
 */
package comm.cchong.BloodAssistant.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import comm.cchong.DataRecorder.record.DataRecord;

/**
 * The records of measures and trainings on the device: one row a record, with its type, day, time, value and extra.
 */
public class HealthDataStore extends SQLiteOpenHelper {

    private static final String TABLE = "records";
    /**
     * The order matters: query reads the columns by position, 0 to 4, in this order.
     */
    private static final String COLUMNS = "type, day, time, value, extra";

    public HealthDataStore(Context context) {
        super(context, "health_data.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, day TEXT, time TEXT, value TEXT, extra TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertItem(String type, String day, String time, String value, String extra) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("day", day);
        values.put("time", time);
        values.put("value", value);
        values.put("extra", extra);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * The last record of the type on the day, or an empty record.
     */
    public DataRecord getTijianItemByDay(String day, String type) {
        // Newest first by _id, with limit "1", so when a type has two rows on a day the later
        // insert wins.
        ArrayList<DataRecord> items = query("type = ? AND day = ?", new String[]{type, day}, "_id DESC", "1");
        // An empty DataRecord rather than null, so callers such as hasGainCoinToday can read its
        // value directly.
        return items.isEmpty() ? new DataRecord() : items.get(0);
    }

    /**
     * All records of the day, in the order they were taken.
     */
    public ArrayList<DataRecord> getItemsByDay(String day) {
        return query("day = ?", new String[]{day}, "_id", null);
    }

    /**
     * All records of the type, oldest first.
     */
    public ArrayList<DataRecord> getItemsByType(String type) {
        // Sorting the day and then the time as text follows time order for zero-padded formats;
        // _id breaks ties within the same second.
        return query("type = ?", new String[]{type}, "day, time, _id", null);
    }

    private ArrayList<DataRecord> query(String where, String[] args, String order, String limit) {
        ArrayList<DataRecord> items = new ArrayList<DataRecord>();
        // Splitting on ", " turns COLUMNS into the five column names.
        Cursor c = getReadableDatabase().query(TABLE, COLUMNS.split(", "), where, args, null, null, order, limit);
        try {
            while (c.moveToNext()) {
                DataRecord r = new DataRecord();
                r.type = c.getString(0);
                r.day = c.getString(1);
                r.time = c.getString(2);
                r.value = c.getString(3);
                r.extra = c.getString(4);
                items.add(r);
            }
        } finally {
            // Closed in finally, so the cursor is released even if a read throws.
            c.close();
        }
        return items;
    }
}
