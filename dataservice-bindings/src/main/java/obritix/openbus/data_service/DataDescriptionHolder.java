/*
 * Holder for a DataDescription passed as an out or inout parameter, with all marshalling delegated
 * to DataDescriptionHelper.
 */
package obritix.openbus.data_service;

final public class DataDescriptionHolder implements org.omg.CORBA.portable.Streamable {

  public DataDescription value;

  public DataDescriptionHolder() {}

  public DataDescriptionHolder(DataDescription val) {
    value = val;
  }

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    value = DataDescriptionHelper.read(istream);
  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    DataDescriptionHelper.write(ostream, value);
  }

  /**
   * Asks the held value for its type, so value must be set before this is called.
   */
  public org.omg.CORBA.TypeCode _type() {
    return value._type();
  }

}
