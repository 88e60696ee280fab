/*
 * Wraps an IHierarchicalTransferDataService reference in a mutable holder so it can be used where
 * CORBA expects a Streamable, such as out and inout parameters.
 * IHierarchicalTransferDataServiceHelper supplies the type code and does all reading and writing:
 * _read stores the decoded reference in value, and _write marshals the current value.
 */
package obritix.openbus.data_service;

/*
 * Classe holder para tipo IHierarchicalTransferDataService
 */
public final class IHierarchicalTransferDataServiceHolder implements
    org.omg.CORBA.portable.Streamable {
  /**
   * Null after the no-argument constructor until assigned or read.
   */
  public obritix.openbus.data_service.IHierarchicalTransferDataService value;

  public IHierarchicalTransferDataServiceHolder() {
  }

  public IHierarchicalTransferDataServiceHolder(
    obritix.openbus.data_service.IHierarchicalTransferDataService initialValue) {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return obritix.openbus.data_service.IHierarchicalTransferDataServiceHelper
      .type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = obritix.openbus.data_service.IHierarchicalTransferDataServiceHelper
      .read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    obritix.openbus.data_service.IHierarchicalTransferDataServiceHelper.write(
      o, value);
  }
}
