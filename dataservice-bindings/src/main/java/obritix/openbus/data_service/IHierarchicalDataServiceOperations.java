/*
 * Joins the navigation, management and transfer operation sets into one interface with no
 * operations of its own, which the servant skeleton implements.
 */
package obritix.openbus.data_service;

public interface IHierarchicalDataServiceOperations  extends obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations, obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations, obritix.openbus.data_service.IHierarchicalTransferDataServiceOperations
{
} // interface IHierarchicalDataServiceOperations
