package internal;

/** The record kept for one event flag. */
public class EventRecord {
}
