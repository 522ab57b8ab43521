package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws text word-wrapped within a width, line under line, in the Graphics' current font.
 */
public class TextWriter {

    /**
     * Breaks at the last space that fits, or inside a word wider than the width, and at each
     * newline. Returns the y below the last line.
     */
    public int drawText(Graphics g, String text, int x, int y, int width) {
        Font font = g.getFont();
        int start = 0;
        while (start < text.length()) {
            int end = start;
            int lastSpace = -1;
            while (end < text.length() && text.charAt(end) != '\n'
                    && font.substringWidth(text, start, end - start + 1) <= width) {
                if (text.charAt(end) == ' ') {
                    lastSpace = end;
                }
                end++;
            }
            if (end < text.length() && text.charAt(end) != '\n') {
                if (lastSpace > start) {
                    end = lastSpace;
                } else if (end == start) {
                    end++;
                }
            }
            g.drawString(text.substring(start, end), x, y, Graphics.LEFT | Graphics.TOP);
            y += font.getHeight();
            start = end;
            if (start < text.length() && (text.charAt(start) == ' ' || text.charAt(start) == '\n')) {
                start++;
            }
        }
        return y;
    }
}
