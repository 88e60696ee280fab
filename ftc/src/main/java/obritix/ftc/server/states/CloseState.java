package obritix.ftc.server.states;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

import obritix.ftc.common.logic.ErrorCode;
import obritix.ftc.common.logic.PrimitiveTypeSize;
import obritix.ftc.server.Session;

/**
 * Encerra a conexão, enviando antes um código de erro quando houver um.
 *
 */
public final class CloseState implements State {

    /**
     * O código enviado antes de encerrar, ou null para encerrar sem resposta.
     */
    private ErrorCode errorCode;

    private static final Logger logger = Logger.getLogger("obritix.ftc");

    /**
     * Encerramento pedido pelo cliente.
     */
    public CloseState() {
        this(null);
    }

    /**
     * @param errorCode
     *            o código enviado ao cliente antes de encerrar
     */
    public CloseState(ErrorCode errorCode) {
        this.errorCode = errorCode;
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("Estado de encerramento.");
        }
    }

    /**
     * Nada a ler neste estado.
     *
     * @see State#read(Session)
     */
    public boolean read(Session session) {
        return true;
    }

    /**
     * Envia o código de erro, se houver, e encerra a conexão.
     *
     * @see State#write(Session)
     */
    public boolean write(Session session) {
        if (errorCode != null) {
            ByteBuffer buffer = session.getBuffer();
            buffer.limit(PrimitiveTypeSize.BYTE.getSize());
            buffer.put(errorCode.getCode());
            buffer.flip();
            try {
                session.getChannel().write(buffer);
            } catch (IOException e) {
                session.getFileServer().exceptionRaised(e);
            } finally {
                buffer.clear();
            }
        }
        return false;
    }
}
