/*
 * Shared constants: a physics scale, camera width and height fields set to 720 by 480, and four
 * orientation values.
 */
package com.brivarix.santa_vs_zombies_2.util;

public class Data {

    public static final class PHYS {
        public static final float mPhysScale = 100.0f;
    }

    public static final class CAMERA {
        public static int CAMERA_WIDTH = 720;
        public static int CAMERA_HEIGHT = 480;
    }

    public enum Orientation {
        UP, LEFT, DOWN, RIGHT
    }
}
