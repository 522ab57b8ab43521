/*
 * Checks the main menu of the running MIDlet: the default banner after start, key navigation that
 * wraps through rows 0 to 6, touch that selects on press and acts on release, the three text
 * pages, TextWriter line breaking, relayout after a size change, and the exit ad ending the
 * MIDlet.
 */
package Templet;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.*;

public class MenuTest extends Phone {

    @Test
    public void startShowsMenuWithDefaultBanner() {
        MenuCanvas menu = (MenuCanvas) current();
        assertEquals(menu.MScreen, menu.Currentscreen);
        // Start selects row 1; the banner is scaled to the full width and 50 high, and both links
        // hold the same default address.
        assertEquals(1, menu.selectedMenu);
        assertEquals(menu.getWidth(), MenuCanvas.addImg.getWidth());
        assertEquals(50, MenuCanvas.addImg.getHeight());
        assertEquals("http://www.adpublisher.example/", MenuCanvas.addURL);
        assertEquals("http://www.adpublisher.example/", MenuCanvas.addURL1);
    }

    @Test
    public void keysWrapThroughBothBannersAndFireActs() {
        MenuCanvas menu = midlet.menuCanvas;
        // From row 1, -1 goes to 0 and then wraps to 6; -2 wraps back to 0, two more steps reach
        // row 2, and -5 opens the disclaimer.
        menu.keyPressed(-1);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(-1);
        assertEquals(6, menu.selectedMenu);
        menu.keyPressed(-2);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(menu.DScreen, menu.Currentscreen);
    }

    @Test
    public void touchPressSelectsAndReleaseActs() {
        MenuCanvas menu = midlet.menuCanvas;
        // One pixel inside the row three steps below the first, which selects index 4, the About
        // page.
        int aboutY = menu.StartPosYMenuItem + 3 * (menu.OneMenuHight + MenuCanvas.MenuGap) + 1;
        menu.pointerPressed(10, aboutY);
        assertEquals(4, menu.selectedMenu);
        assertEquals(menu.MScreen, menu.Currentscreen);
        menu.pointerReleased(10, aboutY);
        assertEquals(menu.AScreen, menu.Currentscreen);
    }

    @Test
    public void pagesOpenByKeyAndTouchAndGoBack() {
        MenuCanvas menu = midlet.menuCanvas;
        // Indexes 2, 3 and 4 open these pages in order; -6 does nothing on a page and -7 returns
        // to the menu.
        int[] screens = {menu.DScreen, menu.HScreen, menu.AScreen};
        int w = menu.screenW, h = menu.screenH;
        for (int i = 0; i < 3; i++) {
            menu.selectedMenu = i + 2;
            menu.keyPressed(-5);
            assertEquals(screens[i], menu.Currentscreen);
            menu.keyPressed(-6);
            assertEquals(screens[i], menu.Currentscreen);
            menu.keyPressed(-7);
            assertEquals(menu.MScreen, menu.Currentscreen);

            int y = menu.StartPosYMenuItem + (i + 1) * (menu.OneMenuHight + MenuCanvas.MenuGap) + 1;
            menu.pointerPressed(10, y);
            menu.pointerReleased(10, y);
            assertEquals(screens[i], menu.Currentscreen);
            // A release at the bottom centre misses the back image; only the bottom-right corner
            // returns.
            menu.pointerReleased(w / 2, h - 1);
            assertEquals(screens[i], menu.Currentscreen);
            menu.pointerReleased(w - 1, h - 1);
            assertEquals(menu.MScreen, menu.Currentscreen);
        }
    }

    @Test
    public void pageTextWrapsWithinTheWidth() {
        javax.microedition.lcdui.Graphics g = Image.createImage(100, 100).getGraphics();
        int line = g.getFont().getHeight();
        TextWriter writer = midlet.menuCanvas.textWrite;
        assertEquals(line, writer.drawText(g, "ab", 0, 0, 100));
        assertEquals(2 * line, writer.drawText(g, "ab\ncd", 0, 0, 100));
        int word = g.getFont().stringWidth("abcdef");
        // At one word's width plus a pixel, the text breaks at the space into two lines.
        assertEquals(2 * line, writer.drawText(g, "abcdef abcdef", 0, 0, word + 1));
        // At exactly one word's width, the unbroken text breaks inside the word into two lines.
        assertEquals(2 * line, writer.drawText(g, "abcdefabcdef", 0, 0, word));
    }

    @Test
    public void sizeChangeLaysOutMenuAndCouplePageAgain() {
        MenuCanvas menu = midlet.menuCanvas;
        int w = menu.getWidth(), h = menu.getHeight();
        try {
            menu.sizeChanged(320, 480);
            // At 320×480 a row is 480 × 0.125 = 60 high, and five rows with four gaps of 5 are
            // centred: 240 − 320 / 2 = 80.
            assertEquals(60, menu.OneMenuHight);
            assertEquals(186, menu.MenuImage[0].getWidth());
            assertEquals(240 - (60 * 5 + 5 * 4) / 2, menu.StartPosYMenuItem);
            assertEquals(320, LoadingCanvas.background.getWidth());
            assertEquals(480, LoadingCanvas.background.getHeight());
            // The back image is rescaled too: (int) (320 × 0.2083…) = 66.
            assertEquals(66, LoadingCanvas.back.getWidth());
            ModeSelectionPage couples = couplePage();
            // The couple page is laid out again, its items starting at half the new width.
            assertEquals(160, couples.StartPosXMenuItem);
            assertEquals(480, couples.screenH);
            // Releases just above the first row and at the top of a sixth row position select
            // nothing and open nothing.
            for (int y : new int[] {menu.StartPosYMenuItem - 1, menu.StartPosYMenuItem + 5 * (menu.OneMenuHight + MenuCanvas.MenuGap)}) {
                menu.pointerPressed(160, y);
                menu.pointerReleased(160, y);
                assertEquals(menu.MScreen, menu.Currentscreen);
                assertNotEquals(6, menu.selectedMenu);
            }
        } finally {
            // Restores the real size so later tests see the original layout.
            menu.sizeChanged(w, h);
        }
        // Back at the real height, a row is again an eighth of it.
        assertEquals((int) (h * 0.125), menu.OneMenuHight);
    }

    @Test
    public void exitShowsWrapperAdWhoseExitEndsTheMidlet() {
        MenuCanvas menu = midlet.menuCanvas;
        // Index 5 shows the WrapperAd, which holds the same banner image; its Exit command ends
        // the MIDlet, so the emulator no longer reports it as current.
        menu.selectedMenu = 5;
        menu.keyPressed(-5);
        WrapperAd ad = (WrapperAd) current();
        assertSame(MenuCanvas.addImg, ((javax.microedition.lcdui.ImageItem) ad.get(0)).getImage());
        ad.commandAction(ad.cmdExit, ad);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
