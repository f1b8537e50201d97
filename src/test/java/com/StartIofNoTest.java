package com;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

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
        Emulator.exitFromTheMenu();
    }
}
