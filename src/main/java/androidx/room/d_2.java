package androidx.room;

/** Runs one of the deferred database calls taking a SQL string, selected by {@code a}. */
public final class d_2 implements Runnable {
    /**
     * 0 picks the first call. Any other value picks the second.
     */
    public final int a;
    public final QueryInterceptorDatabase b;
    public final String c;

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                // The string is passed as stored and may be null if the constructor got null.
                QueryInterceptorDatabase.o(this.b, this.c);
                return;
            default:
                QueryInterceptorDatabase.b(this.b, this.c);
                return;
        }
    }

    /**
     * The argument order (database, string, index) differs from the field order.
     */
    public d_2(QueryInterceptorDatabase queryInterceptorDatabase, String str, int i) {
        this.a = i;
        this.b = queryInterceptorDatabase;
        this.c = str;
    }
}
