package androidx.sqlite.db.framework;

import cursor.CursorCallback;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/** Cursor factory that forwards to one of the database's cursor builders, selected by {@code type}. */
public final class ForwardingCursorFactory implements SQLiteDatabase.CursorFactory {
    /**
     * Chooses how target is cast in newCursor: 0 as a SupportSQLiteQuery, any other value as a
     * CursorCallback.
     */
    public final int type;
    /**
     * Must match type. A mismatched object throws ClassCastException only when the database asks for
     * a cursor, not at construction.
     */
    public final Object target;

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // Only 0 is tested, so every other type, negative ones included, casts target as a
        // CursorCallback.
        switch (this.type) {
            case 0:
                // All four framework arguments are forwarded unchanged along with target, so the
                // builder can build the cursor from the driver and the query.
                return FrameworkSQLiteDatabase.b((SupportSQLiteQuery) this.target, db, driver, editTable, query);
            default:
                return FrameworkSQLiteDatabase.c((CursorCallback) this.target, db, driver, editTable, query);
        }
    }

    /**
     * The target comes first and the index last. The pairing of object and index is not checked
     * here.
     */
    public ForwardingCursorFactory(Object target, int type) {
        // Unlike the runnables, this takes only the target and the type.
        this.type = type;
        this.target = target;
    }
}
