/*
 * Handles the access-key step of a session as a small state machine driven by the session's read
 * and write callbacks. read() takes a one-byte length and then that many key bytes from the
 * socket. When data arrives in pieces, it resumes on the next call through the shared session
 * buffer, then looks the key up in the file server. write() then sends a one-byte result code and
 * either moves the session on to GetOperationState or sets its state to null. The order is fixed:
 * write() does nothing until read() has reached KEY_RECEIVED.
 */
package obritix.ftc.server.states;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

import obritix.ftc.common.logic.ErrorCode;
import obritix.ftc.common.logic.PrimitiveTypeSize;
import obritix.ftc.server.AccessKey;
import obritix.ftc.server.FileChannelRequestInfo;
import obritix.ftc.server.FileServer;
import obritix.ftc.server.Session;

/**
 * Classe utilizada para a implementação do estado de validação de chave de acesso.
 *
 *
 */
public final class ValidateKeyState implements State {

    /**
     * O estado atual do objeto.
     */
    private InternalState currentState;

    /**
     * O tamanho da chave de acesso.
     */
    private byte keySize;

    /**
     * A chave de acesso.
     */
    private byte[] key;

    /**
     * O código de retorno de acordo com a validação da chave de acesso.
     */
    private ErrorCode errorCode;

    private static final Logger logger = Logger.getLogger("obritix.ftc");

    /**
     * Construtor padrão.
     */
    public ValidateKeyState() {
        // Starting in INITIAL makes the first read() call expect the length byte.
        this.currentState = InternalState.INITIAL;
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("Estado de validação de chave.");
        }
    }

    /**
     * Executa a leitura do estado.
     *
     * @param session
     *            a sessão do estado.
     */
    public boolean read(Session session) {
        ByteBuffer buffer = session.getBuffer();
        SocketChannel channel = session.getChannel();
        switch (this.currentState) {
            case INITIAL:
                // Limiting the buffer to one byte keeps this read from taking bytes that belong to
                // the key; a partial or empty read leaves the buffer position as it is, so the
                // next call resumes filling it.
                buffer.limit(PrimitiveTypeSize.BYTE.getSize());
                try {
                    int read = channel.read(buffer);
                    // A negative count means the peer closed the stream, so false is returned as a
                    // failure.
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
                // Returning true with the byte still missing leaves the state at INITIAL, so the
                // next read() call retries.
                if (buffer.hasRemaining()) {
                    return true;
                } else {
                    buffer.flip();
                    // The length is a signed byte, so values above 127 arrive negative and fail
                    // the check below; the capacity test keeps the key within the shared buffer.
                    this.keySize = buffer.get();
                    buffer.clear();
                    if (this.keySize < 0 || this.keySize > buffer.capacity()) {
                        if (logger.isLoggable(Level.FINER)) {
                            logger.finer("Tamanho da chave inválido " + keySize);
                        }
                        return false;
                    }
                    this.currentState = InternalState.KEY_SIZE_RECEIVED;
                    if (logger.isLoggable(Level.FINER)) {
                        logger.finer("Tamanho da chave lido " + keySize);
                    }
                }
                // sem break, continuar na leitura da chave de acesso...
            case KEY_SIZE_RECEIVED:
                // The limit is the key length, so exactly keySize bytes are gathered, possibly
                // over several calls; a length of 0 leaves nothing to read and yields an empty
                // key.
                buffer.limit(this.keySize);
                try {
                    int read = channel.read(buffer);
                    if (read < 0) {
                        return false;
                    }
                    if (read > 0) {
                        session.markLastActivity();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                    return false;
                }
                if (buffer.hasRemaining()) {
                    return true;
                } else {
                    buffer.flip();
                    // The key is copied out before clear() so the same buffer can carry the reply.
                    this.key = new byte[this.keySize];
                    buffer.get(this.key);
                    this.currentState = InternalState.KEY_RECEIVED;
                    buffer.clear();
                    // inserir os dados referente a chave de acesso
                    FileServer fileServer = session.getFileServer();
                    AccessKey accessKey = new AccessKey(this.key);
                    // A null result means the file server knows no such key; the code chosen here
                    // is the one write() later sends.
                    FileChannelRequestInfo info = fileServer.getFileChannelInfo(accessKey);
                    if (info == null) {
                        this.errorCode = ErrorCode.INVALID_KEY;
                    } else {
                        this.errorCode = ErrorCode.OK;
                        // Later states such as WriteState read this info back through
                        // getFileChannelInfo().
                        session.setFileChannelInfo(info);
                    }
                }
                break;
            // In KEY_RECEIVED or ERROR_CODE_SENT, read() does nothing and returns true.
            default:
                break;
        }
        return true;
    }

    /**
     * Executa a escrita do estado.
     *
     * @param session
     *            a sessão do estado.
     */
    public boolean write(Session session) {
        ByteBuffer buffer = session.getBuffer();
        SocketChannel channel = session.getChannel();
        switch (this.currentState) {
            // Only a fully received key produces a reply; in any other internal state write() is a
            // no-op returning true.
            case KEY_RECEIVED:
                // The one-byte limit followed by flip() makes the buffer hold exactly the result
                // code.
                buffer.limit(PrimitiveTypeSize.BYTE.getSize());
                buffer.put(this.errorCode.getCode());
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
                // ERROR_CODE_SENT keeps a second write() call on this object from replying again.
                this.currentState = InternalState.ERROR_CODE_SENT;
                // An OK code hands the session to GetOperationState; any other code sets the
                // session's state to null.
                if (this.errorCode.equals(ErrorCode.OK)) {
                    session.setCurrentState(new GetOperationState());
                } else {
                    session.setCurrentState(null);
                }
                if (logger.isLoggable(Level.FINER)) {
                    logger.finer("Código " + errorCode + " enviado.");
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Delimita os estados internos.
     */
    private enum InternalState {
        /**
         * The states advance in declaration order: INITIAL, then KEY_SIZE_RECEIVED, KEY_RECEIVED
         * and ERROR_CODE_SENT.
         */
        INITIAL, KEY_SIZE_RECEIVED, KEY_RECEIVED, ERROR_CODE_SENT;
    }
}
