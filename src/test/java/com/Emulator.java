package com;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import com.sun.net.httpserver.HttpServer;

import org.microemu.DisplayAccess;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEMutableImage;

import static org.junit.Assert.assertTrue;

/**
 * Runs com.MemoryCleaner in MicroEmulator's Headless host, as a phone starts it, and waits on
 * what it shows. A MIDlet starts once in a JVM, and each test class has a JVM of its own.
 */
final class Emulator {

    /** The methods of the requests that the ad-state server has had. */
    static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** What the phone's screen showed last. */
    private static volatile BufferedImage screen;

    private Emulator() {
    }

    /**
     * Starts the MIDlet with the project's descriptor, where each change ("IOF: No") takes the
     * place of the property of its name.
     */
    static void start(String... changes) throws Exception {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(new File("src/main/jad/MemoryCleaner.jad").toPath())) {
            for (String change : changes) {
                if (line.startsWith(change.substring(0, change.indexOf(':') + 1))) {
                    line = change;
                }
            }
            lines.add(line);
        }
        File jad = File.createTempFile("MemoryCleaner", ".jad");
        jad.deleteOnExit();
        Files.write(jad.toPath(), lines);
        Headless.main(new String[] {"--impl", "org.microemu.cldc.file.FileSystem",
                "--appclassloader", "system", "--propertiesjad", jad.getPath(), "com.MemoryCleaner"});
        Field context = Common.class.getDeclaredField("emulatorContext");
        context.setAccessible(true);
        ((EmulatorContext) context.get(MIDletBridge.getMicroEmulator())).getDisplayComponent()
                .addDisplayRepaintListener(image -> screen = (BufferedImage) ((J2SEMutableImage) image).getImage());
        settle();
    }

    /** The colour that the screen showed last at x, y. */
    static int pixel(int x, int y) {
        BufferedImage image = screen;
        return image == null ? -1 : image.getRGB(x, y) & 0xFFFFFF;
    }

    /**
     * Points the ad-state address at a server on this machine that answers every request with
     * body, or, with body null, at a port where nothing listens.
     */
    static void adStateServer(String body) throws IOException {
        int port;
        if (body == null) {
            try (ServerSocket closed = new ServerSocket(0)) {
                port = closed.getLocalPort();
            }
        } else {
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/rfwp", exchange -> {
                requests.add(exchange.getRequestMethod());
                byte[] answer = body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            });
            server.start();
            port = server.getAddress().getPort();
        }
        System.setProperty("smapps.rfwp", "http://localhost:" + port + "/rfwp");
    }

    static Displayable shown() {
        return MemoryCleaner.display.getCurrent();
    }

    /**
     * Waits until the display has handled the events given to it so far, and then the screens
     * that those asked for.
     */
    static void settle() throws InterruptedException {
        for (int round = 0; round < 2; round++) {
            CountDownLatch done = new CountDownLatch(1);
            MemoryCleaner.display.callSerially(done::countDown);
            assertTrue("the display answers", done.await(10, TimeUnit.SECONDS));
        }
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(MemoryCleaner.midlet).getDisplayAccess();
    }

    /** Presses a key on the phone, as the user does. */
    static void key(int keyCode) throws InterruptedException {
        display().keyPressed(keyCode);
        settle();
    }

    /** Touches the screen at x, y. */
    static void touch(int x, int y) throws InterruptedException {
        display().pointerPressed(x, y);
        settle();
    }

    static void await(String what, int seconds, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Waits for the splash screen to take a key, gives it one and returns the menu. */
    static MainCanvas openMenu() throws InterruptedException {
        await("a splash screen that can be left", 10,
                () -> shown() instanceof LoadingCanvas && ((LoadingCanvas) shown()).flag);
        long end = System.currentTimeMillis() + 10000;
        while (shown() instanceof LoadingCanvas && System.currentTimeMillis() < end) {
            key(Constants.OK_KEY);
            Thread.sleep(100);
        }
        assertTrue("the menu after a key", shown() instanceof MainCanvas);
        return (MainCanvas) shown();
    }

    /** Moves the menu's selection to item, from wherever it is. */
    static void select(int item) throws InterruptedException {
        MainCanvas menu = (MainCanvas) shown();
        while (menu.SelIndex > item) {
            key(Constants.UP_KEY);
        }
        while (menu.SelIndex < item) {
            key(Constants.DOWN_KEY);
        }
    }

    /** Chooses exit in the menu and waits for the MIDlet to end. */
    static void exitFromTheMenu() throws InterruptedException {
        select(4);
        display().keyPressed(Constants.OK_KEY);
        await("the MIDlet ended", 5, () -> MIDletBridge.getCurrentMIDlet() != MemoryCleaner.midlet);
    }
}
