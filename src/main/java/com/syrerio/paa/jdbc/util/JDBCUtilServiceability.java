package com.syrerio.paa.jdbc.util;

/**
 * Reports problems found within the Util framework that are not worth failing for.
 */
public class JDBCUtilServiceability {

  /** Message level of a warning. */
  public static final int MSG_WARN = 2;

  /** The instance the framework reports through. */
  public static final JDBCUtilServiceability serviceability = new JDBCUtilServiceability();

  /**
   * Reports an exception on System.err with its level, the class and method where it
   * was caught, and its message.
   *
   * @param level the message level, such as MSG_WARN
   * @param className the class that caught the exception
   * @param methodName the method that caught the exception
   * @param e the exception caught
   **/
  public void exception(int level, String className, String methodName, Throwable e) {
    System.err.println("[" + level + "] " + className + "." + methodName + ": " + e.getMessage());
  }
}
