/*
 * Wraps an IHierarchicalNavigationDataService reference in a mutable holder so it can be passed
 * where CORBA expects a Streamable, such as out and inout parameters. The type code, _read and
 * _write all delegate to IHierarchicalNavigationDataServiceHelper: _read overwrites value with the
 * decoded reference, and _write sends the current value.
 */
package obritix.openbus.data_service;

/*
 * Classe holder para tipo IHierarchicalNavigationDataService
 */
public final class IHierarchicalNavigationDataServiceHolder implements
    org.omg.CORBA.portable.Streamable {
  /**
   * Null after the no-argument constructor until assigned or read from a stream.
   */
  public obritix.openbus.data_service.IHierarchicalNavigationDataService value;

  public IHierarchicalNavigationDataServiceHolder() {
  }

  public IHierarchicalNavigationDataServiceHolder(
    obritix.openbus.data_service.IHierarchicalNavigationDataService initialValue) {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return obritix.openbus.data_service.IHierarchicalNavigationDataServiceHelper
      .type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = obritix.openbus.data_service.IHierarchicalNavigationDataServiceHelper
      .read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    obritix.openbus.data_service.IHierarchicalNavigationDataServiceHelper
      .write(o, value);
  }
}
