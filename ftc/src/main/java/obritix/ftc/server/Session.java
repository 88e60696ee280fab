package obritix.ftc.server;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.SocketChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

import obritix.ftc.server.states.State;
import obritix.ftc.server.states.ValidateKeyState;

/**
 * A conexão de um cliente: o canal, o estado atual do protocolo e o arquivo
 * aberto.
 *
 */
public final class Session {

    /**
     * Tamanho do buffer compartilhado pelos estados da sessão.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;

    private static final Logger logger = Logger.getLogger("obritix.ftc");

    private final ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);

    private final SocketChannel channel;

    private final FileServer fileServer;

    private State currentState = new ValidateKeyState();

    private FileChannelRequestInfo fileChannelInfo;

    private FileChannel fileChannel;

    private long lastActivity;

    /**
     * @param channel
     *            o canal do cliente
     * @param fileServer
     *            o servidor que aceitou a conexão
     */
    public Session(SocketChannel channel, FileServer fileServer) {
        this.channel = channel;
        this.fileServer = fileServer;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public SocketChannel getChannel() {
        return channel;
    }

    public FileServer getFileServer() {
        return fileServer;
    }

    public State getCurrentState() {
        return currentState;
    }

    public void setCurrentState(State currentState) {
        this.currentState = currentState;
    }

    public FileChannelRequestInfo getFileChannelInfo() {
        return fileChannelInfo;
    }

    public void setFileChannelInfo(FileChannelRequestInfo fileChannelInfo) {
        this.fileChannelInfo = fileChannelInfo;
    }

    public FileChannel getFileChannel() {
        return fileChannel;
    }

    public void setFileChannel(FileChannel fileChannel) {
        this.fileChannel = fileChannel;
    }

    /**
     * Registra o instante da última atividade do cliente.
     */
    public void markLastActivity() {
        this.lastActivity = System.currentTimeMillis();
    }

    public long getLastActivity() {
        return lastActivity;
    }

    /**
     * Fecha o arquivo aberto, avisando o dono do servidor, e o canal do
     * cliente.
     */
    public void close() {
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException e) {
                fileServer.exceptionRaised(e, fileChannelInfo.getFileId());
            }
            fileChannel = null;
            fileServer.fileChannelClosed(fileChannelInfo.getRequester(),
                    fileChannelInfo.getFileId());
        }
        try {
            channel.close();
        } catch (IOException e) {
            fileServer.exceptionRaised(e);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("Cliente desconectado.");
        }
    }
}
