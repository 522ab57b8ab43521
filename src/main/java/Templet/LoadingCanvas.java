/*
 * Shows a Loading message while run, started on its own thread by the MIDlet, scales the
 * background, back button and banner images into static fields that other screens read. It then
 * asks the MIDlet for the main menu. Scaling reads every source pixel once with getRGB and fills
 * each target pixel from the source pixel at the same proportional position.
 */
package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The first screen. It loads the images every canvas shares, at the sizes MenuCanvas.sizeChanged
 * uses, and then shows the main menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {

    static Image background, back, HomeaddImg;
    ApplicationMidlet AppMidlet;

    public LoadingCanvas(ApplicationMidlet m) {
        // Full screen mode makes getWidth and getHeight in run cover the whole display, so the
        // background is scaled to fill it.
        this.setFullScreenMode(true);
        AppMidlet = m;
    }

    public void run() {
        int screenW = getWidth();
        int screenH = getHeight();
        try {
            background = scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            // At a width of 320 the back image becomes (int) (320 × 0.2083…) = 66 pixels wide.
            back = scaleImage(Image.createImage("/res/back.png"), (int) (screenW * 0.20833333333333337), (int) (screenH * 0.075));
            HomeaddImg = scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        AppMidlet.StartMenuScreen();
    }

    protected void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0, 0, 0);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }

    /**
     * Nearest-pixel scaling that keeps the alpha channel.
     */
    static Image scaleImage(Image src, int width, int height) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcPixels = new int[srcW * srcH];
        src.getRGB(srcPixels, 0, srcW, 0, 0, srcW, srcH);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Integer division picks the source row: scaling 100 rows down to 50, target row 7
            // reads source row 7 × 100 / 50 = 14.
            int srcRow = (y * srcH / height) * srcW;
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = srcPixels[srcRow + x * srcW / width];
            }
        }
        // Passing true keeps the alpha of each copied pixel.
        return Image.createRGBImage(pixels, width, height, true);
    }
}
