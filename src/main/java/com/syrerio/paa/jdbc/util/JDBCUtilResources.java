package com.syrerio.paa.jdbc.util;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
*
* Used for localized messages within the JDBC Util framework. 
*
**/   

public class JDBCUtilResources extends ListResourceBundle {

  // Message number constants

  public static final String SQLEX_METHOD_UNSUPP = "SQLEX_METHOD_UNSUPP";

  // Message table

  static final String[][] contents =
  {
    {SQLEX_METHOD_UNSUPP, "method {0} not supported"},
  };

  // Important methods of the ListResourceBundle

  public static ResourceBundle getBundle() {
    try {
      return ResourceBundle.getBundle(JDBCUtilResources.class.getName());
    } catch (MissingResourceException e) {
      e.printStackTrace();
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
      // This is not critical and human readable text is better than a raw key
      JDBCUtilServiceability.serviceability.exception(JDBCUtilServiceability.MSG_WARN,
        JDBCUtilResources.class.getName(),
        "getString",
        e);
    }

    if (rc == null) {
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
    String rc = getString(key,null);
    if ( (rc == null) || (args==null) ) {
      if (args==null) {
        // Found text is returned unformatted; with no text the raw key is returned.
        if (rc == null) {
          rc = key;
        } 
      } else {
        // Missing text with arguments gives "KEY: a, b".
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
