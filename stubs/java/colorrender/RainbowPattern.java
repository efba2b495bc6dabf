package colorrender;

/**
 * Stand-in for the colour-wheel picker library's renderer type (no registry serves the library):
 * draws the wheel's colour circles on the canvas of its settings. The project's app/drawing
 * patterns implement it through app.drawing.BasePattern, whose settings and circles the wheel
 * view (colordialog.ColorWheelView) fills and reads.
 */
public interface RainbowPattern {
    void draw();
}
