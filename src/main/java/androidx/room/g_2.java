package androidx.room;

/** Runs one of the deferred statement calls, selected by {@code a}. */
public final class g_2 implements Runnable {
    /**
     * 0 to 3 pick fixed statement calls. Any other value, negative ones included, reaches the last
     * call.
     */
    public final int a;
    public final QueryInterceptorStatement b;

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                // Only the statement is passed, so each call reads its state when run() executes,
                // not when this runnable was built.
                QueryInterceptorStatement.c(this.b);
                return;
            case 1:
                QueryInterceptorStatement.e(this.b);
                return;
            case 2:
                QueryInterceptorStatement.b(this.b);
                return;
            case 3:
                QueryInterceptorStatement.d(this.b);
                return;
            // Catch-all: an index outside 0 to 3 does not fail; it runs this call.
            default:
                QueryInterceptorStatement.f(this.b);
                return;
        }
    }

    public g_2(QueryInterceptorStatement queryInterceptorStatement, int i) {
        this.a = i;
        this.b = queryInterceptorStatement;
    }
}
