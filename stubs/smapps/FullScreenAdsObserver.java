/*
 * Stand-in for the smapps ad library, which the project does not have: only the members that
 * the MIDlet calls. It shows no ads.
 */
package smapps;

/**
 * Told when the full-screen ad at the start or at the end of the application is over.
 */
public interface FullScreenAdsObserver {

    void startMainApp();

    void ExisMainApp();
}
