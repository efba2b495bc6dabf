package internal;

/** Reports an error with its message to a target. */
public interface ErrorReporter {
    void report(ReportTarget target, String message, Throwable error);
}
