/*
 * Holds one page's text and draws it word-wrapped with MenuCanvas's shared TextWriter, starting
 * just below the top banner, then the shared back image in the bottom-right corner. Key -7, or a
 * touch released inside that corner, sets MenuCanvas back to its main menu screen.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A page of text drawn inside MenuCanvas between the two banners, with the back image in the
 * bottom-right corner. Help, About and Disclaimer differ only in their text.
 */
public class TextPage {

    public MenuCanvas MC;
    int screenH;
    int screenW;
    String text;
    /**
     * Also the left inset and gap below the banner that DrawResultPage uses.
     */
    static int Margin = 10;
    static Font TextFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

    public TextPage(MenuCanvas m, String t) {
        MC = m;
        text = t;
        screenH = MC.getHeight();
        screenW = MC.getWidth();
    }

    /**
     * Re-reads only the canvas size, so draw and the corner test follow a size change.
     */
    void loadImage() {
        screenH = MC.getHeight();
        screenW = MC.getWidth();
    }

    void draw(Graphics g) {
        g.setColor(0, 0, 0);
        g.setFont(TextFont);
        MC.textWrite.drawText(g, text, Margin, MenuCanvas.addImg.getHeight() - MenuCanvas.AdsHeightDisplacement + Margin, screenW - 2 * Margin);
        // Placing the image's top-left at screen size minus its own size puts it flush in the
        // bottom-right corner, the same rectangle the release test checks.
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    protected void keyPressed(int keycode) {
        if (keycode == -7) {
            MC.Currentscreen = MC.MScreen;
        }
    }

    /**
     * Presses do nothing; only the release acts.
     */
    protected void pointerPressed(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
        // Strict comparisons exclude the pixel row and column on the image's top and left edges.
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }
    }

    protected void pointerDragged(int x, int y) {
    }
}
