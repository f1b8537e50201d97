package com;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Start with IOF No: "Yes" is stored without asking, and exit then runs the end ad. The tests
 * run in the order of their names.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartIofNoTest {

    @Test
    public void iofNoStoresYesAndGoesStraightToTheStartAd() throws Exception {
        Emulator.adStateServer("No");
        Emulator.start("IOF: No");
        assertEquals("Yes", Configuration.Get("CheckADD"));
        assertTrue(Emulator.requests.isEmpty());
        assertTrue(((LoadingCanvas) Emulator.shown()).flag);
        Emulator.openMenu();
    }

    @Test
    public void thenExitRunsTheEndAdThatEndsTheMidlet() throws Exception {
        MainCanvas menu = (MainCanvas) Emulator.shown();
        while (menu.SelIndex < 4) {
            Emulator.key(Constants.DOWN_KEY);
        }
        Emulator.display().keyPressed(Constants.OK_KEY);
        Emulator.await("the MIDlet ended", 5, () -> MIDletBridge.getCurrentMIDlet() != MemoryCleaner.midlet);
    }
}
