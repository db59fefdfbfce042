package androidx.sqlite.db.framework;

import cursor.CursorCallback;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/** Cursor factory that forwards to one of the database's cursor builders, selected by {@code a}. */
public final class a_2 implements SQLiteDatabase.CursorFactory {
    /**
     * Chooses how b is cast in newCursor: 0 as a SupportSQLiteQuery, any other value as a
     * CursorCallback.
     */
    public final int a;
    /**
     * Must match a. A mismatched object throws ClassCastException only when the database asks for
     * a cursor, not at construction.
     */
    public final Object b;

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        switch (this.a) {
            case 0:
                // All four framework arguments are forwarded unchanged along with b, so the
                // builder can build the cursor from the driver and the query.
                return FrameworkSQLiteDatabase.b((SupportSQLiteQuery) this.b, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
            default:
                return FrameworkSQLiteDatabase.c((CursorCallback) this.b, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }

    /**
     * The target comes first and the index last. The pairing of object and index is not checked
     * here.
     */
    public a_2(Object target, int i) {
        this.a = i;
        this.b = target;
    }
}
