/*
 * Wraps a database and an integer code in a Runnable. When it runs, it calls one of six static
 * QueryInterceptorDatabase methods on that database, chosen by the code. Both fields are fixed at
 * construction.
 */
package androidx.room;

/** Runs one of the deferred database calls, selected by {@code type}. */
public final class DatabaseCallRunnable implements Runnable {
    public final int type;
    public final QueryInterceptorDatabase db;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                QueryInterceptorDatabase.c(this.db);
                return;
            case 1:
                QueryInterceptorDatabase.r(this.db);
                return;
            case 2:
                QueryInterceptorDatabase.f(this.db);
                return;
            case 3:
                QueryInterceptorDatabase.d(this.db);
                return;
            case 4:
                QueryInterceptorDatabase.g(this.db);
                return;
            // Every value other than 0–4 ends here, including negatives and codes above 4, so m is
            // also what an unrecognised code runs.
            default:
                QueryInterceptorDatabase.m(this.db);
                return;
        }
    }

    public DatabaseCallRunnable(QueryInterceptorDatabase db, int type) {
        this.type = type;
        this.db = db;
    }
}
