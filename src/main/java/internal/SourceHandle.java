package internal;

/** A handle on the source of events. */
public class SourceHandle {
}
