/*
 * Splash screen paced by a one-second Timer whose task calls myPaint, so each paint bumps count.
 * The first two paints show a banner on black, later ones the splash image, and once flag is true
 * and count passes limit a continue prompt appears along the bottom. Only then does a key or touch
 * stop the timer and switch to the main menu; with flag false the screen stays until flag is set
 * from outside.
 */
package com;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**-----------------------------------------------------------------------------
 *
 * @description: Implements Loading canvas and splash screen and transfers
 *               control to Main Canvas on a key press or touch.
 *
 ------------------------------------------------------------------------------*/
public class LoadingCanvas
        extends Canvas
{
   private int HH;
   private int WW;
   /**
    * Non-null only while the repaint task is scheduled, which keeps startTimer from scheduling a
    * second one.
    */
   private Timer t;

   private Image spalsh;


   private Image smBanner;
   private Image applicationName;

   private int nameX;
   private int nameY;
   private int nameAnchor;
   private MemoryCleaner mmd;
   private Font font = Font.getFont( Font.FACE_SYSTEM,
                                     Font.STYLE_PLAIN, Font.SIZE_SMALL );
   /**
    * Counts paint calls, including any the system triggers, so the phases follow paints rather
    * than exact time.
    */
   private int count = 0;

   private Image tt;

   public boolean flag = false;

   /**
    * With one tick per second, the prompt appears from the sixth paint, about five seconds in.
    */
   private int limit = 5;


   /**constructor
      loads the images and starts the repaint timer
   */

   public LoadingCanvas( MemoryCleaner md,boolean flg )
   {
      setFullScreenMode( true );
     flag = flg;
      mmd = md;

      HH   = this.getHeight();
      WW = this.getWidth();

      nameX = WW / 2;

      nameY = HH / 2;



      nameAnchor = ( Graphics.HCENTER | Graphics.TOP );

      try
      {
         spalsh = Image.createImage( "/res/splash.png" );
         smBanner = Image.createImage( "/res/main.png" );


         tt = Image.createImage( "/res/tt.png" );


         // Only the splash is scaled to the full screen; a failed load leaves that image and any
         // after it null, and paint skips a null splash or banner.
         spalsh = CommanFunctions.scale( spalsh, WW, HH );

      }
      catch ( Exception e )
      {
         e.printStackTrace();
      }


      startTimer();


   }


   /**-----------------------------------------------------------------------------
    *
    *<p>
    *
    * @description: Used for setting the application name coordinate
    *
    -----------------------------------------------------------------------------*/
   public void setNameXYCord( int x, int y )
   {

      nameX = x;
      nameY = y;
   }


   /**-----------------------------------------------------------------------------
    *
    *<p>
    *
    * @description: Used for setting the application name anchor
    *
    -----------------------------------------------------------------------------*/
   public void setNameAnchor( int anchr )
   {
      nameAnchor = anchr;
   }


   /**-----------------------------------------------------------------------------
    *
    *<p>
    *
    -----------------------------------------------------------------------------*/
   private void startTimer()
   {
      if ( t == null )
      {
         t = new Timer();
         // No initial delay, then a tick every 1000 ms.
         t.schedule( new LoadingAnimation( this ), 0, 1000 );
      }
   }


   /**-----------------------------------------------------------------------------
    *
    *<p>
    *
    * stops the repaint timer
    *
    -----------------------------------------------------------------------------*/
   private void endTimer()
   {
      System.out.println( "call logo" );
      if ( t != null )
      {
         t.cancel();
         // Clearing the reference lets startTimer create a fresh Timer later.
         t = null;
      }
   }


   /**-----------------------------------------------------------------------------
    *
    *<p>
    *
    * @description:  Not implemented
    *
    -----------------------------------------------------------------------------*/
   public void setNameXYCord()
   {}


   /**-----------------------------------------------------------------------------
    *
    *<p>
    *
    * @description: Canvas paint method drawing the banner, then the splash
    *               screen and, once allowed, the continue prompt.
    *
    -----------------------------------------------------------------------------*/
   public void paint( Graphics g )
   {
      g.setFont( font );
      count++;
      g.setColor( 0xffffff );
      g.fillRect( 0, 0, WW, HH );





      if ( spalsh != null && count > 2 )
      {
         g.drawImage( spalsh, WW / 2, 0, Graphics.HCENTER | Graphics.TOP );
      }


      // If the banner is missing, the first two paints stay plain white.
      if ( count <= 2 )
      {
         if ( smBanner != null )
         {
            g.setColor( 0 );
            g.fillRect( 0, 0, WW, HH );
            g.drawImage( smBanner, WW / 2, HH / 2, Graphics.HCENTER | Graphics.VCENTER );
         }
      }

      if ( flag )
      {
         if ( count > limit )
         {
            // On screens wider than 128 px the tt image is used; e.g. with a 13 px font on a 320
            // px screen the black strip starts at y 292 and is 33 px tall, its last 5 px falling
            // below the screen.
            if ( WW > 128 )
            {
               g.setColor( 0 );
               g.fillRect( 0, ( HH - ( font.getHeight() + 15 ) ), WW, font.getHeight() + 20 );
               g.setColor( 0xFFFFFF );
               g.drawImage( tt, WW / 2, HH - ( font.getHeight() + 15 ), Graphics.HCENTER | Graphics.TOP );
            }
            else
            {
               // Narrow screens get a strip exactly font height plus 5 tall that ends at the
               // bottom edge and holds drawn text.
               g.setColor( 0 );
               g.fillRect( 0, ( HH - ( font.getHeight() + 5 ) ), WW, font.getHeight() + 5 );
               g.setColor( 0xFFFFFF );
               g.drawString( "Press Any Key", WW / 2, HH - ( font.getHeight() + 5 ),
                             Graphics.HCENTER | Graphics.TOP );
            }
         }
      }
   }
protected void pointerPressed(int x, int y) {
  	 if (count>limit)
     {
  	 // Set on any touch after the delay, even while flag is false and the screen does not change.
  	 MainCanvas.isTouchEnable = true;
  	 if(flag){
   	 endTimer();
        mmd.callMainCanvas();
        }
     }

  }


   /**-----------------------------------------------------------------------------
    *
    *<p>
    *
    * @description: Canvas key pressed event is used to call Main Canvas.
    *
    -----------------------------------------------------------------------------*/
   protected void keyPressed( int keyCode )
   {
      // Presses before the prompt delay, or while flag is false, are ignored.
      if ( count > limit )
         if ( flag )
         {
            endTimer();
            mmd.callMainCanvas();
         }
   }


   /**-----------------------------------------------------------------------------
    *
    *<p>
    *
    * @description:  Called by the timer to repaint the canvas.
    *
    -----------------------------------------------------------------------------*/
   public void myPaint()
   {
      // Runs on the timer thread; repaint only queues a paint for the display to carry out.
      repaint();
   }
}
