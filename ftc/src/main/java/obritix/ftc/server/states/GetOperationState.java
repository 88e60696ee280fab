/*
 * Reads a one-byte operation code from the client socket and installs the matching handler as the
 * session's state, so each request starts here. Each handler shown later installs a new
 * GetOperationState when its reply is sent. The shared session buffer is cleared after every read
 * attempt, whatever the outcome.
 */
package obritix.ftc.server.states;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

import obritix.ftc.common.logic.Operation;
import obritix.ftc.common.logic.PrimitiveTypeSize;
import obritix.ftc.server.Session;

/**
 * Estado basico. Obtem uma operacao.
 * 
 */
public final class GetOperationState implements State {

    private static final Logger logger = Logger.getLogger("obritix.ftc");

    /**
     * Construtor.
     */
    public GetOperationState() {
        // sempre comeca nesta operacao
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("Estado de ler operações.");
        }
    }

    /**
     * Lê o código da operação e passa ao estado correspondente.
     * 
     * @see State#read(Session)
     */
    public boolean read(Session session) {
        ByteBuffer buffer = session.getBuffer();
        SocketChannel channel = session.getChannel();
        // le apenas um byte
        buffer.limit(PrimitiveTypeSize.BYTE.getSize());
        try {
            int read = channel.read(buffer);
            // A negative count means end of stream. Returning false makes FileServer close the
            // connection.
            if (read < 0) {
                // O cliente encerrou a conexao.
                return false;
            }
            if (read > 0) {
                session.markLastActivity();
            }
            // No byte arrived yet, so the state stays in place. The finally block resets the
            // buffer, and the next readable event tries again.
            if (buffer.hasRemaining()) {
                // nao completou a leitura
                return true;
            }
            buffer.flip();

            byte operationCode = buffer.get();
            Operation operation = Operation.valueOf(operationCode);
            // An unrecognised code is logged and skipped, but the connection stays open. The next
            // byte is then read as a fresh operation code.
            if (operation == null) {
                if (logger.isLoggable(Level.FINER)) {
                    logger.finer("Operação desconhecida " + operationCode);
                }
                return true;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.finer("Operação obtida " + operation);
            }

            session.setCurrentState(getState(operation));
        } catch (IOException e) {
            session.getFileServer().exceptionRaised(e,
                    session.getFileChannelInfo().getFileId());
            return false;
        } finally {
            buffer.clear();
        }
        return true;
    }

    private State getState(Operation operation) {
        State currentState;
        // An operation without a case here yields a null state. FileServer's read and write
        // handlers close the connection when the current state is null.
        switch (operation) {
        case OPEN_READ_ONLY:
            currentState = new OpenReadOnlyState();
            break;
        case OPEN_READ_WRITE:
            currentState = new OpenReadWriteState();
            break;
        case CLOSE:
            currentState = new CloseState();
            break;
        case SET_SIZE:
            currentState = new SetSizeState();
            break;
        case GET_POSITION:
            currentState = new GetPositionState();
            break;
        case SET_POSITION:
            currentState = new SetPositionState();
            break;
        case GET_SIZE:
            currentState = new GetSizeState();
            break;
        case READ:
            currentState = new ReadState();
            break;
        case WRITE:
            currentState = new WriteState();
            break;
        default:
            currentState = null;
            break;
        }
        return currentState;
    }

    /**
     * Nada a escrever neste estado.
     * 
     * @see State#write(Session)
     */
    public boolean write(Session session) {
        // The socket is registered for writes, so this runs on every writable event. Returning
        // true keeps the connection alive.
        return true;
    }
}
