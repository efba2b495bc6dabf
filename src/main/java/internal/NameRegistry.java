package internal;

import java.util.ArrayList;

/** Names registered so far. */
public class NameRegistry {
    public final Registry registry = new Registry();

    public static class Registry {
        public final ArrayList<String> names = new ArrayList<>();

        public void register(String name) {
            names.add(name);
        }
    }
}
