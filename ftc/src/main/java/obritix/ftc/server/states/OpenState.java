package obritix.ftc.server.states;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import obritix.ftc.common.exception.FailureException;
import obritix.ftc.common.exception.PermissionException;
import obritix.ftc.common.logic.ErrorCode;
import obritix.ftc.common.logic.PrimitiveTypeSize;
import obritix.ftc.server.FileChannelRequestInfo;
import obritix.ftc.server.FileServer;
import obritix.ftc.server.Session;

/**
 * Implementa a logica generica dos estados de abertura de arquivos, sejam em
 * modo somente leitura ou para gravacao.
 *
 */
public abstract class OpenState implements State {

    /**
     * Indica o estado atual desta instancia.
     */
    private InternalState currentState;

    /**
     * Indica o tamanho do identificador de um arquivo.
     */
    private byte fileIdSize;

    /**
     * Armazena o identificador de um arquivo.
     */
    private byte[] fileId;

    /**
     * Armazena o canal do arquivo aberto.
     */
    private FileChannel fileChannel;

    /**
     * Indica o codigo resultante da tentativa de abertura de um arquivo.
     */
    private ErrorCode errorCode;

    /**
     * Indica se o arquivo deve ser aberto somente para leitura ou nao.
     */
    private boolean readOnly;

    private static final Logger logger = Logger.getLogger("obritix.ftc"); // $NON-NLS-1$

    /**
     * Construtor padrao.
     * @param readOnly Indica se o arquivo deve ser aberto somente para leitura
     * ou nao.
     */
    protected OpenState(boolean readOnly) {
        this.readOnly = readOnly;
        this.currentState = InternalState.INITIAL;
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("Estado de abertura de arquivo. Somente leitura? " + readOnly); //$NON-NLS-1$
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean read(Session session) {
        ByteBuffer buffer = session.getBuffer();
        SocketChannel channel = session.getChannel();

        switch (currentState) {
        case INITIAL:
            // Aguarda bytes que indicam o tamanho do identificador de um
            // arquivo.
            buffer.limit(PrimitiveTypeSize.BYTE.getSize());
            try {
                int read = channel.read(buffer);
                if (read < 0) {
                    return false;
                }
                if (read > 0) {
                    session.markLastActivity();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            if (buffer.hasRemaining()) {
                // Ainda nao recebeu todos os dados.
                return true;
            }
            buffer.flip();
            fileIdSize = buffer.get();
            buffer.clear();
            if (fileIdSize < 0 || fileIdSize > buffer.capacity()) {
                if (logger.isLoggable(Level.FINER)) {
                    logger.finer("Tamanho do identificador invalido " + fileIdSize); //$NON-NLS-1$
                }
                return false;
            }
            currentState = InternalState.IDENTIFIER_SIZE_RECEIVED;
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("Tamanho do identificador lido " + fileIdSize); //$NON-NLS-1$
            }
        case IDENTIFIER_SIZE_RECEIVED:
            // Aguarda bytes que compoem o identificador de um arquivo.
            buffer.limit(fileIdSize);
            try {
                int read = channel.read(buffer);
                if (read < 0) {
                    return false;
                }
                if (read > 0) {
                    session.markLastActivity();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            if (buffer.hasRemaining()) {
                // Ainda nao recebeu todos os dados.
                return true;
            }
            buffer.flip();
            fileId = new byte[fileIdSize];
            buffer.get(fileId);
            buffer.clear();
            currentState = InternalState.IDENTIFIER_RECEIVED;
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("Identificador lido " + fileId); //$NON-NLS-1$
            }

            FileChannelRequestInfo fileChannelInfo =
                    session.getFileChannelInfo();

            // Verifica se o arquivo solicitado e o registrado para a chave de
            // acesso. Caso contrario o cliente nao tem autorizacao para abrir.
            if (!Arrays.equals(fileId, fileChannelInfo.getFileId())) {
                errorCode = ErrorCode.NO_PERMISSION;
            }
            else {
                // Tenta abrir o arquivo e armazena o resultado para informar
                // ao cliente.
                FileServer fileServer = session.getFileServer();
                try {
                    fileChannel =
                            fileServer.createFileChannel(
                                    fileChannelInfo.getRequester(),
                                    fileChannelInfo.getFileId(), readOnly);
                    if (fileChannel == null) {
                        errorCode = ErrorCode.FILE_NOT_FOUND;
                    }
                    else {
                        errorCode = ErrorCode.OK;
                    }
                }
                catch (FailureException e) {
                    e.printStackTrace();
                    errorCode = ErrorCode.FAILURE;
                }
                catch (PermissionException e) {
                    e.printStackTrace();
                    errorCode = ErrorCode.NO_PERMISSION;
                }
            }
            break;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean write(Session session) {
        ByteBuffer buffer = session.getBuffer();
        SocketChannel channel = session.getChannel();

        switch (currentState) {
        case IDENTIFIER_RECEIVED:
            // Informa o codigo retornado pela tentativa de abertura do arquivo.
            buffer.limit(PrimitiveTypeSize.BYTE.getSize());
            buffer.put(errorCode.getCode());
            buffer.flip();
            try {
                if (channel.write(buffer) > 0) {
                    session.markLastActivity();
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (fileChannel != null) {
                    // A sessao fecha o arquivo aberto ao encerrar a conexao.
                    session.setFileChannel(fileChannel);
                }
                return false;
            }
            buffer.clear();
            currentState = InternalState.ERROR_CODE_SENT;
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("C\u00f3digo " + errorCode + //$NON-NLS-1$
                        " enviado."); //$NON-NLS-1$
            }
            if (errorCode.equals(ErrorCode.OK)) {
                // este caso possibilita o uso posterior no getOperationState
                session.setFileChannel(fileChannel);
            }
            session.setCurrentState(new GetOperationState());
            break;
        }

        return true;
    }

    /**
     * Indica os estados internos possiveis de uma interacao de abertura de um
     * arquivo.
     */
    protected enum InternalState {
        /**
         * Estado inicial de uma transacao.
         */
        INITIAL,

        /**
         * Indica que o tamanho do identificador de um arquivo foi recebido.
         */
        IDENTIFIER_SIZE_RECEIVED,

        /**
         * Indica que o identificador de um arquivo foi recebido.
         */
        IDENTIFIER_RECEIVED,

        /**
         * Indica que o codigo de resposta da solicitacao de abertura do arquivo
         * foi enviado.
         */
        ERROR_CODE_SENT,
    }
}
