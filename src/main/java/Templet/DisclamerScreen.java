/*
 * Supplies the disclaimer text for a TextPage, which word-wraps it and handles going back.
 */
package Templet;

public class DisclamerScreen extends TextPage {

    public DisclamerScreen(MenuCanvas m) {
        super(m, "This game is for fun only. The result is worked out from the letters of the names "
                + "and says nothing real about any person or couple.");
    }
}
