/*
 * Answers a position request by sending the file channel's current position to the client as a
 * long. It then installs a GetOperationState for the next request. There is nothing to read, and
 * the whole reply is built and written during one writable event.
 */
package obritix.ftc.server.states;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.SocketChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

import obritix.ftc.common.logic.PrimitiveTypeSize;
import obritix.ftc.server.Session;

/**
 * Estado para retornar a posição.
 * 
 */
public final class GetPositionState implements State {

    private enum InternalState {
        INITIAL,
        POSITION_READ,
        POSITION_WRITTEN;
    }

    /**
     * INITIAL has no break and falls through into POSITION_READ, so querying and sending happen in
     * the same write call.
     */
    private InternalState currentState = InternalState.INITIAL;

    private long position;

    private static final Logger logger = Logger.getLogger("obritix.ftc");

    /**
     * Construtor.
     */
    public GetPositionState() {
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("Estado de obtenção de posição.");
        }
    }

    /**
     * Nada a ler neste estado.
     * 
     * @see State#read(Session)
     */
    public boolean read(Session session) {
        // Returning true keeps the connection open while the reply waits for a writable event.
        return true;
    }

    /**
     * Envia a posição atual do arquivo.
     * 
     * @see State#write(Session)
     */
    public boolean write(Session session) {

        ByteBuffer buffer = session.getBuffer();
        SocketChannel channel = session.getChannel();
        switch (currentState) {
        case INITIAL:
            FileChannel fileChannel = session.getFileChannel();
            try {
                position = fileChannel.position();
            } catch (IOException e) {
                // A failed position query is sent to the client as -1, and the connection is not
                // closed.
                position = -1; // Erro.
                e.printStackTrace();
            }
            currentState = InternalState.POSITION_READ;
        case POSITION_READ:
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("Enviando a posição do arquivo " + position);
            }
            // Setting the limit to the long size, putting the value and flipping leaves just those
            // bytes between position and limit for the socket write.
            buffer.limit(PrimitiveTypeSize.LONG.getSize());
            buffer.putLong(position);
            buffer.flip();

            try {
                int written = channel.write(buffer);
                if (written > 0) {
                    session.markLastActivity();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Returning false makes FileServer close the connection. This exception is only
                // printed, not passed to the owner.
                return false;
            }
            buffer.clear();
            currentState = InternalState.POSITION_WRITTEN;
            // Later events on this session go to the new GetOperationState instead of this
            // instance.
            session.setCurrentState(new GetOperationState());
        default:
            break;
        }

        return true;
    }
}
