/*
 * Main menu and about screen driven by the screen field. The menu draws five button images centred
 * and stacked from ycord, with the selection image over the item at SelIndex; keys move SelIndex
 * and OK acts on it, while touches use fixed percentage rows per item. Choosing about sets skip
 * and enters the full-screen ad state, and advertisementsCallBack then switches to AboutScreen,
 * whose back action returns to the menu. Every key and touch is also forwarded to the
 * Advertisements object.
 */
package com;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainCanvas extends Canvas implements AdvertisementsListner {

    int screen;
    int MenuScreen = 0;

    int storegescreen = 1;
    int HelpScreen = 2;
    int AboutScreen = 3;
    int fulladsscreen = 4;
    public Image selected;
    public Image unselected;
    public Image background;
    public Image splash;
    public Image[] Button;
    public Image[] btn;
      Image back;
    Image about;
    Image privacyPolicy;
    Image selprivacyPolicy;
    int screenWidth;
    int screenHeight;
    /**
     * Static; the loading canvas sets it on a touch after its prompt delay.
     */
    public static boolean isTouchEnable = false;
    int Maxmenuitem = 5;
    int Gap;
    int SelIndex = 0;
    int xcord;
    int ycord;
    int startx;
    int starty;
    int aboutx;
    int abouty;
    int morex;
    int morey;
    int exitx;
    int exity;
    int backx;
    int backy;
    int storagex;
    int storagey;
    private Advertisements advertisements;
    /**
     * Static reference to the last constructed menu canvas.
     */
    public static MainCanvas maincanvas;
    MemoryCleaner md;

    public MainCanvas(MemoryCleaner md) {
        this.setFullScreenMode(true);
        maincanvas = this;
        this.md = md;
        this.screenWidth = this.getWidth();
        this.screenHeight = this.getHeight();
        Button = new Image[5];

        // Touch rows share the 9% left edge and the first button's size; their tops at 18, 31, 45,
        // 57 and 73% of the height line up roughly with the drawn buttons for storage, start,
        // about, more and exit.
        startx = screenWidth * 9 / 100;
        starty = screenHeight * 31 / 100;
        storagex = screenWidth * 9 / 100;
        storagey = screenHeight * 18 / 100;
        morex = screenWidth * 9 / 100;
        morey = screenHeight * 57 / 100;
        aboutx = screenWidth * 9 / 100;
        abouty = screenHeight * 45 / 100;
        exitx = screenWidth * 9 / 100;
        exity = screenHeight * 73 / 100;
        backx = screenWidth * 84 / 100;
        backy = screenHeight * 90 / 100;
        

        advertisements = Advertisements.getInstanse(md, screenWidth, screenHeight, this, this, MemoryCleaner.isRFWP);

        try {
            back = Image.createImage("/res/back.png");
            back = CommanFunctions.scale(back, CommanFunctions.getPercentage(screenWidth, 16), CommanFunctions.getPercentage(screenHeight, 10));
            about = Image.createImage("/res/about.png");
            about = CommanFunctions.scale(about, screenWidth * 77 / 100, screenHeight * 43 / 100);
            unselected = Image.createImage("/res/unslect.png");
            unselected = CommanFunctions.scale(unselected, this.getWidth() * 94 / 100, this.getHeight() * 13 / 100);
            selected = Image.createImage("/res/selection.png");
            selected = CommanFunctions.scale(selected, screenWidth * 84 / 100, screenHeight * 11 / 100);
            background = Image.createImage("/res/bg.png");
            background = CommanFunctions.scale(background, screenWidth, screenHeight);
            for (int i = 0; i < 5; i++) {
                // Images 0.png to 4.png are drawn in array order, so Button[i] is the item that
                // SelIndex i triggers in keyPressed.
                Button[i] = Image.createImage("/res/" + i + ".png");
                Button[i] = CommanFunctions.scale(Button[i], screenWidth * 84 / 100, screenHeight * 11 / 100);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Gap = (screenHeight * 2) / 100;
        xcord = (screenWidth / 2);
        // Centres the whole stack vertically, then the next line moves to the first button's
        // centre. E.g. at height 320 with 35 px buttons: Gap is 6, the stack is 35*5 + 6*4 = 199,
        // ycord = (320-199)/2 = 60, plus 17 gives 77; the later centres are 118, 159, 200 and 241.
        ycord = (screenHeight - (((Button[0].getHeight() * Maxmenuitem) + (Gap * (Maxmenuitem - 1))))) / 2;
        ycord += (Button[0].getHeight() / 2);
    }

    protected void paint(Graphics g) {
        advertisements.setAdvertisementsListner(this);
        // A local copy, so each paint restarts the stack at ycord.
        int Tycord = ycord;
        g.drawImage(background, 0, 0, 0);
        if (screen == MenuScreen) {
            for (int i = 0; i < Maxmenuitem; i++) {
                g.setColor(255, 255, 255);
                // (xcord, Tycord) is the button's centre.
                g.drawImage(Button[i], xcord, Tycord, Graphics.HCENTER | Graphics.VCENTER);
                if (i == SelIndex) {
                    g.drawImage(selected, xcord, Tycord, Graphics.HCENTER | Graphics.VCENTER);
                }
                // Advances by one button height plus Gap to the next centre.
                Tycord = Tycord + Gap + Button[i].getHeight();
            }



            // Banner mode, drawn at the origin over the menu.
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);

        } else if (screen == AboutScreen) {
            g.drawImage(background, getWidth(), getHeight(), 0);
            g.drawImage(about, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
           
             // The button sits in the bottom-right corner.
             g.drawImage(back, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
        } else if (screen == fulladsscreen) {
            advertisements.setShowFullScreenAdd(true);
            // When no full-screen ad is drawn, this is handled as a skip, so the callback still
            // opens the about screen, and a repaint draws it.
            boolean b = advertisements.drawFullScreenAdd(g);
            if (!b) {
                advertisementsCallBack(Advertisements.skipAddCode);
                repaint();
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        if (screen == MenuScreen) {
            if (x > storagex && x < storagex + Button[0].getWidth() && y > storagey && y < storagey + Button[0].getHeight()) {
                System.out.println(" Touch On sotrage Button ");
                md.callstorage();
            } else if (x > startx && x < startx + Button[0].getWidth() && y > starty && y < starty + Button[0].getHeight()) {
                md.callProccessBar();
            } else if (x > morex && x < morex + Button[0].getWidth() && y > morey && y < morey + Button[0].getHeight()) {
                System.out.println(" Touch On help Button ");
                md.iOpenUrl("http://publisher.example/moreApp/smfa.html");
            } else if (x > aboutx && x < aboutx + Button[0].getWidth() && y > abouty && y < abouty + Button[0].getHeight()) {
                // The about choice goes through the ad state first; skip marks that the next ad
                // callback should open the about screen.
                skip = 1;
                screen = fulladsscreen;

            } else if (x > exitx && x < exitx + Button[0].getWidth() && y > exity && y < exity + Button[0].getHeight()) {
                System.out.println(" Touch On exit Button ");
                md.midpStop();
            }
        } else if (screen == AboutScreen) {
            if (x > backx && x < backx + back.getWidth() && y > backy && y < backy + back.getHeight()) {
                System.out.println(" Touch On back Button ");
                // Routing through keyPressed also forwards the soft key to the ads and repaints.
                this.keyPressed(Constants.RIGHT_SOFT_KEY);
                screen = MenuScreen;
            }
        }
        // Repaint and ad forwarding happen on every touch, whatever the screen.
        repaint();
        advertisements.pointerPressed(x, y);
    }

    protected void keyPressed(int keyCode) {
        if (screen == MenuScreen) {
            if (keyCode == Constants.UP_KEY) {
                // At the top item Up is passed to the ads as selectAdds(true, false) instead of
                // moving; likewise Down at the last item becomes selectAdds(false, true), and
                // normal moves call selectAdds(false, false).
                if (SelIndex > 0) {
                    SelIndex--;
                    advertisements.selectAdds(false, false);
                } else {
                    advertisements.selectAdds(true, false);
                }
            } else if (keyCode == Constants.DOWN_KEY) {
                if (SelIndex < (Maxmenuitem - 1)) {
                    SelIndex++;
                    advertisements.selectAdds(false, false);
                } else {
                    advertisements.selectAdds(false, true);
                }
            } else if (keyCode == Constants.OK_KEY) {
                // SelIndex matches the drawn order: 0 storage, 1 progress bar, 2 about, 3 more
                // apps link, 4 exit.
                if (SelIndex == 0) {

                    md.callstorage();
                    System.out.println(" Touch On storage Button ");


                } else if (SelIndex == 1) {
                    System.out.println("starttttttttt");
                    md.callProccessBar();
                } else if (SelIndex == 2) {
                    System.out.println("abouttttttt");

                    skip = 1;
                    screen = fulladsscreen;

                } else if (SelIndex == 3) {
                    md.iOpenUrl("http://publisher.example/moreApp/smfa.html");
                } else if (SelIndex == 4) {
                    md.midpStop();
                    System.out.println("exiiiiiiiiiittttttttt");
                }
            }
        } else if (screen == AboutScreen) {


            if (keyCode == Constants.RIGHT_SOFT_KEY) {
                screen = MenuScreen;
            } else if (keyCode == Constants.UP_KEY) {
                advertisements.selectAdds(true, false);
            } else if (keyCode == Constants.DOWN_KEY) {
                advertisements.selectAdds(false, true);
            }
        }
        advertisements.keyPressed(keyCode);
        repaint();
    }
    // 1 while the about screen is waiting for the full screen ad to finish
    int skip = -1;

    public void advertisementsCallBack(int code) {
        // The code argument is ignored; only a pending about request moves to AboutScreen, and
        // skip is always reset so later callbacks leave the screen unchanged.
        if (skip == 1) {
            screen = AboutScreen;
        }
        skip = -1;
    }

    /**
     * Repaints on request through the listener interface.
     */
    public void doRepaint() {
        repaint();
    }
}
