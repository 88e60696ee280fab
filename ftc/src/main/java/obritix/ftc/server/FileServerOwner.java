package obritix.ftc.server;

import java.nio.channels.FileChannel;

import obritix.ftc.common.exception.FailureException;
import obritix.ftc.common.exception.PermissionException;

/**
 * Dono do servidor de arquivos: implementado por quem usa a biblioteca e
 * entregue a {@link FileServer}.
 *
 */
public interface FileServerOwner {

    /**
     * @return a configuração do servidor
     */
    FileServerConfig getConfig();

    /**
     * Abre o arquivo identificado.
     *
     * @param requester
     *            Pedinte do acesso
     * @param fileId
     *            Identificador do arquivo
     * @param readOnly
     *            Verdadeiro para acesso somente de leitura
     * @return O canal do arquivo, ou null se o arquivo não existir
     * @throws PermissionException
     *             Em caso de negação de acesso
     * @throws FailureException
     *             Em caso de falha
     */
    FileChannel createFileChannel(Object requester, byte[] fileId,
            boolean readOnly) throws PermissionException, FailureException;

    /**
     * @param requester
     *            Pedinte do acesso
     * @param fileId
     *            Identificador do arquivo
     * @return Verdadeiro se o arquivo estiver bloqueado para escrita
     */
    boolean isLocked(Object requester, byte[] fileId);

    /**
     * Avisa que o canal de um arquivo foi fechado.
     *
     * @param requester
     *            Pedinte do acesso
     * @param fileId
     *            Identificador do arquivo
     */
    void fileChannelClosed(Object requester, byte[] fileId);

    /**
     * Recebe uma exceção associada a um arquivo.
     *
     * @param e
     *            Exceção lançada
     * @param fileId
     *            Identificador do arquivo
     */
    void exceptionRaised(Exception e, byte[] fileId);

    /**
     * Recebe uma exceção do servidor.
     *
     * @param e
     *            Exceção lançada
     */
    void exceptionRaised(Exception e);
}
