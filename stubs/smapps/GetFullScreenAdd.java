/*
 * Stand-in for the smapps ad library, which the project does not have: only the members that
 * the MIDlet calls. It shows no ads.
 */
package smapps;

import javax.microedition.midlet.MIDlet;

/**
 * The full-screen ads at the start and at the end of the application. There is never an ad to
 * show, so each call hands on to the observer at once.
 */
public class GetFullScreenAdd {

    private FullScreenAdsObserver observer;

    public GetFullScreenAdd(MIDlet midlet, int smId, String statsPath, FullScreenAdsObserver observer) {
        this.observer = observer;
    }

    public void showAtStart() {
        observer.startMainApp();
    }

    public void showAtEnd() {
        observer.ExisMainApp();
    }
}
