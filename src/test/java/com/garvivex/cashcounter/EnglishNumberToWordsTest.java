/*
 * Runs EnglishNumberToWords.main and checks its standard output: nine lines, of which the first
 * and the last two are compared, each in the form number='words' with lakh and crore grouping.
 */
package com.garvivex.cashcounter;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;

import org.junit.Test;

public class EnglishNumberToWordsTest {
    @Test
    public void mainPrintsItsSamples() throws Exception {
        Locale locale = Locale.getDefault();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // The US locale fixes the comma grouping of the printed numbers. The locale and
            // System.out are both restored in finally, so later tests see the originals.
            Locale.setDefault(Locale.US);
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            EnglishNumberToWords.main(new String[0]);
        } finally {
            System.setOut(out);
            Locale.setDefault(locale);
        }
        String[] lines = printed.toString("UTF-8").split("\\R");
        assertEquals(9, lines.length);
        assertEquals("5='Five'", lines[0]);
        assertEquals("199,099='One Lakh Ninety Nine Thousand Ninety Nine'", lines[7]);
        assertEquals("10,005,000='One Crore Five Thousand'", lines[8]);
    }
}
