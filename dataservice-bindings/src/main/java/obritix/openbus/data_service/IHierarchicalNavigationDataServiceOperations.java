/*
 * Lookup operations of the hierarchical navigation interface: each takes a byte-array key and
 * returns DataDescription or DataView values, except getRoots, which takes no key.
 * IHierarchicalNavigationDataServiceHelper narrows object references to this interface.
 */
package obritix.openbus.data_service;

/** 
 * Navegação no conjunto de dados que fazem parte de uma hierarquia de dados.
 */
public interface IHierarchicalNavigationDataServiceOperations 
{
  /**
   * UnknownViewInterface is declared only by the two operations that take fViewInterface.
   */
  obritix.openbus.data_service.DataView getDataView (byte[] fKey, java.lang.String fViewInterface) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViewInterface, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied;
  obritix.openbus.data_service.DataDescription getParent (byte[] fKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied;
  /**
   * Takes no key, so it declares neither DataNotFound nor InvalidDataKey.
   */
  obritix.openbus.data_service.DataDescription[] getRoots () throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataAccessDenied;
  obritix.openbus.data_service.DataDescription[] getChildren (byte[] fKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied;
  /**
   * Takes an array of keys with one view interface name shared by all of them, and returns an
   * array of DataView.
   */
  obritix.openbus.data_service.DataView[] getDataViewSeq (byte[][] fKeys, java.lang.String fViewInterface) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViewInterface, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied;
  obritix.openbus.data_service.DataDescription getDataDescription (byte[] fKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied;
} // interface IHierarchicalNavigationDataServiceOperations
