/*
 * Holder for DataView arrays used as out and inout parameters, delegating type, reading and
 * writing to DataViewSeqHelper.
 */
package obritix.openbus.data_service;

final public class DataViewSeqHolder implements org.omg.CORBA.portable.Streamable {

  public DataView[] value;

  public DataViewSeqHolder() {}

  public DataViewSeqHolder(DataView[] val) {
    value = val;
  }

  public org.omg.CORBA.TypeCode _type() {
    return DataViewSeqHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    value = DataViewSeqHelper.read(istream);
  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    DataViewSeqHelper.write(ostream, value);
  }

}
