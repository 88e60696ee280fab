/*
 * Holder for DataDescription arrays passed as out or inout parameters; its type and marshalling
 * come from DataDescriptionSeqHelper.
 */
package obritix.openbus.data_service;

final public class DataDescriptionSeqHolder implements org.omg.CORBA.portable.Streamable {

  /**
   * Stays null until _read fills it or a caller sets it.
   */
  public DataDescription[] value;

  public DataDescriptionSeqHolder() {}

  public DataDescriptionSeqHolder(DataDescription[] val) {
    value = val;
  }

  public org.omg.CORBA.TypeCode _type() {
    return DataDescriptionSeqHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    value = DataDescriptionSeqHelper.read(istream);
  }

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    DataDescriptionSeqHelper.write(ostream, value);
  }

}
