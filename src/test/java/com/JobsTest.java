/*
 * Drives the menu's jobs through the emulator with keys and touches, then reads the canvases'
 * fields, the screen's pixels and the emulator's messages to check the result. One MIDlet is
 * started for the whole class and its menu canvas is kept in a field. Because test order is not
 * fixed, each test must leave with a back key or command so the next one finds the menu, and the
 * check run before each test asserts exactly that.
 */
package com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.device.ui.CommandUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The jobs behind the menu, on one MIDlet started as the descriptor has it, with phone storage
 * and a memory card. Every test starts and ends at the menu.
 */
public class JobsTest {

    private static MainCanvas menu;

    @BeforeClass
    public static void startAtTheMenu() throws Exception {
        // File roots for the phone store and the memory card, so that the storage screen finds
        // both.
        System.setProperty("fileconn.dir.private", "file:///c/");
        System.setProperty("fileconn.dir.memorycard", "file:///e/");
        // With null, the ad-state address points at a closed port, so the start gets no answer.
        Emulator.adStateServer(null);
        Emulator.start();
        menu = Emulator.openMenu();
    }

    /**
     * Fails fast if the previous test did not return to the menu's main screen.
     */
    @Before
    public void atTheMenu() {
        assertSame(menu, Emulator.shown());
        assertEquals(menu.MenuScreen, menu.screen);
    }

    /**
     * Selection stays at 0 after UP and at 4 after DOWN. Touches hit items by screen percentages:
     * on a 240x320 screen the back image is 38x32, and (24, 60) opens storage.
     */
    @Test
    public void menuSelectionStopsAtItsEndsAndTouchOpensTheItems() throws Exception {
        Emulator.select(0);
        Emulator.key(Constants.UP_KEY);
        assertEquals(0, menu.SelIndex);
        Emulator.select(4);
        Emulator.key(Constants.DOWN_KEY);
        assertEquals(4, menu.SelIndex);

        int width = menu.getWidth();
        int height = menu.getHeight();
        assertEquals(width * 16 / 100, menu.back.getWidth());
        assertEquals(height * 10 / 100, menu.back.getHeight());
        Emulator.touch(width * 10 / 100, height * 19 / 100);
        assertSame(MemoryCleaner.midlet.st, Emulator.shown());
        Emulator.key(Constants.RIGHT_SOFT_KEY);
        Emulator.touch(width * 10 / 100, height * 46 / 100);
        assertEquals(menu.AboutScreen, menu.screen);
        Emulator.touch(width * 90 / 100, height * 95 / 100);
        assertEquals(menu.MenuScreen, menu.screen);
    }

    @Test
    public void storageShowsFreeSpaceWithGrowingBarsAndGoesBack() throws Exception {
        Emulator.select(0);
        Emulator.key(Constants.OK_KEY);
        storage st = MemoryCleaner.midlet.st;
        assertSame(st, Emulator.shown());
        assertTrue(st.Phone, st.Phone.matches("\\d+MB free of \\d+ MB"));
        assertTrue(st.sdcard, st.sdcard.matches("\\d+MB free of \\d+ MB"));
        // Bars grow until they pass the used share; after a further half second they must stay
        // within 5 pixels of it, so they stop rather than keep growing.
        Emulator.await("both bars reach the used share", 5, () -> st.sdBarWidth > st.sdUsedWidth && st.phoneBarWidth > st.phoneUsedWidth);
        Thread.sleep(500);
        assertTrue("the bars stop there", st.sdBarWidth <= st.sdUsedWidth + 5 && st.phoneBarWidth <= st.phoneUsedWidth + 5);
        Emulator.key(Constants.RIGHT_SOFT_KEY);
    }

    /**
     * The clean shows the spinner first, and then a result whose random number lies between 50 and
     * 150.
     */
    @Test
    public void cleanSpinsThenShowsTheFreedKilobytesAndGoesBack() throws Exception {
        Emulator.select(1);
        Emulator.key(Constants.OK_KEY);
        assertSame(MemoryCleaner.midlet.pb, Emulator.shown());
        GameCanvas result = MemoryCleaner.midlet.gameCanvas;
        Emulator.await("the freed memory after the spinner", 60, () -> Emulator.shown() == result);
        assertTrue(result.randomnumber >= 50 && result.randomnumber <= 150);
        Emulator.key(Constants.RIGHT_SOFT_KEY);

        MemoryCleaner.showAlert("Free Memory 200MB ");
        Emulator.settle();
        // The alert's first command is "ok", and running it returns to the menu.
        assertTrue(Emulator.shown() instanceof Alert);
        Command ok = ((CommandUI) Emulator.display().getCurrentUI().getCommandsUI().firstElement()).getCommand();
        assertEquals("ok", ok.getLabel());
        Emulator.display().commandAction(ok, Emulator.shown());
        Emulator.settle();
        assertSame(menu, Emulator.shown());

        Emulator.select(2);
        // With about selected, a touch at the clean item's position still starts the clean and
        // leaves the menu on its main screen, so touches go by position, not by selection.
        Emulator.touch(menu.getWidth() * 10 / 100, menu.getHeight() * 32 / 100);
        assertSame(MemoryCleaner.midlet.pb, Emulator.shown());
        assertEquals("touching start runs only the clean", menu.MenuScreen, menu.screen);
        Emulator.await("the freed memory after the spinner", 60, () -> Emulator.shown() == result);
        Emulator.key(Constants.RIGHT_SOFT_KEY);
    }

    @Test
    public void aboutOpensWhenNoFullScreenAdIsDrawnAndGoesBack() throws Exception {
        Emulator.select(2);
        Emulator.key(Constants.OK_KEY);
        // The about screen counts as drawn once the centre pixel has this colour; the ad stub
        // never draws a full-screen ad over it.
        Emulator.await("the about screen drawn", 5,
                () -> Emulator.pixel(menu.getWidth() / 2, menu.getHeight() / 2) == 0x966EC8);
        assertEquals(menu.AboutScreen, menu.screen);
        Emulator.key(Constants.RIGHT_SOFT_KEY);
    }

    @Test
    public void moreAppsHandsTheAddressToThePhone() throws Exception {
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        // The listener collects each message text the emulator reports and is never removed.
        Message.addListener((level, title, text, throwable) -> asked.add(text));
        Emulator.select(3);
        Emulator.key(Constants.OK_KEY);
        // The menu item and this direct call each yield one message, and both must name the same
        // address although the argument is empty.
        MemoryCleaner.midlet.iOpenUrl("");
        Emulator.await("two requests", 5, () -> asked.size() == 2);
        for (String text : asked) {
            assertTrue(text, text.endsWith(": http://publisher.example/moreApp/smfa.html"));
        }
    }

    @Test
    public void nameValueStoreGetsSetsAndAdds() {
        // Get of an absent key gives an empty string, and Set of a new key returns an empty
        // string.
        assertEquals("", Configuration.Get("missing"));
        assertEquals("", Configuration.Set("colour", "red"));
        assertEquals("red", Configuration.Get("colour"));
        Configuration.Set("colour", "blue");
        assertEquals("blue", Configuration.Get("colour"));
        // Add stores a second entry for the same key, and Get then returns the latest one.
        Configuration.Add("colour", "green");
        assertEquals("the last match wins", "green", Configuration.Get("colour"));
    }
}
