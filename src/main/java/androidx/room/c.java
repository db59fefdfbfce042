package androidx.room;

/** Runs one of the deferred database calls, selected by {@code a}. */
public final class c implements Runnable {
    /**
     * Selects which call run() makes. Values 0 to 4 pick a fixed call, and every other value,
     * negative ones included, falls to the last call.
     */
    public final int a;
    public final QueryInterceptorDatabase b;

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                // Each case passes only the stored database, so the call sees its state when run()
                // executes, not when this runnable was built.
                QueryInterceptorDatabase.c(this.b);
                return;
            case 1:
                QueryInterceptorDatabase.r(this.b);
                return;
            case 2:
                QueryInterceptorDatabase.f(this.b);
                return;
            case 3:
                QueryInterceptorDatabase.d(this.b);
                return;
            case 4:
                QueryInterceptorDatabase.g(this.b);
                return;
            // Catch-all: an index outside 0 to 4 does not fail; it runs this call.
            default:
                QueryInterceptorDatabase.m(this.b);
                return;
        }
    }

    public c(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.a = i;
        this.b = queryInterceptorDatabase;
    }
}
