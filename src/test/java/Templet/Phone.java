/*
 * Static midlet and platformRequests persist across all tests in the JVM, so each test starts from
 * the menu of one running MIDlet. waitFor polls a condition every 20 ms and fails after ten
 * seconds; menu resets the selection to row 1 before showing the menu, and couplePage reads the
 * MOPage field by reflection.
 */
package Templet;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import static org.junit.Assert.assertTrue;

/**
 * Starts the real ApplicationMidlet in headless MicroEmulator once (again after a test ended it),
 * records the URLs the device was asked to open, and brings the main menu back before each test.
 */
public abstract class Phone {

    static ApplicationMidlet midlet;
    static final Vector<String> platformRequests = new Vector<String>();

    @Before
    public void showMenu() {
        if (midlet == null) {
            // Registered once, before the first launch; every message text the emulator reports is
            // kept so waitForRequest can find a link.
            Message.addListener((level, title, text, t) -> platformRequests.add(text));
        }
        // Relaunches when a test ended the MIDlet, because the emulator then reports a different
        // current MIDlet.
        if (midlet == null || MIDletBridge.getCurrentMIDlet() != midlet) {
            Headless.main(new String[] {"--appclassloader", "system", "Templet.ApplicationMidlet"});
            midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
            waitFor(() -> current() instanceof MenuCanvas);
        }
        menu();
    }

    static MenuCanvas menu() {
        // Setting row 1 before showing gives every test the same starting selection.
        midlet.menuCanvas.selectedMenu = 1;
        midlet.StartMenuScreen();
        waitFor(() -> current() == midlet.menuCanvas);
        return midlet.menuCanvas;
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void waitForRequest(String url) {
        waitFor(() -> {
            for (String text : platformRequests) {
                // endsWith, since the recorded text may carry words before the link.
                if (text.endsWith(url)) {
                    return true;
                }
            }
            return false;
        });
        // Cleared after a match so the next wait needs a new request.
        platformRequests.clear();
    }

    static ModeSelectionPage couplePage() {
        try {
            java.lang.reflect.Field f = MenuCanvas.class.getDeclaredField("MOPage");
            // Access checks are turned off so the field can be read whatever its access modifier.
            f.setAccessible(true);
            return (ModeSelectionPage) f.get(midlet.menuCanvas);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
