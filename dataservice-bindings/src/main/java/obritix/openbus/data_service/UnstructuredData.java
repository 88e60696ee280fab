package obritix.openbus.data_service;

/**
 * A DataView that points at a file served by a file-transfer server. _write and _read must keep
 * the same field order as each other and as the members in UnstructuredDataHelper.type().
 */
abstract public class UnstructuredData implements org.omg.CORBA.portable.StreamableValue,
    obritix.openbus.data_service.DataView {

  public byte[] fKey;

  public String fHost = "";

  public int fPort;

  public byte[] fAccessKey;

  public boolean fWritable;

  private String[] _truncatable_ids = {"IDL:obritix/openbus/data_service/UnstructuredData:1.0"};

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    obritix.openbus.data_service.OctetSeqHelper.write(ostream, fKey);
    ostream.write_string(fHost);
    ostream.write_long(fPort);
    obritix.openbus.data_service.OctetSeqHelper.write(ostream, fAccessKey);
    ostream.write_boolean(fWritable);
  }

  public void _read(org.omg.CORBA.portable.InputStream istream) {
    fKey = obritix.openbus.data_service.OctetSeqHelper.read(istream);
    fHost = istream.read_string();
    fPort = istream.read_long();
    fAccessKey = obritix.openbus.data_service.OctetSeqHelper.read(istream);
    fWritable = istream.read_boolean();
  }

  public java.lang.String[] _truncatable_ids() {
    return _truncatable_ids;
  }

  public org.omg.CORBA.TypeCode _type() {
    return obritix.openbus.data_service.UnstructuredDataHelper.type();
  }

}
