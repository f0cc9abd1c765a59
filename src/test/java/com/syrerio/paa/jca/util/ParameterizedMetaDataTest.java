/*
 * Checks metadata classes built from constructor values: the adapter's support flags, the result
 * set info's answers by result set type and concurrency, and the connection metadata's values when
 * no limit is given. Flags are passed as bit masks OR-ed from class constants, and each assertion
 * reads one of them back.
 */
package com.syrerio.paa.jca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;

import javax.resource.ResourceException;

import org.junit.Test;

public class ParameterizedMetaDataTest {

  @Test
  public void adapterSupportFlags() {
    // Built without a mask, the adapter is expected to report input-record-only execution, no
    // local transaction demarcation and spec version "1.0", so the "1.2" given here is not the
    // spec version.
    ParameterizedResourceAdapterMetaData defaults =
        new ParameterizedResourceAdapterMetaData("name", "description", "vendor", "1.2");
    assertTrue(defaults.supportsExecuteWithInputRecordOnly());
    assertFalse(defaults.supportsExecuteWithInputAndOutputRecord());
    assertFalse(defaults.supportsLocalTransactionDemarcation());
    assertEquals("1.0", defaults.getSpecVersion());

    // With a mask holding just the input-output and local-transaction bits, input-record-only
    // execution is reported false because its bit is missing.
    ParameterizedResourceAdapterMetaData given =
        new ParameterizedResourceAdapterMetaData("name", "description", "vendor", "1.2", new String[0],
            ParameterizedResourceAdapterMetaData.SUPPORT_EXECUTE_INPUT_OUTPUT
            | ParameterizedResourceAdapterMetaData.SUPPORT_LOCAL_TRANSACTION_DEMARCATION);
    assertFalse(given.supportsExecuteWithInputRecordOnly());
    assertTrue(given.supportsExecuteWithInputAndOutputRecord());
    assertTrue(given.supportsLocalTransactionDemarcation());
  }

  @Test
  public void resultSetInfoAnswersForListedTypesOnly() throws ResourceException {
    // From the assertions, the first mask gives which changes are detected and the second which
    // are visible, while the arrays list the supported types and concurrencies.
    ParameterizedResultSetInfo info = new ParameterizedResultSetInfo(
        ParameterizedResultSetInfo.UPDATES_DETECTED | ParameterizedResultSetInfo.DELETES_DETECTED,
        ParameterizedResultSetInfo.OWN_UPDATES_VISIBLE | ParameterizedResultSetInfo.OTHERS_UPDATES_VISIBLE
        | ParameterizedResultSetInfo.OWN_INSERTS_VISIBLE | ParameterizedResultSetInfo.OTHERS_DELETES_VISIBLE,
        new int[] { ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE },
        new int[] { ResultSet.CONCUR_READ_ONLY });
    int listed = ResultSet.TYPE_SCROLL_INSENSITIVE;
    int unlisted = ResultSet.TYPE_SCROLL_SENSITIVE;

    assertTrue(info.supportsResultSetType(listed));
    assertFalse(info.supportsResultSetType(unlisted));
    assertTrue(info.updatesAreDetected(listed));
    assertTrue(info.deletesAreDetected(listed));
    assertFalse(info.insertsAreDetected(listed));
    // A type not in the type list answers false even for a bit set in the mask.
    assertFalse(info.updatesAreDetected(unlisted));

    assertTrue(info.ownUpdatesAreVisible(listed));
    assertTrue(info.othersUpdatesAreVisible(listed));
    assertTrue(info.ownInsertsAreVisible(listed));
    // The others-inserts and own-deletes bits are not in the visibility mask, so they read false
    // even for a listed type.
    assertFalse(info.othersInsertsAreVisible(listed));
    assertFalse(info.ownDeletesAreVisible(listed));
    assertTrue(info.othersDeletesAreVisible(listed));
    assertFalse(info.ownUpdatesAreVisible(unlisted));

    // Both values must be listed: a listed type with CONCUR_UPDATABLE and an unlisted type with
    // CONCUR_READ_ONLY each answer false.
    assertTrue(info.supportsResultTypeConcurrency(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY));
    assertFalse(info.supportsResultTypeConcurrency(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE));
    assertFalse(info.supportsResultTypeConcurrency(unlisted, ResultSet.CONCUR_READ_ONLY));
  }

  @Test
  public void connectionMetaDataWithoutLimitIsUnlimited() throws ResourceException {
    ParameterizedManagedConnectionMetaData meta =
        new ParameterizedManagedConnectionMetaData("H2", "2.2", "sa");
    // Built without a connection limit, getMaxConnections() reports 0, which the test name treats
    // as unlimited.
    assertEquals(0, meta.getMaxConnections());
    assertEquals("H2", meta.getEISProductName());
    assertEquals("sa", meta.getUserName());
  }
}
