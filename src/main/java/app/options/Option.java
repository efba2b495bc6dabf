/*
 * A named, typed key with a default value and a function that writes it into a digest; its
 * identity is the key string alone. Options uses these as map keys and calls each updater while
 * building a disk cache key.
 */
package app.options;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {

    /**
     * Ignores every input, so options built by of() add nothing to a cache key.
     */
    public static final Updater<Object> EMPTY_UPDATER= new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };

    public final T value;

    public final String key;

    public final Updater<T> updater;

    /**
     * Encoded key bytes are filled in lazily by Options.updateDiskCacheKey. If two threads race, the key
     * is at most encoded twice.
     */
    public volatile byte[] keyBytes;

    public Option(String key, T value, Updater<T> updater) {
        if (TextUtils.isEmpty(key)) {
            // TextUtils.isEmpty is true for both null and "", so both are rejected.
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public String toString() {
        return "Option{key='" + key + '\'' + '}';
    }

    /**
     * Takes the value first and the key second, the reverse of the constructor.
     */
    public static Option of(Object value, String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        // The default value and the updater are not compared, so two options with equal keys are
        // interchangeable as map keys.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
   }
}
