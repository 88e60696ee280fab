/*
 * Operations of the hierarchical transfer interface. Both take two byte-array keys and declare the
 * same five exceptions, and IHierarchicalTransferDataServiceHelper narrows references to it.
 */
package obritix.openbus.data_service;

/** 
 * Transferência de dados entre serviços de dados hierárquicos.
 */
public interface IHierarchicalTransferDataServiceOperations 
{
  /**
   * Same signature and exceptions as copyData in the management interface.
   */
  byte[] copyDataFrom (byte[] fSourceKey, byte[] fParentKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied;
  void updateDataFrom (byte[] fKey, byte[] fSourceKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied;
} // interface IHierarchicalTransferDataServiceOperations
