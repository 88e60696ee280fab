/*
 * Answers a size request by sending the file channel's size to the client as a long. It then hands
 * the session back to a new GetOperationState. Like the position handler, it reads nothing, and
 * the whole reply happens on the first writable event.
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
 * Estado para retornar o tamanho.
 * 
 */
public final class GetSizeState implements State {

    private enum InternalState {
        INITIAL,
        SIZE_READ,
        SIZE_WRITTEN;
    }

    /**
     * The INITIAL case has no break, so the size just obtained is sent in the same call.
     */
    private InternalState currentState = InternalState.INITIAL;

    private long size;

    private static final Logger logger = Logger.getLogger("obritix.ftc");

    /**
     * Construtor.
     */
    public GetSizeState() {
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("Estado de obtenção do tamanho do arquivo.");
        }
    }

    /**
     * Nada a ler neste estado.
     * 
     * @see State#read(Session)
     */
    public boolean read(Session session) {
        // Returning true keeps the connection open; the reply is produced on the write side.
        return true;
    }

    /**
     * Envia o tamanho do arquivo.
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
                size = fileChannel.size();
            } catch (IOException e) {
                // A failed size query is sent as -1. The error also goes to the owner through
                // FileServer.exceptionRaised with the session's file id, and the connection stays
                // open.
                size = -1; // Erro.
                session.getFileServer().exceptionRaised(e,
                        session.getFileChannelInfo().getFileId());
            }
            currentState = InternalState.SIZE_READ;
        case SIZE_READ:
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("Enviando o tamanho do arquivo " + size);
            }
            // Setting the limit to the long size and then flipping after putLong leaves exactly
            // the encoded size ready for the socket write.
            buffer.limit(PrimitiveTypeSize.LONG.getSize());
            buffer.putLong(size);
            buffer.flip();

            try {
                int written = channel.write(buffer);
                if (written > 0) {
                    session.markLastActivity();
                }
            } catch (IOException e) {
                session.getFileServer().exceptionRaised(e,
                        session.getFileChannelInfo().getFileId());
                // Returning false makes FileServer close the connection. The finally block still
                // clears the shared buffer first.
                return false;
            } finally {
                buffer.clear();
            }
            currentState = InternalState.SIZE_WRITTEN;
            // From here on, readable events on this session are handled by the new
            // GetOperationState, which reads the next operation code.
            session.setCurrentState(new GetOperationState());
        default:
            break;
        }

        return true;
    }
}
