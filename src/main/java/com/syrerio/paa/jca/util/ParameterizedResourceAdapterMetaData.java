package com.syrerio.paa.jca.util;

import javax.resource.cci.ResourceAdapterMetaData;

/**
 * This resource adapter meta data is mainly derived from the configured parameters at
 * startup time.  Some values are derived based on the limits and definitions of the
 * JCA or JDBC specification.
 */
public class ParameterizedResourceAdapterMetaData implements ResourceAdapterMetaData {
  /** Resource adapter name. */
  protected String adapterName;

  /** Resource adapter short description. */
  protected String adapterShortDescription;

  /** Resource adapter provider. */
  protected String adapterVendorName;

  /** Resource adapter version. */
  protected String adapterVersion;

  /** The lists of interaction objects supported by the adapter. */
  protected String[] interactionSpecsSupported;

  /** The default interaction specification used as the default if none exist. */
  protected static final String[] DEFAULT_INTERACTION_SPECS = new String[0];

  /** The related JCA specification version implemented by this JCA driver.  */
  protected String specVersion;

  /** The default specification version to use. */
  protected static final String DEFAULT_SPEC_VERSION = "1.0";

  /** Flags for what the resource adapter supports. */
  protected int supportFlags;

  /** If the resource adapter supports execute with input and output records as parameters. */
  final static public int SUPPORT_EXECUTE_INPUT_OUTPUT = 0x0001;

  /** If the resource adapter supports execute with input records as parameters. */
  final static public int SUPPORT_EXECUTE_INPUT = 0x0002;

  /** If the resource adapter supports local transaction demarations. */
  final static public int SUPPORT_LOCAL_TRANSACTION_DEMARCATION = 0x0004;

  /** The resource adapter does not support local transaction demarcation. */
  protected final static int DEFAULT_SUPPORT_FLAGS = SUPPORT_EXECUTE_INPUT;

  /**
   * Constructor using the default interaction specs, spec version and support flags.
   *
   * @param adapterName the adapter name
   * @param adapterShortDescription the short description
   * @param adapterVendorName the vendor name
   * @param adapterVersion the adapter version 
   */
  public ParameterizedResourceAdapterMetaData(String adapterName,
                                              String adapterShortDescription,
                                              String adapterVendorName,
                                              String adapterVersion) {
    // Defaults are an empty interaction spec list, spec version "1.0" and flags
    // SUPPORT_EXECUTE_INPUT (2). So only supportsExecuteWithInputRecordOnly is true, and local
    // transactions are reported unsupported.
    this(adapterName,
         adapterShortDescription,
         adapterVendorName,
         adapterVersion,
         DEFAULT_INTERACTION_SPECS,
         DEFAULT_SPEC_VERSION,
         DEFAULT_SUPPORT_FLAGS);
  }

  /**
   * Constructor with the interaction spec and support flags data provided.
   *
   * @param adapterName the adapter name
   * @param adapterShortDescription the short description
   * @param adapterVendorName the vendor name
   * @param adapterVersion the adapter version 
   * @param interactionSpecsSupported the list of interaction specs supported 
   * @param supportFlags flags defining what the connection supports
   */
  public ParameterizedResourceAdapterMetaData(String adapterName,
                                              String adapterShortDescription,
                                              String adapterVendorName,
                                              String adapterVersion,
                                              String[] interactionSpecsSupported,
                                              int supportFlags) {
    // Same as the full constructor, but the spec version is fixed at DEFAULT_SPEC_VERSION.
    this(adapterName,
         adapterShortDescription,
         adapterVendorName,
         adapterVersion,
         interactionSpecsSupported,
         DEFAULT_SPEC_VERSION,
         supportFlags);
  }

  /**
   * Constructor with full set of data provided.
   *
   * @param adapterName the adapter name
   * @param adapterShortDescription the short description
   * @param adapterVendorName the vendor name
   * @param adapterVersion the adapter version 
   * @param interactionSpecsSupported the list of interaction specs supported 
   * @param specVersion the JCA specification version used 
   * @param supportFlags flags defining what the connection supports
   */
  public ParameterizedResourceAdapterMetaData(String adapterName,
                                              String adapterShortDescription,
                                              String adapterVendorName,
                                              String adapterVersion,
                                              String[] interactionSpecsSupported,
                                              String specVersion,
                                              int supportFlags) {
    this.adapterName = adapterName;
    this.adapterShortDescription = adapterShortDescription;
    this.adapterVendorName = adapterVendorName;
    this.adapterVersion = adapterVersion;

    // Kept by reference and handed out by reference from getInteractionSpecsSupported, so later
    // changes to the array by either side are seen by both. Null is stored and returned as null.
    this.interactionSpecsSupported = interactionSpecsSupported;
    this.specVersion = specVersion;
    // A bitmask of the SUPPORT_* constants combined with |. For example 0x0001 | 0x0004 = 5
    // reports input/output execute and local transactions but not input-only execute. Bits above
    // 0x0007 are ignored by every getter.
    this.supportFlags = supportFlags;
  }

  /**
   * Returns the version of the resource adapter.
   *
   * @return Version of the resource adapter
   * @see javax.resource.cci.ResourceAdapterMetaData#getAdapterVersion
   */
  public String getAdapterVersion() {
    // The string getters return exactly what the constructor received, null included.
    return adapterVersion;
  }

  /**
   * Returns name of the vendor that has provided the resource adapter.
   *
   * @return Vendor name
   * @see javax.resource.cci.ResourceAdapterMetaData#getAdapterVendorName
   */
  public String getAdapterVendorName() {
    return adapterVendorName;
  }

  /**
   * Returns the type of the resource adapter. 
   *
   * @return Type of the resource adapter
   * @see javax.resource.cci.ResourceAdapterMetaData#getAdapterName
   */
  public String getAdapterName() {
    return adapterName;
  }

  /**
   * Returns a textual description of the resource adapter. 
   *
   * @return Short description of the resource adapter
   * @see javax.resource.cci.ResourceAdapterMetaData#getAdapterShortDescription
   */
  public String getAdapterShortDescription() {
    return adapterShortDescription;
  }

  /**
   * Indicates the CCI specification version, which is supported by this resource adapter.
   *
   * @return The CCI specification versions 
   * @see javax.resource.cci.ResourceAdapterMetaData#getSpecVersion
   */
  public String getSpecVersion() {
    // Reports "1.0" unless the full constructor supplied another value, which may be null.
    return specVersion;
  }

  /**
   * Returns the interaction specs supported by the resource adapter.
   * Each such interaction spec corresponds to a qualified Java class 
   * name that needs to be supported by the resource adapter.
   *
   * @return the list of supported InteractionSpecs in a resource adapter
   * @see javax.resource.cci.ResourceAdapterMetaData#getInteractionSpecsSupported
   */
  public String[] getInteractionSpecsSupported() {
    // Instances built with the defaults all share the one zero-length DEFAULT_INTERACTION_SPECS
    // array; having no elements, it cannot be changed through this reference.
    return interactionSpecsSupported;
  }

  /**
   * Returns true if the resource adapter supports execute with
   * input and output records
   *
   * @return If execute with input and output records supported
   * @see javax.resource.cci.ResourceAdapterMetaData#supportsExecuteWithInputAndOutputRecord
   */
  public boolean supportsExecuteWithInputAndOutputRecord() {
    // Each query tests a single bit; since every SUPPORT_* constant has one bit, this equals a
    // test for a non-zero AND.
    if ((this.supportFlags & SUPPORT_EXECUTE_INPUT_OUTPUT) == SUPPORT_EXECUTE_INPUT_OUTPUT) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns true if the resource adapter supports execute with
   * input record only
   *
   * @return If execute with input records supported
   * @see javax.resource.cci.ResourceAdapterMetaData#supportsExecuteWithInputRecordOnly
   */
  public boolean supportsExecuteWithInputRecordOnly() {
    // True with the default flags, since DEFAULT_SUPPORT_FLAGS is exactly this bit.
    if ((this.supportFlags & SUPPORT_EXECUTE_INPUT) == SUPPORT_EXECUTE_INPUT) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns true if the resource adapter supports local transaction demarcation
   * via the LocalTransaction contract
   *
   * @return If supports local transactions
   * @see javax.resource.cci.ResourceAdapterMetaData#supportsLocalTransactionDemarcation
   */
  public boolean supportsLocalTransactionDemarcation() {
    // Only bit 0x0004 counts here. The default flags leave it clear, so this is false unless a
    // caller sets it.
    if ((this.supportFlags & SUPPORT_LOCAL_TRANSACTION_DEMARCATION) == SUPPORT_LOCAL_TRANSACTION_DEMARCATION) {
      return true;
    } else {
      return false;
    }
  }
}
