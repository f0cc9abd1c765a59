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

public class JCAUtilResources_pt_BR extends ListResourceBundle {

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
    {RESEX_METHOD_UNSUPP, "m\u00e9todo {0} n\u00e3o suportado"},
    {RESEX_NO_TRANSACTIONS, "o adaptador de recursos n\u00e3o suporta transa\u00e7\u00f5es"},
  };


  // Default constructor, no extra initialization required so not needed

  // Important methods of the ListResourceBundle

  public static ResourceBundle getBundle() {
    try {
      // Resolves the base name JCAUtilResources, not this class's name, so the default locale
      // decides which table is used.
      return ResourceBundle.getBundle(JCAUtilResources.class.getName());
    } catch (MissingResourceException e) {
      e.printStackTrace();
      // A missing bundle is printed and turned into null; getString then falls back to its
      // default.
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
    // The null default lets a missing key surface as null here, choosing one of the branches
    // below.
    String rc = getString(key,null);
    if ( (rc == null) || (args==null) ) {
      if (args==null) {
        // just don't bother, no realistic way we can give this kind of message
        if (rc == null) {
          // Text found but args null: the text is returned as is, placeholders included. Neither
          // found: the key itself is returned.
          rc = key;
        } 
      } else {
        // No text but arguments present: builds "KEY: a, b". For example args {"x", "y"} give
        // "RESEX_METHOD_UNSUPP: x, y", and an empty array gives just "RESEX_METHOD_UNSUPP:".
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
