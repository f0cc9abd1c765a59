/*
 * Builds a five-row table in an in-memory H2 database, reads it back through a
 * LimitedRowsWrappedResultSet built with a limit of 3, and then prints values from the three
 * metadata classes and one formatted message. Everything runs in main in a fixed order. The table
 * must exist and be filled before the query, and the result set is closed before the metadata
 * part, whose objects are built only from literals and take no database object.
 */
package com.syrerio.paa.example;

import com.syrerio.paa.jca.util.JCAUtilResources_ko;
import com.syrerio.paa.jca.util.LimitedRowsWrappedResultSet;
import com.syrerio.paa.jca.util.ParameterizedManagedConnectionMetaData;
import com.syrerio.paa.jca.util.ParameterizedResourceAdapterMetaData;
import com.syrerio.paa.jca.util.ParameterizedResultSetInfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;

/**
 * Example of a resource adapter's code using the library: a limited view of a query on an
 * in-memory H2 database, the metadata classes, and a message in the default locale's language.
 */
public class AdapterExample {
  public static void main(String[] args) throws Exception {
    // A "mem:" URL makes H2 keep the database in memory, so the table exists only for this run.
    Connection conn = DriverManager.getConnection("jdbc:h2:mem:example");
    conn.createStatement().execute("CREATE TABLE item (id INT PRIMARY KEY, name VARCHAR(20))");
    PreparedStatement insert = conn.prepareStatement("INSERT INTO item VALUES (?, ?)");
    String[] names = { "apple", "pear", "plum", "fig", "lime" };
    // Ids are i + 1 and run from 1 to 5: i = 0 gives (1, "apple") and i = 4 gives (5, "lime"). The
    // same PreparedStatement is reused with new parameters for each row.
    for (int i = 0; i < names.length; i++) {
      insert.setInt(1, i + 1);
      insert.setString(2, names[i]);
      insert.executeUpdate();
    }

    // A scroll-insensitive cursor lets the driver itself move to the last row, so a refusal of
    // last() below is not caused by the cursor type; JDBC drivers reject last() on
    // TYPE_FORWARD_ONLY sets.
    Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    // The connection and statement are handed over together with the result set and the limit 3.
    // The code below closes neither stmt nor conn itself: it calls rs.close() and then reports
    // whether conn ended up closed.
    LimitedRowsWrappedResultSet rs =
        new LimitedRowsWrappedResultSet(stmt.executeQuery("SELECT id, name FROM item ORDER BY id"), conn, stmt, 3);
    System.out.println("Rows shown of " + names.length + " with a limit of 3:");
    while (rs.next()) {
      System.out.println("  " + rs.getInt(1) + " " + rs.getString(2));
    }
    // Any SQLException from moving to the last row is caught and only its message is printed, so
    // the example still reaches close().
    try {
      rs.last();
    } catch (SQLException e) {
      System.out.println("last(): " + e.getMessage());
    }
    rs.close();
    System.out.println("Connection closed with the result set: " + conn.isClosed());

    ParameterizedManagedConnectionMetaData connection =
        new ParameterizedManagedConnectionMetaData("H2", "2.2", 10, "sa");
    System.out.println("EIS " + connection.getEISProductName() + " " + connection.getEISProductVersion()
        + ", max connections " + connection.getMaxConnections() + ", user " + connection.getUserName());

    // The two support constants are combined with bitwise OR into one int argument. The
    // input-record-only flag printed below is given no constant here.
    ParameterizedResourceAdapterMetaData adapter = new ParameterizedResourceAdapterMetaData(
        "Example adapter", "JDBC through CCI", "Example vendor", "1.0", new String[0],
        ParameterizedResourceAdapterMetaData.SUPPORT_EXECUTE_INPUT_OUTPUT
        | ParameterizedResourceAdapterMetaData.SUPPORT_LOCAL_TRANSACTION_DEMARCATION);
    System.out.println("Adapter " + adapter.getAdapterName() + " " + adapter.getAdapterVersion()
        + " (CCI " + adapter.getSpecVersion() + "): input and output records "
        + adapter.supportsExecuteWithInputAndOutputRecord() + ", input record only "
        + adapter.supportsExecuteWithInputRecordOnly() + ", local transactions "
        + adapter.supportsLocalTransactionDemarcation());

    // Detected: updates (0x04); visible: own updates (0x04) and others' updates (0x20).
    ParameterizedResultSetInfo info = new ParameterizedResultSetInfo(0x04, 0x24,
        new int[] { ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE },
        new int[] { ResultSet.CONCUR_READ_ONLY });
    // The questions cover values both inside and outside the arrays passed above:
    // TYPE_SCROLL_SENSITIVE is not in the type array, and CONCUR_UPDATABLE is not in the
    // concurrency array.
    System.out.println("Result sets: scroll-sensitive supported "
        + info.supportsResultSetType(ResultSet.TYPE_SCROLL_SENSITIVE) + ", forward-only read-only " + info.supportsResultTypeConcurrency(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY)
        + ", forward-only updatable " + info.supportsResultTypeConcurrency(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE)
        + ", updates detected " + info.updatesAreDetected(ResultSet.TYPE_FORWARD_ONLY)
        + ", others' updates visible " + info.othersUpdatesAreVisible(ResultSet.TYPE_FORWARD_ONLY)
        + ", inserts detected " + info.insertsAreDetected(ResultSet.TYPE_FORWARD_ONLY));

    // The message key and the formatting come from the Korean-suffixed class, while the locale
    // printed is the JVM default, so the two need not match. The argument array supplies a single
    // value, "last()".
    System.out.println("Message for locale " + Locale.getDefault() + ": "
        + JCAUtilResources_ko.format(JCAUtilResources_ko.RESEX_METHOD_UNSUPP, new Object[] { "last()" }));
  }
}
