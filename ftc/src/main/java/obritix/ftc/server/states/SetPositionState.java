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
 * Implementa a logica de alteracao da posicao atual do cursor de um arquivo.
 *
 */
public final class SetPositionState implements State {

    /**
     * Indica o estado atual desta instancia.
     */
    private InternalState currentState;

    /**
     * Armazena a posicao recebida do cliente.
     */
    private long position;

    /**
     * Indica o codigo de retorno da tentativa de alterar a posicao atual do
     * cursor do arquivo.
     */
    private ErrorCode errorCode;

    private static final Logger logger = Logger.getLogger("obritix.ftc"); // $NON-NLS-1$

    /**
     * Construtor padrao.
     */
    public SetPositionState() {
        super();
        currentState = InternalState.INITIAL;
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("Estado para definir a posi\u00e7\u00e3o de um arquivo."); //$NON-NLS-1$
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
            // Recebe um valor do tipo Long que indica a posicao atual.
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
            position = buffer.getLong();
            buffer.clear();

            currentState = InternalState.POSITION_READ;

            // Altera a posicao do cursor do arquivo.
            FileChannel fileChannel = session.getFileChannel();
            try {
                fileChannel.position(position);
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
        case POSITION_READ:
            // Informa o codigo de retorno da tentativa de alterar a posicao do
            // cursor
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
            }
            buffer.clear();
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
     * Indica os estados internos possiveis de uma requisicao de alterar a
     * posicao atual do cursor do arquivo.
     */
    private enum InternalState {
        /**
         * Estado inical de uma requisicao de operacao.
         */
        INITIAL,

        /**
         * Indica que a posicao atual do cursor do arquivo foi recebida.
         */
        POSITION_READ,

        /**
         * Indica que a resposta da tentativa de alterar a posicao atual do
         * cursor do arquivo foi enviada.
         */
        ERROR_CODE_SENT,
    }
}
