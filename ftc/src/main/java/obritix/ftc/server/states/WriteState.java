/*
 * Receives a block of bytes from the client and writes it into the session's file at an offset the
 * client gives. read() first collects an 8-byte position and then an 8-byte byte count, each
 * possibly over several calls, in the shared session buffer. write() then replies with one byte
 * telling whether the file server reports the file locked for this requester. Only an OK reply
 * moves to CHECKED, where later read() calls stream data into the file until count bytes have
 * arrived. Both the locked reply and the completed transfer hand the session to GetOperationState.
 */
package obritix.ftc.server.states;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.SocketChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

import obritix.ftc.common.logic.ErrorCode;
import obritix.ftc.common.logic.PrimitiveTypeSize;
import obritix.ftc.server.FileChannelRequestInfo;
import obritix.ftc.server.Session;
import obritix.ftc.utils.IOUtils;

/**
 * Classe utilizada para a implementação do estado de leitura de fluxo de bytes
 * envidados pelo cliente (operação de escrita).
 *
 *
 */
public final class WriteState implements State {

    /**
     * O estado interno.
     */
    private InternalState currentState;

    /**
     * A posição do arquivo a partir do qual o trecho de bytes deve ser escrito.
     */
    private long position;

    /**
     * O número de bytes a ser escrito.
     */
    private long count;

    /**
     * A quantidade de bytes recebidos.
     */
    private long bytesReceived;

    private static final Logger logger = Logger.getLogger("obritix.ftc");

    /**
     * Construtor padrão.
     */
    public WriteState() {
        // INITIAL makes the first read() wait for the position.
        this.currentState = InternalState.INITIAL;
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("Estado de escrita.");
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
                // Limiting to eight bytes keeps the count's bytes out of this read; a partial read
                // stays in the buffer and is completed on the next call.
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
                } else {
                    buffer.flip();
                    this.position = buffer.getLong();
                    buffer.clear();
                    // A negative offset fails the read; zero and larger values are accepted.
                    if (this.position < 0) {
                        return false;
                    }
                    this.currentState = InternalState.POSITION_READ;
                }
                // This case returns instead of falling through, so the count is read on a later
                // call even if its bytes are already waiting.
                return true;
            case POSITION_READ:
                buffer.limit(PrimitiveTypeSize.LONG.getSize());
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
                    this.count = buffer.getLong();
                    buffer.clear();
                    // A negative count fails; a count of 0 is accepted and makes CHECKED finish on
                    // its first call, because bytesReceived already equals count.
                    if (this.count < 0) {
                        return false;
                    }
                    // BYTE_COUNT_READ makes the next write() send the lock reply; read() ignores
                    // this state.
                    this.currentState = InternalState.BYTE_COUNT_READ;
                }
                break;
            // CHECKED is reached only after write() has sent OK.
            case CHECKED:
                long bytesReaded;
                FileChannel fileChannel = session.getFileChannel();
                FileChannelRequestInfo fileInfo = session.getFileChannelInfo();
                try {
                    // recebendo os bytes via rede...
                    if (fileInfo.useTransferTo()) {
                        if (logger.isLoggable(Level.FINEST)) {
                            logger.finest("Using TransferFrom");
                        }
                        // Each call asks only for what is still missing, shifted by what has
                        // arrived. With position 100 and count 50, a first call that stores 20
                        // bytes makes the next call write from offset 120 and ask for 30.
                        bytesReaded = fileChannel.transferFrom(channel, this.position + this.bytesReceived,
                                this.count - this.bytesReceived);
                    } else {
                        // The fallback does one socket read and one file write per call, reusing
                        // the session buffer.
                        bytesReaded = IOUtils.transferFromNonBlock(fileChannel, this.position + this.bytesReceived,
                                this.count - this.bytesReceived, channel, buffer);
                    }
                    if (bytesReaded > 0) {
                        session.markLastActivity();
                    }
                } catch (IOException e) {
                    // Transfer failures are reported to the file server with the file id before
                    // read() fails.
                    session.getFileServer().exceptionRaised(e, session.getFileChannelInfo().getFileId());
                    return false;
                }
                if (logger.isLoggable(Level.FINEST)) {
                    logger.finest("Recebidos " + bytesReaded);
                }
                this.bytesReceived += bytesReaded;
                // The transfer ends only on exact equality with count; until then the state stays
                // CHECKED and each call adds what it moved.
                if (this.bytesReceived == this.count) {
                    this.currentState = InternalState.BYTES_RECEIVED;
                    // The session moves straight on to GetOperationState; no reply is sent for the
                    // received data.
                    session.setCurrentState(new GetOperationState());
                }
                break;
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
            // The lock check comes after position and count are read, so those sixteen bytes are
            // consumed whether or not the file is locked.
            case BYTE_COUNT_READ:
                // informa ao cliente se o arquivo está bloqueado para escrita
                ErrorCode errorCode;
                FileChannelRequestInfo fileChannelInfo = session.getFileChannelInfo();
                // The requester and file id come from the info stored on the session during key
                // validation.
                if (session.getFileServer().isLocked(fileChannelInfo.getRequester(), fileChannelInfo.getFileId())) {
                    errorCode = ErrorCode.FILE_LOCKED;
                } else {
                    errorCode = ErrorCode.OK;
                }
                buffer.limit(PrimitiveTypeSize.BYTE.getSize());
                buffer.put(errorCode.getCode());
                buffer.flip();
                try {
                    if (channel.write(buffer) > 0) {
                        session.markLastActivity();
                    }
                } catch (IOException e) {
                    session.getFileServer().exceptionRaised(e, session.getFileChannelInfo().getFileId());
                    return false;
                } finally {
                    // clear() in finally resets the buffer on both the success and the failure
                    // path.
                    buffer.clear();
                }
                if (logger.isLoggable(Level.FINER)) {
                    logger.finer("Código " + errorCode + " enviado.");
                }
                // On OK this object stays current and moves to CHECKED; on FILE_LOCKED the session
                // moves to GetOperationState without reading any data.
                if (errorCode.equals(ErrorCode.OK)) {
                    this.currentState = InternalState.CHECKED;
                } else {
                    session.setCurrentState(new GetOperationState());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Definição dos estados internos.
     *
     */
    private enum InternalState {
        /**
         * The code only switches on these constants, so the declaration order differs from the
         * order of use (INITIAL, POSITION_READ, BYTE_COUNT_READ, CHECKED, BYTES_RECEIVED) without
         * effect.
         */
        INITIAL, CHECKED, POSITION_READ, BYTE_COUNT_READ, BYTES_RECEIVED;
    }
}
