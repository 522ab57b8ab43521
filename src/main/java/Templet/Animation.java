package Templet;

import java.util.TimerTask;

/**
 * Timer task of the menu canvas: each run repaints it.
 */
public class Animation extends TimerTask {

    MenuCanvas MC;

    public Animation(MenuCanvas m) {
        MC = m;
    }

    public void run() {
        MC.mypaint();
    }
}
