package androidx.room;

/** Runs one of the deferred database calls taking a SQL string, selected by {@code type}. */
public final class DatabaseSqlCallRunnable implements Runnable {
    /**
     * 0 picks the first call. Any other value picks the second.
     */
    public final int type;
    public final QueryInterceptorDatabase db;
    /**
     * Both calls receive this string unchanged. It is not checked here.
     */
    public final String sql;

    @Override
    public final void run() {
        // Any non-zero type, negative ones included, takes the second call.
        switch (this.type) {
            case 0:
                // The string is passed as stored and may be null if the constructor got null.
                QueryInterceptorDatabase.o(this.db, this.sql);
                return;
            default:
                QueryInterceptorDatabase.b(this.db, this.sql);
                return;
        }
    }

    /**
     * The argument order (database, string, index) differs from the field order.
     */
    public DatabaseSqlCallRunnable(QueryInterceptorDatabase db, String sql, int type) {
        this.type = type;
        this.db = db;
        this.sql = sql;
    }
}
