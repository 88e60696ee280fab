/*
 * Operations of the hierarchical management interface, implemented on the client by
 * _IHierarchicalManagementDataServiceStub, which sends each byte-array argument as an OctetSeq and
 * maps the declared exceptions back from their repository IDs.
 */
package obritix.openbus.data_service;

/** 
 * Gerenciamento do conjunto de dados que fazem parte de uma hierarquia de
 * dados.
 */
public interface IHierarchicalManagementDataServiceOperations 
{
  /**
   * Declares no UnknownViews, unlike copyData, updateData and moveData, so the stub maps only four
   * repository IDs for it.
   */
  void deleteData (byte[] fKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied;
  byte[] copyData (byte[] fSourceKey, byte[] fParentKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied;
  void updateData (byte[] fKey, byte[] fSourceKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied;
  /**
   * The second parameter, despite its name, is a DataDescription value rather than a byte-array
   * key, and the stub writes it with write_value. Only this operation can raise InvalidPrototype.
   */
  byte[] createData (byte[] fPrototype, obritix.openbus.data_service.DataDescription fParentKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied, obritix.openbus.data_service.InvalidPrototype;
  void moveData (byte[] fKey, byte[] fNewParentKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied;
} // interface IHierarchicalManagementDataServiceOperations
