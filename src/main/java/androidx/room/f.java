package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

/** Runs one of the deferred query calls with its program, selected by {@code a}. */
public final class f implements Runnable {
    /**
     * 0 picks the first query call. Any other value picks the second.
     */
    public final int a;
    public final QueryInterceptorDatabase b;
    /**
     * Passed as the last argument to either call, after the query. It may be null if the
     * constructor got null.
     */
    public final QueryInterceptorProgram d;
    public final SupportSQLiteQuery c;

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                // Both cases take the same three objects in the same order; only the target method
                // differs.
                QueryInterceptorDatabase.s(this.b, this.c, this.d);
                return;
            default:
                QueryInterceptorDatabase.t(this.b, this.c, this.d);
                return;
        }
    }

    /**
     * The argument order (database, query, program, index) puts the index last, so callers must
     * match it.
     */
    public f(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int i) {
        this.a = i;
        this.b = queryInterceptorDatabase;
        this.c = supportSQLiteQuery;
        this.d = queryInterceptorProgram;
    }
}
