/*
 * Draws the result from GameCanvas's static names, adjectives and percentage with the menu
 * canvas's shared TextWriter, each drawText call starting at the y the previous one returned. Key
 * -7 sets the game canvas back to its name screen.
 */
package Templet;

import javax.microedition.lcdui.Graphics;

/**
 * The result page drawn inside GameCanvas: both names with their adjectives and the percentage
 * that GameCanvas.Validate computed.
 */
public class DrawResultPage {

    GameCanvas GC;
    ApplicationMidlet AppMidlet;
    int screenH;
    int screenW;

    public DrawResultPage(GameCanvas g, ApplicationMidlet m) {
        GC = g;
        AppMidlet = m;
        screenH = GC.getHeight();
        screenW = GC.getWidth();
    }

    void drawResultPage(Graphics g) {
        TextWriter textWrite = AppMidlet.menuCanvas.textWrite;
        int width = screenW - 2 * TextPage.Margin;
        // Text starts below the top banner, whose visible height is its image height less
        // AdsHeightDisplacement, plus one margin.
        int y = MenuCanvas.addImg.getHeight() - MenuCanvas.AdsHeightDisplacement + TextPage.Margin;
        g.setFont(GC.ResultFont);
        g.setColor(0x19, 0x19, 0x19);
        y = textWrite.drawText(g, GameCanvas.value1 + " is " + GameCanvas.NewValue1, TextPage.Margin, y, width);
        y = textWrite.drawText(g, GameCanvas.value2 + " is " + GameCanvas.NewValue2, TextPage.Margin, y, width);
        // Adding one font height leaves a blank line between the names and the percentage.
        textWrite.drawText(g, "Match: " + GameCanvas.Percentage + " %", TextPage.Margin, y + GC.ResultFont.getHeight(), width);
    }

    protected void keyPressed(int keycode) {
        if (keycode == -7) {
            GC.CurrentScreen = GC.GScreen;
        }
    }
}
