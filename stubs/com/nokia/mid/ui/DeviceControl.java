/*
 * Stand-in for the Nokia UI API's DeviceControl, which no package registry serves: the phone's
 * backlight is not rebuilt, the level the game asks for is printed instead.
 */
package com.nokia.mid.ui;

public class DeviceControl {
    public static void setLights(int num, int level) {
        System.out.println("backlight " + num + ": " + level);
    }
}
