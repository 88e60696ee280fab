/*
 * Abstract CORBA value type holding a key, a name, a list of view names and metadata entries.
 * _write and _read handle the four fields in one fixed order, and that order is the wire layout a
 * peer expects.
 */
package obritix.openbus.data_service;

abstract public class DataDescription implements org.omg.CORBA.portable.StreamableValue {

  public byte[] fKey;

  /**
   * Defaults to the empty string, while the three array fields start as null.
   */
  public String fName = "";

  public java.lang.String[] fViews;

  public obritix.openbus.data_service.Metadata[] fMetadata;

  private String[] _truncatable_ids = {"IDL:obritix/openbus/data_service/DataDescription:1.0"};

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    obritix.openbus.data_service.OctetSeqHelper.write(ostream, fKey);
    ostream.write_string(fName);
    obritix.openbus.data_service.StringSeqHelper.write(ostream, fViews);
    obritix.openbus.data_service.MetadataSeqHelper.write(ostream, fMetadata);
  }

  /**
   * Must read in exactly the order _write writes; swapping two lines would assign every later
   * field the wrong data.
   */
  public void _read(org.omg.CORBA.portable.InputStream istream) {
    fKey = obritix.openbus.data_service.OctetSeqHelper.read(istream);
    fName = istream.read_string();
    fViews = obritix.openbus.data_service.StringSeqHelper.read(istream);
    fMetadata = obritix.openbus.data_service.MetadataSeqHelper.read(istream);
  }

  public java.lang.String[] _truncatable_ids() {
    return _truncatable_ids;
  }

  public org.omg.CORBA.TypeCode _type() {
    return obritix.openbus.data_service.DataDescriptionHelper.type();
  }

}
