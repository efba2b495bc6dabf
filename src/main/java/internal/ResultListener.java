package internal;

/** Told of a result, or of an error to report or to ignore. */
public interface ResultListener {
    void onResult(Object result);

    void reportError(Object reporter);

    void ignoreError(Throwable error);
}
