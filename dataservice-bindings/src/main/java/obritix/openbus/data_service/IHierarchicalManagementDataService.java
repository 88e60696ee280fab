package obritix.openbus.data_service;

/** 
 * Gerenciamento do conjunto de dados que fazem parte de uma hierarquia de
 * dados.
 */
public interface IHierarchicalManagementDataService extends obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface IHierarchicalManagementDataService
