/*
 * Holder for a DataView passed as an out or inout parameter, using DataViewHelper for its
 * abstract-interface marshalling and type.
 */
package obritix.openbus.data_service;

final public class DataViewHolder implements org.omg.CORBA.portable.Streamable {

  public DataView value;

  public DataViewHolder() {}

  public DataViewHolder(DataView val) {
    value = val;
  }

  public org.omg.CORBA.TypeCode _type() {
    return DataViewHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    value = DataViewHelper.read(istream);
  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    DataViewHelper.write(ostream, value);
  }

}
