package com.syrerio.paa.jca.util;

import com.syrerio.paa.jdbc.util.JDBCUtilResources;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.resource.cci.ResultSet;

/**
 * This wrapped result set will only make a limited number of rows visible to the
 * application that is navigating the result set.  Random positioning and row
 * modification methods are not supported and always throw.
 */
public class LimitedRowsWrappedResultSet extends WrappedResultSet
                               implements ResultSet, Serializable {
  /** Serial ID for this class. */
  static final long serialVersionUID = -5773964715500071268L;

  /** The cursor row position (next to move to). */
  protected int row;

  /** The max number of rows to return to the user. */
  protected int maxRows;

  /** Keeps track if we are after the last record. */
  protected boolean afterLast;

  /**
   * Constructor wrapping a query result so that only a limited number of rows is visible.
   *
   * @param rs the real result set that needs wrapping
   * @param maxRows the max number of rows to be visible to the user
   **/
  public LimitedRowsWrappedResultSet(java.sql.ResultSet rs, int maxRows) {
    super(rs);
    // Row 0 means before the first row. maxRows is not checked, so 0 or a negative value leaves no
    // row visible.
    row = 0;

    afterLast = false;
    this.maxRows = maxRows;
  }

  /**
   * Constructor allowing a query result to be wrapped within a connection
   * and statement so that they may be reclaimed by the pool.
   *
   * @param rs the real result set that needs wrapping for pool reclamation
   * @param conn the connection to a data source
   * @param stmt the statement that can be reclaimed back into the pool
   * @param maxRows the max number of rows to be visible to the user
   **/
  public LimitedRowsWrappedResultSet(java.sql.ResultSet rs, Connection conn, Statement stmt, int maxRows) {
    super(rs, conn, stmt);
    row = 0;

    afterLast = false;
    this.maxRows = maxRows;
  }

  /**
   * Moves the cursor down one row from its current position.  A
   * ResultSet cursor is initially positioned before the first row; the first
   * call to the method next makes the first row the current row; the second
   * call makes the second row the current row, etc.  When a call to the
   * next method returns false, the cursor is positioned after the last
   * row.  Rows beyond maxRows are never made visible.
   *
   * @return true if the new current row is valid; false if there are no more rows
   * @exception SQLException if a database-access error occurs
   **/
  public boolean next() throws SQLException {
    // Once past the limit or past the real end, the wrapped set is not advanced again, so rows
    // beyond maxRows are never fetched.
    if ((row > maxRows) || (afterLast)) {
      return false;
    }

    boolean success = super.next();
    // Counts every advance. With maxRows 3, the fourth call still moves the wrapped cursor to row
    // 4, sets row to 4 and returns false; later calls return at the check above.
    row++;

    // afterLast records the real end of data, kept separate from the row limit.
    afterLast = !success;

    if ((!success) || (row > maxRows)) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Determines if the cursor is after the last visible row in a result set.
   * @return true if the cursor is after the last visible row; false otherwise
   * @exception SQLException if a database-access error occurs
   **/
  public boolean isAfterLast() throws SQLException {
    // After-last covers both the real end of data and passing the row limit.
    if ((row > maxRows) || (afterLast)) {
      return true;
    }

    return false;
  }

  /**
   * Determines if the cursor is on the last visible row of a result set.
   * @return true if the cursor is on the last visible row of a result set; false otherwise
   * @exception SQLException if a database-access error occurs
   **/
  public boolean isLast() throws SQLException {
    // True on row maxRows even when the wrapped set has more rows. With maxRows 0 it is true
    // before the first next().
    if ((row == maxRows) || (super.isLast())) {
      return true;
    }

    return false;
  }

  /**
   * Moves the cursor to the beginning of a result set, before the first row.
   * The result set must be of type ResultSet#TYPE_SCROLL_INSENSITIVE 
   * or ResultSet#TYPE_SCROLL_SENSITIVE for this type to be used.
   * @exception SQLException if a database-access error occurs
   **/
  public void beforeFirst() throws SQLException {
    super.beforeFirst();
    // Counter and end flag are reset together so next() can walk up to maxRows again. The wrapped
    // set must be scrollable for the super call.
    row = 0;
    afterLast = false;
  }

  /**
   * Not supported by this wrapper; always throws.
   * @exception SQLException always
   **/
  public void afterLast() throws SQLException {
    // Each unsupported method passes its own name as the single argument of the
    // SQLEX_METHOD_UNSUPP message.
    throw new SQLException(JDBCUtilResources.format("SQLEX_METHOD_UNSUPP", new Object[] { "afterLast()" }));
  }

  /**
   * Moves the cursor to the first row in a result set.
   *
   * @return true if the cursor is on a valid row false if there are no rows in the
   * result set
   * @exception SQLException if a database-access error occurs
   **/
  public boolean first() throws SQLException {
    // Relies on beforeFirst() resetting the counter, so the first row goes through the same limit
    // check as next().
    beforeFirst();
    return next();
  }

  /**
   * Moves the cursor to the last row in a result set.
   * This method is not supported by this wrapper; it always throws.
   *
   * @return never returns normally
   * @exception SQLException always
   **/
  public boolean last() throws SQLException {
    throw new SQLException(JDBCUtilResources.format("SQLEX_METHOD_UNSUPP", new Object[] { "last()" }));
  }

  /**
   * Retrieves the current row number from the wrapped result set and
   * stores it as the tracked row position.
   *
   * @return the current row number; 0 if there is no current row
   * @exception SQLException if a database-access error occurs
   **/
  public int getRow() throws SQLException {
    // Overwrites the tracked counter with the wrapped set's row number, so later limit checks in
    // next() use that value.
    row = super.getRow();
    return row;
  }

  /**
   * Moving to an absolute row is not supported by this wrapper; always throws.
   *
   * @return never returns normally
   * @exception SQLException always
   **/
  public boolean absolute(int row) throws SQLException {
    throw new SQLException(JDBCUtilResources.format("SQLEX_METHOD_UNSUPP", new Object[] { "absolute()" }));
  }

  /**
   * Moving a relative number of rows is not supported by this wrapper; always throws.
   *
   * @return never returns normally
   * @exception SQLException always
   **/
  public boolean relative(int rows) throws SQLException {
    throw new SQLException(JDBCUtilResources.format("SQLEX_METHOD_UNSUPP", new Object[] { "relative()" }));
  }

  /**
   * Moves the cursor to the previous row in this
   * <code>ResultSet</code> object.
   *
   * @return true if the cursor is on a valid row; false if it is off the result set
   * @exception SQLException if a database-access error occurs
   **/
  public boolean previous() throws SQLException {
    boolean success = super.previous();
    // The counter is clamped at 0, which stands for before the first row.
    row--;

    if (row < 0) {
      row = 0;
    }

    // A step back leaves the cursor on a row or, when it fails, before the first row, never after
    // the last one, so afterLast is cleared and next() may advance again.
    afterLast = false;

    return success;
  }

  /**
   * Inserting rows is not supported by this wrapper; always throws.
   *
   * @exception SQLException always
   * @see #moveToInsertRow
   **/
  public void insertRow() throws SQLException {
    throw new SQLException(JDBCUtilResources.format("SQLEX_METHOD_UNSUPP", new Object[] { "insertRow()" }));
  }

  /**
   * Deleting rows is not supported by this wrapper; always throws.
   *
   * @exception SQLException always
   **/
  public void deleteRow() throws SQLException {
    throw new SQLException(JDBCUtilResources.format("SQLEX_METHOD_UNSUPP", new Object[] { "deleteRow()" }));
  }

  /**
   * Moving to the insert row is not supported by this wrapper; always throws.
   * 
   * @exception SQLException always
   * @see #moveToCurrentRow 
   **/
  public void moveToInsertRow() throws SQLException {
    throw new SQLException(JDBCUtilResources.format("SQLEX_METHOD_UNSUPP", new Object[] { "moveToInsertRow()" }));
  }

  /**
   * Moving to the remembered cursor position is not supported by this wrapper; always throws.
   * 
   * @exception SQLException always
   **/
  public void moveToCurrentRow() throws SQLException {
    throw new SQLException(JDBCUtilResources.format("SQLEX_METHOD_UNSUPP", new Object[] { "moveToCurrentRow()" }));
  }
}
