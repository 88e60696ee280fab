/*
 * Holder for DataKey arrays used as out and inout parameters, with type, reading and writing all
 * done by DataKeySeqHelper.
 */
package obritix.openbus.data_service;

final public class DataKeySeqHolder implements org.omg.CORBA.portable.Streamable {

  public byte[][] value;

  public DataKeySeqHolder() {}

  public DataKeySeqHolder(byte[][] val) {
    value = val;
  }

  public org.omg.CORBA.TypeCode _type() {
    return DataKeySeqHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    value = DataKeySeqHelper.read(istream);
  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    DataKeySeqHelper.write(ostream, value);
  }

}
