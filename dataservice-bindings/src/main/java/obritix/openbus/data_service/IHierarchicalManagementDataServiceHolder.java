/*
 * Wraps an IHierarchicalManagementDataService reference in a mutable holder so it can travel where
 * CORBA expects a Streamable, such as out and inout parameters. Type code, reading and writing are
 * all forwarded to IHierarchicalManagementDataServiceHelper: _read replaces value with the
 * reference decoded from the stream, and _write marshals whatever value currently holds.
 */
package obritix.openbus.data_service;

/*
 * Classe holder para tipo IHierarchicalManagementDataService
 */
public final class IHierarchicalManagementDataServiceHolder implements
    org.omg.CORBA.portable.Streamable {
  /**
   * Left null by the no-argument constructor until set directly or filled by _read.
   */
  public obritix.openbus.data_service.IHierarchicalManagementDataService value;

  public IHierarchicalManagementDataServiceHolder() {
  }

  public IHierarchicalManagementDataServiceHolder(
    obritix.openbus.data_service.IHierarchicalManagementDataService initialValue) {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return obritix.openbus.data_service.IHierarchicalManagementDataServiceHelper
      .type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = obritix.openbus.data_service.IHierarchicalManagementDataServiceHelper
      .read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    obritix.openbus.data_service.IHierarchicalManagementDataServiceHelper
      .write(o, value);
  }
}
