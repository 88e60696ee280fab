/*
 * Object-reference type for the hierarchical data service, joining its own operations with the
 * navigation, management and transfer service interfaces.
 */
package obritix.openbus.data_service;

public interface IHierarchicalDataService extends obritix.openbus.data_service.IHierarchicalDataServiceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, obritix.openbus.data_service.IHierarchicalNavigationDataService, obritix.openbus.data_service.IHierarchicalManagementDataService, obritix.openbus.data_service.IHierarchicalTransferDataService {
}
