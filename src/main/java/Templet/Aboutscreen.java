/*
 * Supplies the About page text; TextPage does the drawing, keys and touch.
 */
package Templet;

public class Aboutscreen extends TextPage {

    public Aboutscreen(MenuCanvas m) {
        super(m, "Templet\nVersion 1.0\n"
                + "A name match game for two names.");
    }
}
