package com.syrerio.paa.jca.util;

import java.util.ListResourceBundle;

/**
*
* Base (English) table of the localized messages within the Util framework; used for
* any locale that has no table of its own.
*
**/   

public class JCAUtilResources extends ListResourceBundle {

  // Message number constants

  public static final String RESEX_METHOD_UNSUPP = "RESEX_METHOD_UNSUPP";
  public static final String RESEX_NO_TRANSACTIONS = "RESEX_NO_TRANSACTIONS";

  // Message table

  static final String[][] contents =
  {
    {RESEX_METHOD_UNSUPP, "method {0} not supported"},
    {RESEX_NO_TRANSACTIONS, "the resource adapter does not support transactions"},
  };

  protected Object[][] getContents() {
    return contents;
  }

}
