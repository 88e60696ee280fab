package obritix.ftc.server.states;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.SocketChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

import obritix.ftc.common.logic.ErrorCode;
import obritix.ftc.common.logic.PrimitiveTypeSize;
import obritix.ftc.server.Session;

/**
 * Implementa a logica de modificar o tamanho de um arquivo.
 *
 */
public final class SetSizeState implements State {

    /**
     * Indica o estado atual desta instancia.
     */
    private InternalState currentState;

    /**
     * Armazena o codigo de resultado da tentativa de alterar o tamanho do
     * arquivo.
     */
    private ErrorCode errorCode;

    private static final Logger logger = Logger.getLogger("obritix.ftc"); // $NON-NLS-1$

    /**
     * Construtor padrao.
     */
    public SetSizeState() {
        super();
        currentState = InternalState.INITIAL;
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("Estado que altera o tamanho de um arquivo."); //$NON-NLS-1$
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
            // Recebe o tamanho a ser aplicado ao arquivo.
            buffer.limit(PrimitiveTypeSize.LONG.getSize());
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
                return true;
            }
            buffer.flip();
            long size = buffer.getLong();
            buffer.clear();

            currentState = InternalState.SIZE_READ;
            FileChannel fileChannel = session.getFileChannel();

            try {
                if (logger.isLoggable(Level.FINER)) {
                    logger.finer("Atual tamanho: " + //$NON-NLS-1$
                            fileChannel.size());
                    logger.finer("Novo tamanho: " + size); //$NON-NLS-1$
                }
                // Verifica se o arquivo precisa ser aumentado ou reduzido.
                if (size > fileChannel.size()) {
                    // Escreve um byte na ultima posicao para forcar o
                    // tamanho a ser definido.
                    ByteBuffer src = ByteBuffer.wrap(new byte[1]);
                    long currentPosition = fileChannel.position();
                    fileChannel.position(size - 1);
                    fileChannel.write(src);
                    fileChannel.position(currentPosition);
                }
                else {
                    fileChannel.truncate(size);
                }
                errorCode = ErrorCode.OK;
            }
            catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
                errorCode = ErrorCode.FAILURE;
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
        case SIZE_READ:
            // Informa o codigo de resposta da tentativa de alterar o tamanho do
            // arquivo.
            buffer.limit(PrimitiveTypeSize.BYTE.getSize());
            buffer.put(errorCode.getCode());
            buffer.flip();
            try {
                if (channel.write(buffer) > 0) {
                    session.markLastActivity();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                buffer.clear();
            }
            currentState = InternalState.ERROR_CODE_SENT;
            session.setCurrentState(new GetOperationState());
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("C\u00f3digo " + //$NON-NLS-1$
                        errorCode + " enviado."); //$NON-NLS-1$
            }
            break;
        }

        return true;
    }

    /**
     * Indica os estados internos possiveis de uma operacao de alteracao do
     * tamanho do arquivo.
     */
    private enum InternalState {
        /**
         * Estado inicial de uma requisicao de operacao.
         */
        INITIAL,

        /**
         * Indica que o novo tamanho do arquivo foi recebido.
         */
        SIZE_READ,

        /**
         * Indica que a resposta da tentativa de alterar o tamanho do arquivo
         * foi enviada.
         */
        ERROR_CODE_SENT,
    }
}
