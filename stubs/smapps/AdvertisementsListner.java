/*
 * Stand-in for the smapps ad library, which the project does not have: only the members that
 * the MIDlet calls. It shows no ads.
 */
package smapps;

/**
 * A canvas that shows ads: told when an ad is done with, and asked to repaint.
 */
public interface AdvertisementsListner {

    void advertisementsCallBack(int code);

    void doRepaint();
}
