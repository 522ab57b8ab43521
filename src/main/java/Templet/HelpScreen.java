/*
 * Supplies the help text for a TextPage; each newline makes TextWriter start that instruction on a
 * new line.
 */
package Templet;

public class HelpScreen extends TextPage {

    public HelpScreen(MenuCanvas m) {
        super(m, "Choose Start and pick the couple: BOY & BOY, BOY & GIRL or GIRL & GIRL.\n"
                + "Enter Your Name and Companion Name, then choose Result to see how well the two names match.\n"
                + "Right soft key: back.");
    }
}
