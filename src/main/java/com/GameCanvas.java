/*
 * Shows a splash image with ads, a back button and a number followed by KB, picked once per
 * construction via CommanFunctions.randam(50, 150). Touching the back area or pressing the right
 * soft key returns to the main menu through MemoryCleaner.midlet. Up and down move the ad
 * selection, and every key and touch is also passed on to the Advertisements object. screen and
 * mainscreen are both 0 and nothing here changes them, so each branch guarded by their comparison
 * runs.
 */
package com;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class GameCanvas extends Canvas implements AdvertisementsListner {

    int screen = 0;
    int mainscreen = 0;

    public static GameCanvas gameCanvas;
    public static int screenW;
    public static int screenH;
    Image bg;
    Image splash;
    Image back;
    int backx;
    int backy;
    int randomnumber;
    int x;
    int y;
    private Advertisements advertisements;

    public GameCanvas(MemoryCleaner md) {
        this.setFullScreenMode(true);
        gameCanvas = this;
        screenW = getWidth();
        screenH = getHeight();
                
        // Back hit box origin is at 84% and 90% of the screen, for example (201, 288) on a 240x320
        // screen.
        backx = screenW * 84 / 100;
        backy = screenH * 90 / 100;
        // Text origin at 41% and 51% of the screen, e.g. (98, 163) on a 240x320 screen, drawn with
        // a top-left anchor.
        x = screenW * 41/100;
        y = screenH * 51/100;
        randomnumber = CommanFunctions.randam(50, 150);
        
        // MemoryCleaner.isRFWP is already settled here, since the MIDlet builds this canvas only
        // after resolving it.
        advertisements = Advertisements.getInstanse(md, screenW, screenH, this, this, MemoryCleaner.isRFWP);
        
        try {
            splash = Image.createImage("/res/sc.png");
            splash = CommanFunctions.scale(splash, getWidth(), getHeight());
            back = Image.createImage("/res/back.png");
            back = CommanFunctions.scale(back, CommanFunctions.getPercentage(screenW, 16), CommanFunctions.getPercentage(screenH, 10));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void paint(Graphics g) {
        // Registering on every paint points ad callbacks back at this canvas whenever it is drawn.
        advertisements.setAdvertisementsListner(this);
        if (screen == mainscreen) {
            g.drawImage(splash, 0, 0, 0);

            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
             // The button's bottom-right corner sits on the screen corner.
             g.drawImage(back, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
            
            g.drawString(randomnumber+" KB", x, y, 0);
        }

    }

    protected void pointerPressed(int x, int y) {
        if (screen == mainscreen) {
            // Strict bounds, so touches on the box's edge pixels miss; the box size comes from the
            // scaled back image.
            if (x > backx && x < backx + back.getWidth() && y > backy && y < backy + back.getHeight()) {
                System.out.println(" Touch On back Button ");
                MemoryCleaner.midlet.callMainCanvas();
            }
        }
        repaint();
        advertisements.pointerPressed(x, y);
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == Constants.RIGHT_SOFT_KEY) {
            MemoryCleaner.midlet.callMainCanvas();
        } else if (keyCode == Constants.UP_KEY) {
            advertisements.selectAdds(true, false);
        } else if (keyCode == Constants.DOWN_KEY) {
            advertisements.selectAdds(false, true);
        }
        // Every key, including the soft key that leaves this screen, reaches the ads too.
        advertisements.keyPressed(keyCode);
        repaint();
    }

    public void advertisementsCallBack(int code) {
    }

    public void doRepaint() {
    }
}
