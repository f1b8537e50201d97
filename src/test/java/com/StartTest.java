/*
 * Starts the MIDlet against a server that answers Yes, then checks that exactly one POST was sent,
 * that Yes was stored, and that the splash was drawn before it leads on to the menu.
 */
package com;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Start with IOF Yes and nothing stored: the ad state is asked of the server, which answers Yes.
 */
public class StartTest {

    @Test
    public void answerYesIsStoredAndTheSplashOpensTheMenuAfterItsDelay() throws Exception {
        Emulator.adStateServer("Yes");
        Emulator.start();
        Emulator.await("the splash screen", 10, () -> Emulator.shown() instanceof LoadingCanvas);
        LoadingCanvas splash = (LoadingCanvas) Emulator.shown();
        assertEquals("[POST]", Emulator.requests.toString());
        assertEquals("Yes", Configuration.Get("CheckADD"));
        assertTrue(splash.flag);
        Emulator.await("the splash drawn", 5, () -> Emulator.pixel(splash.getWidth() / 2, 0) == 0x285AA0);

        // A key pressed before the splash's delay has passed leaves the splash in place.
        Emulator.key(Constants.OK_KEY);
        assertSame("a key before the delay is refused", splash, Emulator.shown());
        Emulator.openMenu();
    }
}
