package com;

import java.util.Random;

import javax.microedition.lcdui.Image;

/**
 * Helpers the canvases share: fitting images to the screen, percentages and random numbers.
 */
public class CommanFunctions {

    private static Random random = new Random();

    private CommanFunctions() {
    }

    /**
     * Returns a new width x height image with the pixels of src resampled onto it (nearest
     * neighbour). The alpha of every pixel is kept.
     */
    public static Image scale(Image src, int width, int height) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int[] srcPixels = new int[srcWidth * srcHeight];
        src.getRGB(srcPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);

        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int srcRow = (y * srcHeight / height) * srcWidth;
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = srcPixels[srcRow + x * srcWidth / width];
            }
        }
        return Image.createRGBImage(pixels, width, height, true);
    }

    /**
     * Returns percent per cent of value, rounded down.
     */
    public static int getPercentage(int value, int percent) {
        return value * percent / 100;
    }

    /**
     * Returns a random whole number from min to max, both included.
     */
    public static int randam(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
