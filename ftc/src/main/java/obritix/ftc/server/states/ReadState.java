package obritix.ftc.server.states;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.SocketChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

import obritix.ftc.common.logic.PrimitiveTypeSize;
import obritix.ftc.server.FileChannelRequestInfo;
import obritix.ftc.server.FileServer;
import obritix.ftc.server.Session;
import obritix.ftc.utils.IOUtils;

/**
 * Implementa a logica de leitura de uma parte ou da totalidade dos bytes de um
 * arquivo.
 *
 */
public final class ReadState implements State {

    /**
     * Indica o estado atual desta instancia.
     */
    private InternalState currentState;

    /**
     * Indica a posicao inicial dentro do intervalo a ser lido.
     */
    private long position;

    /**
     * Indica a quantidade de bytes a ser lida.
     */
    private long count;

    /**
     * Indica o maximo de bytes possiveis em uma unica leitura
     */
    public static final long MAX_BYTES = Integer.MAX_VALUE;

    private static final Logger logger = Logger.getLogger("obritix.ftc"); // $NON-NLS-1$

    private long bytesSent = 0;

    /**
     * Construtor padrao.
     */
    public ReadState() {
        super();
        currentState = InternalState.INITIAL;
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("Estado de leitura."); //$NON-NLS-1$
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
            // Recebe o indicador de posicao do primeiro byte a ser lido.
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
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("Position " + position); //$NON-NLS-1$
            }
        case POSITION_READ:
            // Recebe o indicador de quantidade de bytes pedida.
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
            count = buffer.getLong();
            buffer.clear();
            currentState = InternalState.BYTE_COUNT_READ;
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("Quantidade pedida " + count); //$NON-NLS-1$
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

        SocketChannel channel = session.getChannel();

        switch (currentState) {
        case BYTE_COUNT_READ:
            // Preenche o buffer com os dados do arquivo no intervalo indicado e
            // envia ao cliente.

            ByteBuffer buffer = session.getBuffer();
            FileChannel fileChannel = session.getFileChannel();
            FileChannelRequestInfo fileInfo = session.getFileChannelInfo();
            long bytesWritten = 0;
            try {
                long bytesToRead = count - bytesSent;
                if (fileInfo.useTransferTo() &&
                        (!FileServer.PLATAFORM_HAS_TRANSFERTO_BUG || (count <= MAX_BYTES))) {
                    // otimiza o kernel usando o comando zero-copy.
                    if( logger.isLoggable(Level.FINEST) ) {
                        logger.finest("Using TransferTo");
                    }
                    bytesWritten = fileChannel.transferTo(position + bytesSent, bytesToRead, channel);
                }
                else {
                    // usa o buffer de leitura/escrita para copia e descarrega o mesmo no soquete que
                    // talvez nao tenha enviado tudo na chamada ao metodo.
                    bytesWritten = IOUtils.transferToNonBlock(fileChannel, position + bytesSent, bytesToRead, channel, buffer);
                    buffer.clear();
                }
                if (bytesWritten > 0) session.markLastActivity();
                if (bytesWritten == 0 && bytesToRead > 0
                        && position + bytesSent >= fileChannel.size()) {
                    // O arquivo termina antes de count bytes: encerra a conexao.
                    return false;
                }
            } catch (IOException e) {
                buffer.clear();
                session.getFileServer()
                        .exceptionRaised(e, session.getFileChannelInfo().getFileId());
                return false;
            }
            if( logger.isLoggable(Level.FINEST) ) {
                logger.finest("Enviados " + bytesWritten);
            }
            bytesSent += bytesWritten;
            if (bytesSent == count) {
                currentState = InternalState.BYTES_SENT;
                session.setCurrentState(new GetOperationState());
            }
        }

        return true;
    }

    /**
     * Indica os estados internos possiveis de uma interacao de leitura de
     * bytes.
     */
    private enum InternalState {
        /**
         * Estado inicial quando uma solicitacao para leitura de bytes ocorre.
         */
        INITIAL,

        /**
         * Indica que o valor com a posicao inicial do intervalo de bytes a ser
         * lido foi recebido.
         */
        POSITION_READ,

        /**
         * Indica que o valor com a quantidade de bytes a ser lida foi recebido.
         */
        BYTE_COUNT_READ,

        /**
         * Indica que os bytes requisitados foram enviados ao cliente.
         */
        BYTES_SENT;
    }
}
