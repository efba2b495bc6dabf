package app.drawing;

import java.util.ArrayList;

/**
 * shapes persists across draws. Entries are updated in place by index and appended only past the
 * current size.
 */
public abstract class BasePattern implements PatternRenderer {
    public ArrayList shapes = new ArrayList<>();

    public PatternConfig params;

}
