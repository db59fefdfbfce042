package androidx.room;

/** Runs one of the deferred statement calls, selected by {@code type}. */
public final class StatementCallRunnable implements Runnable {
    /**
     * 0 to 3 pick fixed statement calls. Any other value, negative ones included, reaches the last
     * call.
     */
    public final int type;
    /**
     * Passed unchanged to every call. It is not checked for null here.
     */
    public final QueryInterceptorStatement statement;

    @Override
    public final void run() {
        // Only 0 to 3 are matched. Any other value reaches the last call.
        switch (this.type) {
            case 0:
                // Only the statement is passed, so each call reads its state when run() executes,
                // not when this runnable was built.
                QueryInterceptorStatement.c(this.statement);
                return;
            case 1:
                QueryInterceptorStatement.e(this.statement);
                return;
            case 2:
                QueryInterceptorStatement.b(this.statement);
                return;
            case 3:
                QueryInterceptorStatement.d(this.statement);
                return;
            // Catch-all: an index outside 0 to 3 does not fail; it runs this call.
            default:
                QueryInterceptorStatement.f(this.statement);
                return;
        }
    }

    /**
     * Both values are stored as given, so a bad type or statement shows up only in run().
     */
    public StatementCallRunnable(QueryInterceptorStatement statement, int type) {
        this.type = type;
        this.statement = statement;
    }
}
