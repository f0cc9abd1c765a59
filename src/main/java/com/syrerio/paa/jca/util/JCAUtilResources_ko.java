package com.syrerio.paa.jca.util;

import com.syrerio.paa.jdbc.util.JDBCUtilServiceability;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
*
* Used for localized messages within the Util framework. 
*
**/   

public class JCAUtilResources_ko extends ListResourceBundle {

  /**
   * Localization test switch; not read by this class.
   **/
  static final boolean testLocalization = false;

  // Message number constants

  public static final String RESEX_METHOD_UNSUPP = "RESEX_METHOD_UNSUPP";
  public static final String RESEX_NO_TRANSACTIONS = "RESEX_NO_TRANSACTIONS";

  // Message table

  static final String[][] contents =
  {
    {RESEX_METHOD_UNSUPP, "{0} \uba54\uc18c\ub4dc\uac00 \uc9c0\uc6d0\ub418\uc9c0 \uc54a\uc74c"},
    {RESEX_NO_TRANSACTIONS, "\uc790\uc6d0 \uc5b4\ub311\ud130\uac00 \ud2b8\ub79c\uc7ad\uc158\uc744 \uc9c0\uc6d0\ud558\uc9c0 \uc54a\uc74c"},
  };


  // Default constructor, no extra initialization required so not needed

  // Important methods of the ListResourceBundle

  public static ResourceBundle getBundle() {
    try {
      // Looks up the base name JCAUtilResources rather than this class's name, so the bundle
      // chosen follows the default locale.
      return ResourceBundle.getBundle(JCAUtilResources.class.getName());
    } catch (MissingResourceException e) {
      e.printStackTrace();
      // A missing bundle is printed and reported as null, which getString treats as "use the
      // default".
      return null;
    }
  }

  /**
   *
   * Always use this method rather than directly accessing a value from
   * the table (messages will always be translated better).
   *
   **/
  public static String getString(String key, String dft) {
    String rc = null;
    try {
      ResourceBundle rb = getBundle();
      if (rb != null)
      {
        rc = rb.getString(key);
      }
    } catch (MissingResourceException e) {
      // couldn't find the specified translation, oops
      // This is not critical and human readable text is better than a raw key
      JDBCUtilServiceability.serviceability.exception(JDBCUtilServiceability.MSG_WARN,
        JCAUtilResources.class.getName(),
        "getString",
        e);
    }

    if (rc == null) {
      // couldn't find the specified translation, or not received (not set?)
      rc = dft;
    }

    return rc;
  }

  /**
   *
   * Formats an error message including the set of input arguments which
   * may be used to assist in the problem identifying process.  This
   * message is still translatable.
   *
   **/
  public static String format(String key, Object []args) {
    // A null default makes a missing key come back as null, which selects one of the fallbacks
    // below.
    String rc = getString(key,null);
    if ( (rc == null) || (args==null) ) {
      if (args==null) {
        // just don't bother, no realistic way we can give this kind of message
        if (rc == null) {
          // With args null, found text is returned unformatted, so {0} stays literal. With no text
          // either, the raw key is returned.
          rc = key;
        } 
      } else {
        // Missing text with arguments gives "KEY: a, b". For example {"x", "y"} yields
        // "RESEX_METHOD_UNSUPP: x, y", and an empty array yields "RESEX_METHOD_UNSUPP:".
        StringBuffer txt = new StringBuffer(100);
        txt.append(key);
        txt.append(":");
        for (int i=0; i<args.length; i++) {
          txt.append(" ");
          txt.append(args[i]);
          if (i<(args.length-1)) {
            txt.append(",");
          }
        }
        rc = txt.toString();
      }
    } else {
      rc = MessageFormat.format(rc,args);
    }
    return rc;
  }

  protected Object[][] getContents() {
    return contents;
  }

}
