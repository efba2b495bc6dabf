package internal;

/** A listener known by a name. */
public interface NamedListener {
    String getName();
}
