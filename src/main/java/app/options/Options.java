/*
 * Maps options to values and serves as a Glide Key. Equality, hashing and the disk cache digest
 * all come from the map contents.
 */
package app.options;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        for (int i = 0; i < values.size(); i++) {
            Option option = (Option) values.keyAt(i);
            Object value = values.valueAt(i);

            Option.Updater updater = option.updater;
            // The key is encoded once with Key.CHARSET and cached on the option for later digests.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CHARSET);
            }
            updater.update(option.keyBytes, value, md);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // The containsKey check lets a value stored as null come back as null; only an absent
        // option falls back to its default.
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return  values.hashCode();
    }
}
