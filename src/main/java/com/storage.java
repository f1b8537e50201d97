/*
 * Shows how full the phone storage and the memory card are, as red bars on a full-screen canvas
 * with an ad area and a back button. The constructor reads the sizes once through FileConnection,
 * builds the "MB free of" texts and the target bar widths in pixels, then starts a Timer that
 * repaints every 200 ms. Each paint draws the bars at their current widths and then widens them by
 * 5 pixels, so the bars animate toward their targets. A touch on the back image or the right soft
 * key hands control back to the midlet's main canvas.
 */
package com;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class storage extends Canvas implements AdvertisementsListner {

    public static MemoryCleaner midlet;
    public static MainCanvas mc;
    public static storage st;
    /**
     * Both start at 0, so the branch in paint that checks screen == mainscreen runs unless screen
     * is changed.
     */
    int screen = 0;
    int mainscreen = 0;
    int screenW, screenH;
    Image bg, back;
    int backx, backy;
    Runtime runtime;
    String sdcardPath;
    String phonePath;
    FileConnection sdCardConnection;
    FileConnection phoneConnection;
    String sdcard, Phone;
    long sdTotal, sdUsed, sdFree;
    /**
     * phoneTotal and phoneUsed are in whole megabytes; the two ...UsedWidth fields are the target
     * bar widths in pixels.
     */
    long phoneTotal, phoneUsed, sdUsedWidth, phoneUsedWidth;
    boolean phoneAvailable, spare;
    private Advertisements advertisements;
    FileConnection fileConncetion;
    /**
     * Widths the bars are drawn at right now. They start at 0 and are grown only by growSdBar and
     * growPhoneBar.
     */
    int sdBarWidth, phoneBarWidth;

    public storage(MemoryCleaner md) {
        setFullScreenMode(true);
        st = this;
        screenW = getWidth();
        screenH = getHeight();
        // The back image is scaled to 16% by 10% of the screen and drawn against the bottom-right
        // corner, so its top-left lies at 84% and 90%; this hit box matches it.
        backx = screenW * 84 / 100;
        backy = screenH * 90 / 100;
        advertisements = Advertisements.getInstanse(MemoryCleaner.midlet,screenW, screenH, this, this,MemoryCleaner.isRFWP);
        try {
            bg = Image.createImage("/res/bg.png");
            bg = CommanFunctions.scale(bg, getWidth(), getHeight());
            back = Image.createImage("/res/back.png");
            back = CommanFunctions.scale(back, CommanFunctions.getPercentage(screenW, 16), CommanFunctions.getPercentage(screenH, 10));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
         
          
        // Any exception outside the inner try, such as one from Connector.open on the root, is
        // swallowed here, leaving Phone null and phoneAvailable false.
        try {
            phonePath = System.getProperty("fileconn.dir.private");
            if(System.getProperty("fileconn.dir.private")!= null){
                    // The connection opened is to the first root from
                    // FileSystemRegistry.listRoots, not to phonePath itself, and it is this
                    // connection that the phone block below measures.
                    Enumeration e =FileSystemRegistry.listRoots();
                    String  fileName ="";
                         if(e.hasMoreElements()){
                          fileName=(String)e.nextElement();
                            System.out.println("fileName" + fileName);
                               } 
                     fileConncetion =(FileConnection)Connector.open("file:///"+fileName,Connector.READ);
                 fileConncetion.totalSize();
                             System.out.println("fileConncetion.totalSize()" +fileConncetion.totalSize());
            }
           if (phonePath != null) {
                System.out.println("Has Phone Memory: " + phonePath);

                try {
                    phoneConnection = fileConncetion;
                    if (!phoneConnection.exists()) {
                    }
                    // Integer division drops the fraction, so 1,572,864,000 bytes becomes 1500 MB.
                    phoneTotal = phoneConnection.totalSize() / 1024 / 1024;
                    phoneUsed = phoneConnection.usedSize() / 1024 / 1024;
                    phoneConnection.close();
                    long phoneFree = phoneTotal - phoneUsed;
                    System.out.println(phoneTotal);
                    System.out.println(phoneUsed);
                    System.out.println(phoneFree);
                    Phone = phoneFree + "MB free of "+phoneTotal + " MB";
                    // This is percent used of the width, in pixels. 512 used of 2048 on a
                    // 240-wide screen gives 25 * 240 / 100 = 60. A total of 0 throws
                    // ArithmeticException, which lands in the catch below.
                    phoneUsedWidth = (((int)phoneUsed * 100) / (int)phoneTotal)*getWidth()/100;
                    // Set only when every step above succeeded, and paint draws the phone section
                    // only when it is true.
                    phoneAvailable = true;
                } catch (Exception ex) {
                    Phone="not Found";
                    ex.printStackTrace();
                }
                System.out.println("aaaaaaaaaa" + phoneUsedWidth);
            }

        } catch (Exception e) {
        }
          
         try{
         sdcardPath = System.getProperty("fileconn.dir.memorycard");
     if (sdcardPath != null) {
               
              System.out.println("Has SD Card:" + sdcardPath);
            
                try {
                // The property value is used as the connection URL as it stands.
                sdCardConnection = (FileConnection) Connector.open(sdcardPath);
                // When the card root does not exist, sdcard and sdUsedWidth keep their defaults,
                // and the connection is still closed below.
                if (sdCardConnection.exists()) {
                    sdTotal = sdCardConnection.totalSize() / 1024 / 1024;
                    sdUsed = sdCardConnection.usedSize() / 1024 / 1024;
                    sdFree = sdTotal - sdUsed;
                    System.out.println(sdTotal);
                    System.out.println(sdUsed);
                    System.out.println(sdFree);
                    sdcard= sdFree + "MB free of "+sdTotal + " MB";
                     // Same pixel formula as phoneUsedWidth. A zero-size card throws and is reported
                     // as not found.
                     sdUsedWidth = (((int)sdUsed * 100) / (int)sdTotal)*getWidth()/100;
                }
                sdCardConnection.close();
                } catch (Exception e) {
                    sdcard="SD Card not found";
                    e.printStackTrace();
                }
                System.out.println("erfgsfhgojfo" + sdUsedWidth);
            } else {
                sdcard="SD Card not found";
                System.out.println("No SDCard");
            }
            
         }catch(Exception e){
         }
       
        // First run is immediate; with growSdBar, a target of 60 pixels is reached after 13
        // repaints, about 2.6 seconds.
        Timer timer = new Timer();
        timer.schedule(new RepaintTask(this),0,200);  
    }

    protected void paint(Graphics g) {
        // The listener is registered again on every paint.
        advertisements.setAdvertisementsListner(this);


        if (screen == mainscreen) {
            g.drawImage(bg, 0, 0, 0);
            g.setColor(255,255,255);
            if(phoneAvailable){
            g.drawString("Phone Storage : ",0, 110,0);
            g.setColor(0);
            // A black 15-pixel-high outline across the full width, with the red fill drawn over
            // its left part.
            g.drawRect(0,130,getWidth(),15);
            g.setColor(255,255,255);
            g.setColor(255,0,0);
            g.fillRect(0,130,phoneBarWidth,15);
            g.setColor(255,255,255);
            g.drawString("" + Phone, 0, 150, 0);
                // Growth happens after drawing, so the next frame shows the width 5 pixels wider.
                growPhoneBar();
            }
            g.drawString("Memory Card : ", 0, 50, 0);
            g.setColor(0);
            g.drawRect(0,70,getWidth(),15);
            g.setColor(255,0,0);
            g.fillRect(0,70,sdBarWidth,15);
           
            g.setColor(255,255,255);
             g.drawString("" + sdcard, 0, 90, 0);
               growSdBar();
            // Keeps the ads in their strip form on this screen instead of full-screen.
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
            g.drawImage(back, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
        }



    }

    protected void pointerPressed(int x, int y) {
        // Strict inequalities, so a touch exactly on the image's edge does not count.
        if ((screen == mainscreen) && (x > backx && x < backx + back.getWidth() && y > backy && y < backy + back.getHeight())) {
            System.out.println(" Touch On back Button ");
            MemoryCleaner.midlet.callMainCanvas();
        }


        // The ads get every touch, including one that already triggered the back action.
        advertisements.pointerPressed(x, y);
        repaint();

    }

    protected void keyPressed(int keyCode) {
        advertisements.keyPressed(keyCode);
        if (keyCode == Constants.RIGHT_SOFT_KEY) {
            MemoryCleaner.midlet.callMainCanvas();
        }
        // Up and down move the selection among the ads instead of scrolling this screen.
        if (keyCode == Constants.UP_KEY) {
            advertisements.selectAdds(true, false);
        } else if (keyCode == Constants.DOWN_KEY) {
            advertisements.selectAdds(false, true);
        }
        repaint();
    }

    /**
     * Only stores the Runtime; nothing is printed here.
     */
    protected void printSystemProperties() {
        runtime = Runtime.getRuntime();
    }

    public void advertisementsCallBack(int type) {
    }

    public void doRepaint() {
    }
    
    public void growSdBar(){
           // The test uses <=, so the bar stops at the first multiple of 5 above sdUsedWidth. An
           // sdUsedWidth of 50 ends at 55.
           if(sdBarWidth <= sdUsedWidth){
            sdBarWidth+=5;
      }
    }
    
    /**
     * Same rule as growSdBar: a phoneUsedWidth of 60 stops the bar at 65.
     */
    public void growPhoneBar(){
              if(phoneBarWidth <= phoneUsedWidth){
            phoneBarWidth+=5;
      }
    }
      /**
       * Repaints the canvas on each tick.
       */
      public static class RepaintTask extends TimerTask {
         storage canvas;
          
        RepaintTask(storage canvas) {
            this.canvas = canvas;
        }

        /**
         * Only asks for a repaint; the bar growth itself happens inside paint.
         */
        public void run() {
            canvas.repaint();
        }
    }
}
