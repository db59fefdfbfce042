package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

/** Runs one of the deferred query calls with its program, selected by {@code type}. */
public final class DatabaseQueryCallRunnable implements Runnable {
    /**
     * 0 picks the first query call. Any other value picks the second.
     */
    public final int type;
    public final QueryInterceptorDatabase db;
    /**
     * Passed as the last argument to either call, after the query. It may be null if the
     * constructor got null.
     */
    public final QueryInterceptorProgram program;
    /**
     * Stored as given. Both calls receive it second, after the database.
     */
    public final SupportSQLiteQuery query;

    @Override
    public final void run() {
        // Only 0 is tested, so negative and large values both take the second call.
        switch (this.type) {
            case 0:
                // Both cases take the same three objects in the same order; only the target method
                // differs.
                QueryInterceptorDatabase.s(this.db, this.query, this.program);
                return;
            default:
                QueryInterceptorDatabase.t(this.db, this.query, this.program);
                return;
        }
    }

    /**
     * The argument order (database, query, program, index) puts the index last, so callers must
     * match it.
     */
    public DatabaseQueryCallRunnable(QueryInterceptorDatabase db, SupportSQLiteQuery query, QueryInterceptorProgram program, int type) {
        this.type = type;
        this.db = db;
        this.query = query;
        this.program = program;
    }
}
