/*
 * Timer task that asks the loading canvas to repaint on each tick.
 */
package com;

import java.util.TimerTask;

class LoadingAnimation
        extends TimerTask
{
   LoadingCanvas lc;

   public LoadingAnimation( LoadingCanvas lc )
   {
      this.lc = lc;
   }


   public void run()
   {
      lc.myPaint();
   }
}
