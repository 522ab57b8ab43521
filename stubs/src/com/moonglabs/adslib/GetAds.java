/*
 * Stand-in for the ads library, an ad service that is not available here. There is no ad
 * server, so every request ends in adsReceivedError and the caller shows its default banner.
 */
package src.com.moonglabs.adslib;

import javax.microedition.midlet.MIDlet;

public class GetAds implements Runnable {

    public static final int NO_AD_SERVER = 1;
    private final AdsObserver observer;

    public GetAds(MIDlet midlet, String appId, int width, int height, AdsObserver observer, String category, String testMode) {
        this.observer = observer;
    }

    public void getAdsBannerInThread() {
        new Thread(this).start();
    }

    public void run() {
        observer.adsReceivedError(NO_AD_SERVER);
    }
}
