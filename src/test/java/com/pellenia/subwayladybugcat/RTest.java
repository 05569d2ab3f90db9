/*
 * Checks that the compiled R class agrees with aapt output: aapt regenerates R.java from the
 * manifest and res directory, and every int id in R's nested classes must then appear in it.
 */
package com.pellenia.subwayladybugcat;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesEveryIdOfR() throws Exception {
        // A nonzero aapt exit code fails the test before target/R.java is read.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-M", "AndroidManifest.xml", "-S", "res",
            "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start().waitFor());
        String made = Files.readString(Path.of("target/R.java"));
        for (var type : R.class.getClasses())
            for (var field : type.getFields())
                if (field.getType() == int.class) {
                    String id = "int " + field.getName();
                    int value = field.getInt(null);
                    // Either the hex form or the spaced decimal form of the declaration counts as
                    // a match.
                    assertTrue(id, made.contains(id + "=0x" + Integer.toHexString(value) + ";")
                        || made.contains(id + " = " + value + ";"));
                }
    }
}
