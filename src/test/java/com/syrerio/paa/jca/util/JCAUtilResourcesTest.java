/*
 * Checks that the per-locale message classes pick the table for the JVM default locale, fall back
 * to English text for other locales, and handle a missing key and null arguments. Each test sets
 * the default locale itself, and the saved locale is put back after each test so later tests in
 * the same JVM see the original.
 */
package com.syrerio.paa.jca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class JCAUtilResourcesTest {
  /**
   * Captured when JUnit builds the instance for a test method, so it holds the locale from before
   * that test changed it.
   */
  private final Locale savedLocale = Locale.getDefault();

  @After
  public void restoreLocale() {
    Locale.setDefault(savedLocale);
  }

  /**
   * Formats the table's first entry with the same single argument "x" the tests pass, so the
   * comparison holds whatever the translation says.
   */
  private static String expected(String[][] contents) {
    return MessageFormat.format(contents[0][1], new Object[] { "x" });
  }

  @Test
  public void defaultLocalePicksItsTable() {
    Object[] args = new Object[] { "x" };
    Locale.setDefault(Locale.KOREAN);
    String ko = JCAUtilResources_ko.format(JCAUtilResources_ko.RESEX_METHOD_UNSUPP, args);
    assertEquals(expected(JCAUtilResources_ko.contents), ko);
    assertTrue(ko.contains("x"));

    Locale.setDefault(new Locale("pt", "BR"));
    assertEquals(expected(JCAUtilResources_pt_BR.contents),
        JCAUtilResources_pt_BR.format(JCAUtilResources_pt_BR.RESEX_METHOD_UNSUPP, args));
    Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
    assertEquals(expected(JCAUtilResources_zh_CN.contents),
        JCAUtilResources_zh_CN.format(JCAUtilResources_zh_CN.RESEX_METHOD_UNSUPP, args));
    Locale.setDefault(Locale.TRADITIONAL_CHINESE);
    assertEquals(expected(JCAUtilResources_zh_TW.contents),
        JCAUtilResources_zh_TW.format(JCAUtilResources_zh_TW.RESEX_METHOD_UNSUPP, args));

    // Any other locale falls back to the base English table, whichever class is asked.
    Locale.setDefault(Locale.ENGLISH);
    assertEquals("method x not supported",
        JCAUtilResources_ko.format(JCAUtilResources_ko.RESEX_METHOD_UNSUPP, args));
  }

  @Test
  public void missingKeyIsReportedAndFormattedFromItsArguments() {
    Locale.setDefault(Locale.ENGLISH);
    // System.err is swapped for an in-memory stream so the report of the failed lookup can be
    // read; the finally block restores it even if the assertion fails.
    PrintStream savedErr = System.err;
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    System.setErr(new PrintStream(err, true));
    try {
      // With no text for the key, the expected result is the key, a colon, then each argument
      // after a space, with commas between them: {"a","b"} gives "NO_SUCH_KEY: a, b".
      assertEquals("NO_SUCH_KEY: a, b",
          JCAUtilResources_pt_BR.format("NO_SUCH_KEY", new Object[] { "a", "b" }));
    } finally {
      System.setErr(savedErr);
    }
    String report = err.toString();
    // The captured report must name both the class and method where the lookup failed and the
    // missing key.
    assertTrue(report, report.contains("JCAUtilResources.getString"));
    assertTrue(report, report.contains("NO_SUCH_KEY"));
  }

  @Test
  public void nullArgumentsLeaveTextUnformatted() {
    Locale.setDefault(Locale.ENGLISH);
    // With null arguments, found text keeps its {0} placeholder and a key with no text comes back
    // bare.
    assertEquals("method {0} not supported",
        JCAUtilResources_zh_CN.format(JCAUtilResources_zh_CN.RESEX_METHOD_UNSUPP, null));
    assertEquals("NO_SUCH_KEY", JCAUtilResources_zh_CN.format("NO_SUCH_KEY", null));
  }
}
