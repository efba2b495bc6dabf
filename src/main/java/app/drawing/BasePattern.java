/*
 * Base for drawn patterns: shapes is reused between draws, and params must be set before draw.
 */
package app.drawing;

import java.util.ArrayList;

import colorrender.RainbowPattern;

public abstract class BasePattern implements RainbowPattern {
    public ArrayList shapes = new ArrayList<>();

    public PatternConfig params;

}
