package com;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/**
 * Start with IOF Yes and nothing stored, where no server answers, on a phone without a memory
 * card. The tests run in the order of their names, exit last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartWithoutAnswerTest {

    @Test
    public void noAnswerLetsTheFirstSplashBeLeftAndStoresNothing() throws Exception {
        Emulator.adStateServer(null);
        Emulator.start();
        Emulator.openMenu();
        assertEquals("", Configuration.Get("CheckADD"));
    }

    @Test
    public void storageWithoutMemoryCardSaysSo() throws Exception {
        Emulator.key(Constants.OK_KEY);
        storage st = MemoryCleaner.midlet.st;
        assertSame(st, Emulator.shown());
        assertEquals("SD Card not found", st.sdcard);
        assertFalse(st.phoneAvailable);
        Emulator.key(Constants.RIGHT_SOFT_KEY);
    }

    @Test
    public void thenExitEndsTheMidletAtOnce() throws Exception {
        Emulator.exitFromTheMenu();
    }
}
