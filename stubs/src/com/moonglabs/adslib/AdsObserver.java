/*
 * Stand-in for the ads library, an ad service that is not available here. Only what the project
 * calls; see README.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AdsObserver {

    /** Element 0 is the banner Image, element 1 its link. */
    void adsReceived(Vector ad);

    void adsReceivedError(int errorCode);
}
