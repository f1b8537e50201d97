package com;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen canvas that animates a 12-dot spinner on its own thread and, after a fixed number of
 * ticks, stops itself and moves on to the game canvas.
 */
public class ProccessBar extends Canvas implements Runnable {

    public boolean mTrucking;
    private int mTheta = 0;
    private int mDelay = 50;
    int spinnerHour;
    private int x, y, h, w;
    int timecheck ;
    public ProccessBar() {
        setFullScreenMode(true);
        // The spinner box is a centred square a quarter of the screen width wide. A 240x320 screen
        // gives w = h = 60, x = 90, y = 130.
        w = getWidth() / 4;
        h = w;
        x = (getWidth() - w) / 2;
        y = (getHeight() - h) / 2;
        start();
    }

    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        paintSpinner(g, x, y, w, h);
    }

    public void start() {
        mTrucking = true;
        Thread t = new Thread(this);
        t.start();
        // The counter is reset only after the thread has started, so the first tick may still see
        // the old value.
        timecheck = 0 ;
    }

    public void stop() {
        mTrucking = false;
        timecheck = 0 ;
    }

    public void run() {
        while (mTrucking) {
            mTheta = (mTheta + 1) % 360;
            // timecheck grows when spinnerHour is 0, 3, 6 or 9, which is once every third tick. It
            // passes 200 at about tick 603, roughly 30 seconds at 50 ms per tick plus drawing
            // time.
            spinnerHour = (spinnerHour + 1) % 12;
            if(spinnerHour % 3 == 0) {
                timecheck ++;   
            }
            if (timecheck > 200) {
                // Clearing the flag only ends the loop after this pass, so repaint and sleep still
                // run once more.
                stop();
                MemoryCleaner.showAlert("Free Memory 200MB ");
                MemoryCleaner.midlet.callGameCanvas();
            }
            repaint();
            try {
                Thread.sleep(mDelay);
                System.out.println("time:" + timecheck);
            } catch (InterruptedException ie) {
            }
        }
    }

    protected void keyPressed(int key) {
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void paintSpinner(Graphics g, int xPostion, int yPosition,
            int widthOfProgressBar, int heightOfProgressBar) {
// -- Length of the shorter side. The base of our spinner.
        int side = Math.min(widthOfProgressBar, heightOfProgressBar);

// -- Dimensions of the dots.
        int diameter = side / 6;
        int radius = diameter / 2;
        // side / 3 is integer division done before the widening to double, so the orbit radius is
        // a whole number of pixels.
        double toCenter = side / 3;

// -- Center the spinner in the space determined by xPostion, yPosition
// and the side.
        int temp = (side / 2) - radius;
        // left/top is the top-left of a dot placed at the spinner centre, so adding cx/cy moves
        // the dot's centre onto the orbit.
        int left = xPostion + temp;
        int top = yPosition + temp;

// -- Adjust for the horizontal alignment (always centered here).
        int horizontalAlignment = Graphics.HCENTER;
        if (horizontalAlignment == Graphics.HCENTER) {
            left = left + (widthOfProgressBar - side) / 2;
        } else if (horizontalAlignment == Graphics.RIGHT) {
            left = left + (widthOfProgressBar - side);
        }
        int foreground = 13311;
// -- Color of the dots farthest from the spinnerHour hand.
        int background = 13421670;

// -- Each dot's color is blended between the background and foreground
// colors based on its distance from the spinnerHour hand.
// Start with the background color.
        int redStart = (background & 0x00FF0000) >> 16;
        int greenStart = (background & 0x0000FF00) >> 8;
        int blueStart = (background & 0x000000FF);

// The difference between the background and foreground stops at the
// color for each dot.
        int redDelta = (foreground & 0x00FF0000) >> 16;
        int greenDelta = (foreground & 0x0000FF00) >> 8;
        int blueDelta = (foreground & 0x000000FF);

//-- Figure out the color step for each of the 12 dots.
        redDelta = (redDelta - redStart) / 12;
        greenDelta = (greenDelta - greenStart) / 12;
        blueDelta = (blueDelta - blueStart) / 12;

        for (int hour = 1; hour <= 12; hour++) {
// Each dot is one hour apart from each other (360 degrees / 12 = -30 degrees).
// The angle is offset by -3 so that hour 3 lies at zero degrees. Add 360
// and perform modular divide to keep the angle between 360 and zero.
            int angle = (((hour - 3) * -30) + 360) % 360;

// -- Orbit around the circle.
            double radians = Math.toRadians(angle);

// -- Orbit around when starting at the center of the clock.
            int cx = (int) ((Math.cos(radians) * toCenter));
            // Screen y grows downward, so the sine is negated to make 90 degrees point up.
            int cy = -1 * ((int) (Math.sin(radians) * toCenter));

// -- Select the shade of color for the dot based on the distance away from
// the spinnerHour hand.
            int offset = ((hour - spinnerHour + 12) % 12);
            int red = redStart + (offset * redDelta);
            int blue = blueStart + (offset * blueDelta);
            int green = greenStart + (offset * greenDelta);
            g.setColor(red, green, blue);
            g.fillRoundRect(left + cx, top + cy, diameter, diameter, diameter, diameter);
        }
    }

    public void doRepaint() {
    }
}
