package Templet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the loading screen on its first start, then hands over to the one menu
 * canvas and the one game canvas.
 */
public class ApplicationMidlet extends MIDlet {

    LoadingCanvas loadingCanvas;
    MenuCanvas menuCanvas;
    GameCanvas gameCanvas;

    public void startApp() {
        if (loadingCanvas == null) {
            loadingCanvas = new LoadingCanvas(this);
            Display.getDisplay(this).setCurrent(loadingCanvas);
            new Thread(loadingCanvas).start();
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        if (menuCanvas != null) {
            menuCanvas.endTimer();
        }
        if (gameCanvas != null) {
            gameCanvas.endTimer();
        }
    }

    public void StartMenuScreen() {
        if (menuCanvas == null) {
            menuCanvas = new MenuCanvas(this);
        }
        menuCanvas.Currentscreen = menuCanvas.MScreen;
        Display.getDisplay(this).setCurrent(menuCanvas);
    }

    public void StartGameScreen() {
        // GameCanvas starts a timer, so only one is ever made.
        if (gameCanvas == null) {
            gameCanvas = new GameCanvas(this);
        }
        Display.getDisplay(this).setCurrent(gameCanvas);
    }
}
