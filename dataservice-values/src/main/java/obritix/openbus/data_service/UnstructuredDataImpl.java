/*
 * Concrete UnstructuredData value type holding a key, host, port, access key and writable flag.
 * Its constructors store the arguments as given, with no null checks.
 */
package obritix.openbus.data_service;

@SuppressWarnings("serial")
public class UnstructuredDataImpl extends UnstructuredData {

  private static final byte[] EMPTY_DATA_KEY = new byte[0];

  UnstructuredDataImpl() {
  }

  public UnstructuredDataImpl(byte[] key, String host, int port, byte[] access_key, boolean writable) {
    this.fKey = key;
    this.fHost = host;
    this.fPort = port;
    this.fAccessKey = access_key;
    this.fWritable = writable;
  }

  public UnstructuredDataImpl(String host, int port, byte[] access_key, boolean writable) {
    this(EMPTY_DATA_KEY, host, port, access_key, writable);
  }

  public byte[] getKey() {
   return this.fKey;
  }

  public String getInterfaceName() {
    // Uses the repository id from UnstructuredDataHelper as the interface name.
    return UnstructuredDataHelper.id();
  }

}
