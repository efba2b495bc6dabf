package app.ads.load;

import e2.h_2;

/**
 * Gives load() its own callback type. It adds nothing to h_2.
 */
public abstract class LoadCallback extends h_2 {
}
