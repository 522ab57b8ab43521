package Templet;

import java.util.TimerTask;

/**
 * Timer task of the game canvas: each run repaints it, which scrolls names wider than their row.
 */
public class AnimationGame extends TimerTask {

    GameCanvas GC;

    public AnimationGame(GameCanvas g) {
        GC = g;
    }

    public void run() {
        GC.mypaint();
    }
}
