package internal;

/** Holds whether a result has been seen. */
public class StatusHolder {
    public boolean flagged;
}
