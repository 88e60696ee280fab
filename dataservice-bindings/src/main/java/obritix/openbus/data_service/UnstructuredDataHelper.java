/*
 * Supplies the repository ID and the value-type TypeCode for UnstructuredData. The class is
 * abstract with only static members, so it is used without instances.
 */
package obritix.openbus.data_service;

abstract public class UnstructuredDataHelper {

  /**
   * Null until the first type() call, then reused.
   */
  private static org.omg.CORBA.TypeCode type = null;

  /**
   * Cached after the first call. The members must stay in the order UnstructuredData reads and
   * writes them.
   */
  public static org.omg.CORBA.TypeCode type() {
    if (type == null) {
      // Modifier 0 and a null concrete base describe a plain value type with no base. Each member
      // has visibility 1, which marks it public in CORBA, and the five members correspond to fKey,
      // fHost, fPort, fAccessKey and fWritable in that order.
      type =
          org.omg.CORBA.ORB.init().create_value_tc(UnstructuredDataHelper.id(), "UnstructuredData",
              (short) 0, null,
              new org.omg.CORBA.ValueMember[] {
                  new org.omg.CORBA.ValueMember("",
                      "IDL:obritix/openbus/data_service/DataKey:1.0", "UnstructuredData", "1.0",
                      obritix.openbus.data_service.DataKeyHelper.type(), null, (short) 1),
                  new org.omg.CORBA.ValueMember("", "IDL:fHost:1.0", "UnstructuredData", "1.0",
                      org.omg.CORBA.ORB.init().create_string_tc(0), null, (short) 1),
                  new org.omg.CORBA.ValueMember("", "IDL:fPort:1.0", "UnstructuredData", "1.0",
                      org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),
                      null, (short) 1),
                  new org.omg.CORBA.ValueMember("",
                      "IDL:obritix/openbus/data_service/OctetSeq:1.0", "UnstructuredData", "1.0",
                      obritix.openbus.data_service.OctetSeqHelper.type(), null, (short) 1),
                  new org.omg.CORBA.ValueMember("", "IDL:fWritable:1.0", "UnstructuredData",
                      "1.0",
                      org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),
                      null, (short) 1)});
    }
    return type;
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/UnstructuredData:1.0";
  }

}
