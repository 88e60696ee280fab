/*
 * Abstract IDL interface giving a data item's key bytes and interface name.
 */
package obritix.openbus.data_service;

public interface DataView extends org.omg.CORBA.portable.IDLEntity {

  public byte[] getKey();

  public java.lang.String getInterfaceName();

}
