/*
 * Stand-in for the smapps ad library, which the project does not have: only the members that
 * the MIDlet calls. It shows no ads.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Banner and full-screen ads of the canvases. Banners draw nothing and there is never a
 * full-screen ad to draw.
 */
public class Advertisements {

    /**
     * The code of an ad that the user skipped.
     */
    public static int skipAddCode = 1;

    /**
     * Where the ad state is asked for: the system property smapps.rfwp, else a server on this
     * machine.
     */
    public static String ReadisRFWPValue = System.getProperty("smapps.rfwp");

    static {
        if (ReadisRFWPValue == null) {
            ReadisRFWPValue = "http://localhost:8080/smapps/rfwp";
        }
    }

    private static Advertisements advertisements;

    private Advertisements() {
    }

    public static Advertisements getInstanse(MIDlet midlet, int width, int height, Canvas canvas,
            AdvertisementsListner listener, String isRFWP) {
        if (advertisements == null) {
            advertisements = new Advertisements();
        }
        return advertisements;
    }

    public void setAdvertisementsListner(AdvertisementsListner listener) {
    }

    public void setShowFullScreenAdd(boolean show) {
    }

    public void drawAdds(Graphics g, int x, int y) {
    }

    /**
     * Returns whether a full-screen ad was drawn.
     */
    public boolean drawFullScreenAdd(Graphics g) {
        return false;
    }

    public void pointerPressed(int x, int y) {
    }

    public void keyPressed(int keyCode) {
    }

    public void selectAdds(boolean up, boolean down) {
    }
}
