package com.syrerio.paa.jca.util;

import javax.resource.ResourceException;
import javax.resource.cci.ResultSetInfo;

/**
 * This result set information is primarily based on the configuration parameters applied
 * to the resource adapter at creation time.
 */
public class ParameterizedResultSetInfo implements ResultSetInfo {
  /** A flags for the detected flags values for this result set. */
  protected int detectedFlags;

  /** The flag if the result set detects deletes by default. */
  final static protected int DELETES_DETECTED = 0x0001;

  /** The flag if the result set detects inserts by default. */
  final static protected int INSERTS_DETECTED = 0x0002;

  /** The flag if the result set detects updates by default. */
  final static protected int UPDATES_DETECTED = 0x0004;

  /** Visibility concept flags. */
  protected int visibilityFlags;

  /** The flag if own deletes are visible by default. */
  final static protected int OWN_DELETES_VISIBLE    = 0x0001;

  /** The flag if own inserts are visible by default. */
  final static protected int OWN_INSERTS_VISIBLE    = 0x0002;

  /** The flag if own updates are visible by default. */
  final static protected int OWN_UPDATES_VISIBLE    = 0x0004;

  /** The flag if the other deletes are visible by default. */
  final static protected int OTHERS_DELETES_VISIBLE = 0x0008;

  /** The flag if the other inserts are visible by default. */
  final static protected int OTHERS_INSERTS_VISIBLE = 0x0010;

  /** The flag if the other updates are visible by default. */
  final static protected int OTHERS_UPDATES_VISIBLE = 0x0020;

  /** The list of supported resultset types. */
  protected int[] supportedResultSetTypes;

  /** The list of supported concurrencies per resultset type. */
  protected int[] supportedResultSetConcurrencies;

  /**
   * Constructor taking the detection and visibility flags and the supported types and concurrencies.
   *
   * @param detectedFlags the flag indicating what updates, inserts or deletes are detected by default
   * @param visibilityFlags the visibility flags indicating what you can see in this resultset by default
   * @param supportedResultSetTypes the supported result set types
   * @param supportedResultSetConcurrencies the supported result set concurrencies
   **/
  public ParameterizedResultSetInfo(int detectedFlags,
                                    int visibilityFlags,
                                    int[] supportedResultSetTypes,
                                    int[] supportedResultSetConcurrencies) {
    // The two masks use separate bit sets with overlapping values. detectedFlags holds DELETES 1,
    // INSERTS 2 and UPDATES 4. visibilityFlags holds own deletes 1, inserts 2 and updates 4, and
    // others' 0x08, 0x10 and 0x20. A mask meant for one must not be passed as the other. For
    // example, visibility 0x04 | 0x20 = 0x24 makes own and others' updates visible.
    this.detectedFlags = detectedFlags;
    this.visibilityFlags = visibilityFlags;
    // Both arrays are kept by reference and must not be null, because every query loops over them.
    // Changes made to them later by the caller affect the answers.
    this.supportedResultSetTypes = supportedResultSetTypes;
    this.supportedResultSetConcurrencies = supportedResultSetConcurrencies;
  }

  /**
   * Returns true if a result set type detects updates made by others.  Note: result set types under
   * the JCA specification is either FORWARD_ONLY, SCROLL_INSENSITIVE or SCROLL_SENSISTIVE.
   *
   * @return true if a result set type detects updates made by others
   * @param type is one of the following ResultSet constants:
   *  ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_INSENSITIVE, or ResultSet.TYPE_SENSITIVE
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.cci.ResultSetInfo#updatesAreDetected
   **/
  public boolean updatesAreDetected(int type) throws ResourceException {
    // Every flag query first requires the type to be listed; an unlisted type always gives false.
    // The flags are not kept per type, so every listed type gets the same answer.
    if ((supportsResultSetType(type)) &&
        ((detectedFlags & UPDATES_DETECTED) == UPDATES_DETECTED)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns true if a result set type detects inserts made by others.  Note: result set types under
   * the JCA specification is either FORWARD_ONLY, SCROLL_INSENSITIVE or SCROLL_SENSISTIVE.
   *
   * @return true if a result set type detects inserts made by others
   * @param type is one of the following ResultSet constants:
   *  ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_INSENSITIVE, or ResultSet.TYPE_SENSITIVE
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.cci.ResultSetInfo#insertsAreDetected
   **/
  public boolean insertsAreDetected(int type) throws ResourceException {
    // Reads bit 0x0002 of detectedFlags.
    if ((supportsResultSetType(type)) &&
        ((detectedFlags & INSERTS_DETECTED) == INSERTS_DETECTED)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns true if a result set type detects deletes made by others.  Note: result set types under
   * the JCA specification is either FORWARD_ONLY, SCROLL_INSENSITIVE or SCROLL_SENSISTIVE.
   *
   * @return true if a result set type detects deletes made by others
   * @param type is one of the following ResultSet constants:
   *  ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_INSENSITIVE, or ResultSet.TYPE_SENSITIVE
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.cci.ResultSetInfo#deletesAreDetected
   **/
  public boolean deletesAreDetected(int type) throws ResourceException {
    // Reads bit 0x0001 of detectedFlags, which has the same value as OWN_DELETES_VISIBLE but
    // belongs to the other mask.
    if ((supportsResultSetType(type)) &&
        ((detectedFlags & DELETES_DETECTED) == DELETES_DETECTED)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns true if the implementation supports the specific result set type.  Note: result set types under
   * the JCA specification is either FORWARD_ONLY, SCROLL_INSENSITIVE or SCROLL_SENSISTIVE.
   *
   * @return true if this result set type is supported and false otherwise
   * @param type is one of the following ResultSet constants:
   *  ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_INSENSITIVE, or ResultSet.TYPE_SENSITIVE
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.cci.ResultSetInfo#supportsResultSetType
   **/
  public boolean supportsResultSetType(int type) throws ResourceException {
    // A linear scan, so duplicates are harmless. An empty array means no type is supported, and
    // then every query in this class returns false.
    for (int i=0; i < supportedResultSetTypes.length; i++) {
      if (supportedResultSetTypes[i] == type) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns true if the result set type and result set concurrency combination are supported.  Note: result set types under
   * the JCA specification is either FORWARD_ONLY, SCROLL_INSENSITIVE or SCROLL_SENSISTIVE.
   *
   * @return true if the result set type and concurrency combination are supported and false otherwise
   * @param type is one of the following ResultSet constants:
   *  ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_INSENSITIVE, or ResultSet.TYPE_SENSITIVE
   * @param concurrency is one of the following ResultSet constants:
   *  ResultSet.CONCUR_READ_ONLY or ResultSet.CONCUR_UPDATABLE 
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.cci.ResultSetInfo#supportsResultTypeConcurrency
   **/
  public boolean supportsResultTypeConcurrency(int type, int concurrency) throws ResourceException {
    // An unlisted type is rejected before any concurrency is looked at.
    if (!supportsResultSetType(type)) {
      return false;
    }

    // The two lists are independent: any listed concurrency counts for every listed type. With
    // types {TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE} and concurrencies {CONCUR_READ_ONLY},
    // both pairs with CONCUR_READ_ONLY are accepted. An empty concurrency list rejects every
    // combination.
    for (int i=0; i < supportedResultSetConcurrencies.length; i++) {
      if (supportedResultSetConcurrencies[i] == concurrency) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns true if a result set type model sees its own updates.  Note: result set types under
   * the JCA specification is either FORWARD_ONLY, SCROLL_INSENSITIVE or SCROLL_SENSISTIVE.
   *
   * @return true if a result set type model sees its own updates
   * @param type is one of the following ResultSet constants:
   *  ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_INSENSITIVE, or ResultSet.TYPE_SENSITIVE
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.cci.ResultSetInfo#ownUpdatesAreVisible
   **/
  public boolean ownUpdatesAreVisible(int type) throws ResourceException {
    // Reads bit 0x0004 of visibilityFlags. With 0x24 this and othersUpdatesAreVisible are both
    // true for any listed type.
    if ((supportsResultSetType(type)) &&
        ((visibilityFlags & OWN_UPDATES_VISIBLE) == OWN_UPDATES_VISIBLE)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns true if a result set type model sees its own inserts.  Note: result set types under
   * the JCA specification is either FORWARD_ONLY, SCROLL_INSENSITIVE or SCROLL_SENSISTIVE.
   *
   * @return true if a result set type model sees its own inserts
   * @param type is one of the following ResultSet constants:
   *  ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_INSENSITIVE, or ResultSet.TYPE_SENSITIVE
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.cci.ResultSetInfo#ownInsertsAreVisible
   **/
  public boolean ownInsertsAreVisible(int type) throws ResourceException {
    // Reads bit 0x0002 of visibilityFlags.
    if ((supportsResultSetType(type)) &&
        ((visibilityFlags & OWN_INSERTS_VISIBLE) == OWN_INSERTS_VISIBLE)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns true if a result set type model sees its own deletes.  Note: result set types under
   * the JCA specification is either FORWARD_ONLY, SCROLL_INSENSITIVE or SCROLL_SENSISTIVE.
   *
   * @return true if a result set type model sees its own deletes
   * @param type is one of the following ResultSet constants:
   *  ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_INSENSITIVE, or ResultSet.TYPE_SENSITIVE
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.cci.ResultSetInfo#ownDeletesAreVisible
   **/
  public boolean ownDeletesAreVisible(int type) throws ResourceException {
    // Reads bit 0x0001 of visibilityFlags.
    if ((supportsResultSetType(type)) &&
        ((visibilityFlags & OWN_DELETES_VISIBLE) == OWN_DELETES_VISIBLE)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns true if a result set type model sees updates made by others.  Note: result set types under
   * the JCA specification is either FORWARD_ONLY, SCROLL_INSENSITIVE or SCROLL_SENSISTIVE.
   *
   * @return true if a result set type model sees updates made by others
   * @param type is one of the following ResultSet constants:
   *  ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_INSENSITIVE, or ResultSet.TYPE_SENSITIVE
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.cci.ResultSetInfo#othersUpdatesAreVisible
   **/
  public boolean othersUpdatesAreVisible(int type) throws ResourceException {
    // Reads bit 0x0020 of visibilityFlags, independent of the own-updates bit 0x0004.
    if ((supportsResultSetType(type)) &&
        ((visibilityFlags & OTHERS_UPDATES_VISIBLE) == OTHERS_UPDATES_VISIBLE)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns true if a result set type model sees inserts made by others.  Note: result set types under
   * the JCA specification is either FORWARD_ONLY, SCROLL_INSENSITIVE or SCROLL_SENSISTIVE.
   *
   * @return true if a result set type model sees inserts made by others
   * @param type is one of the following ResultSet constants:
   *  ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_INSENSITIVE, or ResultSet.TYPE_SENSITIVE
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.cci.ResultSetInfo#othersInsertsAreVisible
   **/
  public boolean othersInsertsAreVisible(int type) throws ResourceException {
    // Reads bit 0x0010 of visibilityFlags.
    if ((supportsResultSetType(type)) &&
        ((visibilityFlags & OTHERS_INSERTS_VISIBLE) == OTHERS_INSERTS_VISIBLE)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns true if a result set type model sees deletes made by others.  Note: result set types under
   * the JCA specification is either FORWARD_ONLY, SCROLL_INSENSITIVE or SCROLL_SENSISTIVE.
   *
   * @return true if a result set type model sees deletes made by others
   * @param type is one of the following ResultSet constants:
   *  ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_INSENSITIVE, or ResultSet.TYPE_SENSITIVE
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.cci.ResultSetInfo#othersDeletesAreVisible
   **/
  public boolean othersDeletesAreVisible(int type) throws ResourceException {
    // Reads bit 0x0008 of visibilityFlags, the lowest of the three bits for others' changes.
    if ((supportsResultSetType(type)) &&
        ((visibilityFlags & OTHERS_DELETES_VISIBLE) == OTHERS_DELETES_VISIBLE)) {
      return true;
    } else {
      return false;
    }
  }
}
