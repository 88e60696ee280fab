package obritix.openbus.data_service;

/** 
 * Navegação no conjunto de dados que fazem parte de uma hierarquia de dados.
 */
public interface IHierarchicalNavigationDataService extends obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface IHierarchicalNavigationDataService
