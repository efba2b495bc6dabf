package app.collage;

import xa.e_2;

/**
 * Passed for every sticker load. It declares nothing of its own, so only what e_2 supplies
 * applies.
 */
public final class StickerLoadCallback implements e_2 {
}
