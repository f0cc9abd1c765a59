/*
 * Wraps a query over a five-row in-memory H2 table in LimitedRowsWrappedResultSet to check that
 * forward movement stops at the given limit, that scrolling back restarts the count, that some
 * cursor moves throw a message naming the method, and what close() shuts. Each test gets a freshly
 * filled table, and its connection is closed after the test.
 */
package com.syrerio.paa.jca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LimitedRowsWrappedResultSetTest {
  private Connection conn;
  private Statement stmt;

  @Before
  public void fillTable() throws SQLException {
    // An unnamed in-memory H2 database belongs to this one connection, so each test starts empty
    // and the data goes away when the connection closes.
    conn = DriverManager.getConnection("jdbc:h2:mem:");
    conn.createStatement().execute("CREATE TABLE item (id INT PRIMARY KEY)");
    PreparedStatement insert = conn.prepareStatement("INSERT INTO item VALUES (?)");
    for (int id = 1; id <= 5; id++) {
      insert.setInt(1, id);
      insert.executeUpdate();
    }
    // Scroll-insensitive so that previous(), first() and beforeFirst() can be used on the wrapped
    // rows.
    stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
  }

  @After
  public void closeConnection() throws SQLException {
    conn.close();
  }

  private LimitedRowsWrappedResultSet query(int maxRows) throws SQLException {
    // ORDER BY id fixes the row order as 1 to 5, so getInt(1) can be checked against the position.
    return new LimitedRowsWrappedResultSet(stmt.executeQuery("SELECT id FROM item ORDER BY id"), maxRows);
  }

  @Test
  public void nextShowsAtMostTheLimit() throws SQLException {
    LimitedRowsWrappedResultSet rs = query(3);
    for (int id = 1; id <= 3; id++) {
      assertTrue(rs.next());
      assertEquals(id, rs.getInt(1));
    }
    // With a limit of 3 the third row counts as last even though rows 4 and 5 exist, and moving
    // past it gives after-last instead of row 4.
    assertTrue(rs.isLast());
    assertFalse(rs.next());
    assertTrue(rs.isAfterLast());
    assertFalse(rs.next());
  }

  @Test
  public void realEndBeforeTheLimitEndsTheRows() throws SQLException {
    // The limit of 10 is more than the five rows, so the real end of the rows stops iteration
    // first.
    LimitedRowsWrappedResultSet rs = query(10);
    for (int id = 1; id <= 5; id++) {
      assertTrue(rs.next());
    }
    assertFalse(rs.next());
    assertTrue(rs.isAfterLast());
  }

  @Test
  public void scrollingBackStartsTheLimitAgain() throws SQLException {
    LimitedRowsWrappedResultSet rs = query(2);
    rs.next();
    rs.next();
    assertFalse(rs.next());
    // After the limit of 2 is hit, previous() lands on row 2, yet next() is still refused there
    // because row 2 is the limit.
    assertTrue(rs.previous());
    assertEquals(2, rs.getInt(1));
    assertFalse(rs.next());

    assertTrue(rs.first());
    assertEquals(1, rs.getInt(1));
    // previous() from row 1 leaves the cursor before the first row, not after the last, so next()
    // gives row 1 again.
    assertFalse(rs.previous());
    assertFalse(rs.isAfterLast());
    assertTrue(rs.next());
    assertEquals(1, rs.getInt(1));

    // beforeFirst() restarts the count: two more next() calls succeed, and the third is refused at
    // the limit of 2.
    rs.beforeFirst();
    assertTrue(rs.next());
    assertTrue(rs.next());
    assertEquals(2, rs.getInt(1));
    assertFalse(rs.next());
  }

  @Test
  public void unsupportedMovesThrowNamingTheMethod() throws SQLException {
    LimitedRowsWrappedResultSet rs = query(3);
    try {
      rs.afterLast();
      fail("afterLast() accepted");
    } catch (SQLException e) {
      // The expected text is "method {0} not supported" with "afterLast()" filled in.
      assertEquals("method afterLast() not supported", e.getMessage());
    }
    try {
      rs.absolute(2);
      fail("absolute() accepted");
    } catch (SQLException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("absolute()"));
    }
  }

  @Test
  public void closeHandsBackOnlyWhatItWasGiven() throws SQLException {
    Statement other = conn.createStatement();
    ResultSet plain = other.executeQuery("SELECT id FROM item");
    // This constructor is given just the result set, so closing the wrapper must leave the
    // statement and connection open.
    new LimitedRowsWrappedResultSet(plain, 3).close();
    assertTrue(plain.isClosed());
    assertFalse(other.isClosed());
    assertFalse(conn.isClosed());

    ResultSet pooled = stmt.executeQuery("SELECT id FROM item");
    // When it is also given the connection and statement, closing the wrapper is expected to close
    // all three.
    new LimitedRowsWrappedResultSet(pooled, conn, stmt, 3).close();
    assertTrue(pooled.isClosed());
    assertTrue(stmt.isClosed());
    assertTrue(conn.isClosed());
  }
}
