package obritix.openbus.data_service;

/** 
 * Transferência de dados entre serviços de dados hierárquicos.
 */
public interface IHierarchicalTransferDataService extends obritix.openbus.data_service.IHierarchicalTransferDataServiceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface IHierarchicalTransferDataService
