package com.syrerio.paa.jca.util;

import javax.resource.ResourceException;
import javax.resource.spi.ManagedConnectionMetaData;

/**
 * This class provides meta data based on information passed at startup or specific 
 * preset values.
 */
public class ParameterizedManagedConnectionMetaData implements ManagedConnectionMetaData {
  /** The EIS name. */
  protected String eisProductName;

  /** The EIS version. */
  protected String eisProductVersion;

  /** The number of connections possible to the EIS. */
  protected int maxConnections;

  /** The user name associated with the connection. */
  protected String username;

  /**
   * Constructor for a meta data class.
   *
   * @param eisProductName the EIS name
   * @param eisProductVersion the EIS version
   * @param username the user name associated to the connection
   **/
  public ParameterizedManagedConnectionMetaData(String eisProductName, String eisProductVersion, String username) {
    // Passes 0 for maxConnections, which the metadata contract reads as no limit.
    this(eisProductName, eisProductVersion, 0, username);
  }

  /**
   * Constructor for a meta data class.
   *
   * @param eisProductName the EIS name
   * @param eisProductVersion the EIS version
   * @param maxConnections the number of connections possible to the EIS, 0 == unlimited
   * @param username the user name associated to the connection
   **/
  public ParameterizedManagedConnectionMetaData(String eisProductName, String eisProductVersion, int maxConnections, String username) {
    // Values are stored as given, null included; nothing is validated and the getters return them
    // unchanged.
    this.eisProductName = eisProductName;
    this.eisProductVersion = eisProductVersion;
    this.maxConnections = maxConnections;
    this.username = username;
  }

  /**
   * Returns product name of the underlying EIS instance to which
   * ManagedConnection correspond.
   *
   * @return Product name of the EIS
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.spi.ManagedConnectionMetaData#getEISProductName
   */
  public String getEISProductName() throws ResourceException {
    // None of these getters throws ResourceException itself; the throws clause comes from the
    // interface.
    return eisProductName;
  }

  /**
   * Returns product version of the underlying EIS instance to
   * which ManagedConnection corresponds.
   *
   * @return Product version of the EIS
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.spi.ManagedConnectionMetaData#getEISProductVersion
   */
  public String getEISProductVersion() throws ResourceException {
    return eisProductVersion;
  }

  /**
   * Returns maximum number of active concurrent connections supported
   * by the underlying EIS instance. A value of 0 indicates there is
   * no limit on the number of active concurrent connections.
   *
   * @return Maximum number of active concurrent connections supported by the EIS
   * @exception ResourceException Thrown if operation fails
   * @see javax.resource.spi.ManagedConnectionMetaData#getMaxConnections
   */
  public int getMaxConnections() throws ResourceException {
    // Returned as stored. Zero means unlimited to callers, and a negative value is passed through
    // as is.
    return maxConnections;
  }

  /**
   * Returns the user name associated with the connection, as passed to the constructor.
   * 
   * @see javax.resource.spi.ManagedConnectionMetaData#getUserName
   * @return The user name associated to this managed connection instance.
   * @exception ResourceException Error getting user name related information.
   */
  public String getUserName() throws ResourceException {
    // This is the name given at construction. It is not re-read from any live connection.
    return this.username;
  }
}
