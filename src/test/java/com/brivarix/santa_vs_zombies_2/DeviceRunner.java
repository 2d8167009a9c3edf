package com.brivarix.santa_vs_zombies_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start command: plays the touch script named by -Dscript on the game and prints, after each
 * line, what a player would see and hear. Its name keeps the plain test run from picking it up.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRunner {

    @Test
    public void play() throws Exception {
        Device device = new Device();
        System.out.println("start: " + device.status());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")), StandardCharsets.UTF_8)) {
            String command = line.replaceAll("#.*", "").trim();
            if (command.isEmpty()) continue;
            String[] words = command.split("\\s+");
            float[] n = new float[words.length - 1];
            for (int i = 1; i < words.length; i++) n[i - 1] = Float.parseFloat(words[i]);
            switch (words[0]) {
                case "tap": device.tap(n[0], n[1]); break;
                case "drag": device.drag(n[0], n[1], n[2], n[3]); break;
                case "back": device.back(); break;
                case "wait": device.idle(n[0]); break;
                case "look": for (String image : device.look()) System.out.println("  " + image); break;
                default: throw new IllegalArgumentException("unknown command: " + line);
            }
            device.idle(0.1f);
            System.out.println(command + ": " + device.status());
        }
    }
}
