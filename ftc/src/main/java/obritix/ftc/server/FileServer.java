package obritix.ftc.server;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.channels.FileChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import obritix.ftc.common.exception.FailureException;
import obritix.ftc.common.exception.PermissionException;
import obritix.ftc.common.logic.ErrorCode;
import obritix.ftc.server.states.CloseState;
import obritix.ftc.server.states.State;

/**
 * Tem como objetivo receber e tratar conexões de entrada efetuadas pelos
 * clientes.
 * 
 */
public final class FileServer {

    /**
     * Replaced by setConfig; the values read at construction (log file, host, port) are not
     * re-applied when it changes.
     */
    private FileServerConfig config = null;

    private FileServerOwner fileServerOwner;

    private volatile boolean wasStopped;

    private Selector selector;

    private ServerSocketChannel serverChannel = null;

    private Map<AccessKey, FileChannelRequestInfo> channels;

    private long lastTimeoutCheck = 0;

    private static final Logger logger = Logger.getLogger("obritix.ftc");

    /**
     * Indica se a plataforma em que o servidor está executando possui o bug
     * conhecido de com transferTo.
     */
    public static boolean PLATAFORM_HAS_TRANSFERTO_BUG;

    static {
        // Evaluated once at class load. The flag is true only for a Linux, 32-bit JVM whose
        // version string does not contain "1.7.0".
        String osName = System.getProperty("os.name");
        String bitInfo = System.getProperty("sun.arch.data.model");
        String javaVersion = System.getProperty("java.version");
        if (osName.contains("Linux") && bitInfo.contains("32")
                && !javaVersion.contains("1.7.0")) {
            PLATAFORM_HAS_TRANSFERTO_BUG = true;
        } else {
            PLATAFORM_HAS_TRANSFERTO_BUG = false;
        }
    }

    /**
     * Construtor com o dono deste serviço e sua respectiva configuração.
     * 
     * @param fileServerOwner
     *            Dono deste serviço
     * @throws IOException
     *             Caso não consiga alocar certos recursos
     */
    public FileServer(FileServerOwner fileServerOwner) throws IOException {
        this.fileServerOwner = fileServerOwner;
        this.config = fileServerOwner.getConfig();
        // Records from "obritix.ftc" go only to the file handler set below, not to the root
        // logger's handlers.
        logger.setUseParentHandlers(false);
        // remove handlers caso tenha mais de uma instancia
        // desse servidor apontando para o mesmo logger
        for (Handler handler : logger.getHandlers()) {
            logger.removeHandler(handler);
            handler.close();
        }
        // Opened in append mode, so an existing log file is extended rather than truncated.
        Handler logOutputFile = new FileHandler(config.getOutputLogFilename(),
                true);
        logOutputFile.setFormatter(new LogFormatter());
        logger.addHandler(logOutputFile);
        // The logger is shared by name, so this level also applies to the state classes that log
        // through "obritix.ftc".
        logger.setLevel(config.getLoglevel().getLevel());

        serverChannel = ServerSocketChannel.open();

        // configura para que seja nao-bloqueante
        serverChannel.configureBlocking(false);
        // acessa o socket do servidor da conexao
        ServerSocket serverSocket = serverChannel.socket();
        // coloca em uma determinada porta
        serverSocket.bind(new InetSocketAddress(config.getHostName(), config
                .getPort()));

        // constroi o selector
        selector = Selector.open();
        // Only the listening channel is registered here, with no attachment. This is why the
        // timeout sweep and stopConnection must accept a null session.
        serverChannel.register(selector, SelectionKey.OP_ACCEPT);
        channels = new ConcurrentHashMap<AccessKey, FileChannelRequestInfo>();
    }

    /**
     * Inicia o recebimento de conexões, bloqueando a thread atual até que o
     * servidor seja parado.
     */
    public void dispatch() {
        // core loop para receber conexoes
        while (!wasStopped) {
            try {
                // The timeout makes the loop wake without traffic, so a stop request and idle
                // sessions are noticed at most about one select timeout late.
                int selectedKeyCount = selector
                        .select(config.getSelectTimeout());
                // Called on every wake, including wakes with ready keys; the method limits itself
                // to one sweep per select timeout.
                checkTimedOutConnections();
                if (selectedKeyCount == 0) {
                    // terminou por timeout
                    continue;
                }
            } catch (IOException e) {
                exceptionRaised(e);
                // A failed select is reported and the loop retries; it does not end the server.
                continue;
            }
            Iterator<SelectionKey> selectedKeys = selector.selectedKeys()
                    .iterator();
            while (selectedKeys.hasNext()) {
                SelectionKey key = selectedKeys.next();
                // The selector never clears its selected set, so a key left in it would be handled
                // again after the next select.
                selectedKeys.remove();

                // verifica se e valida
                if (key.isValid() && key.isAcceptable()) {
                    accept(key);
                }
                // verifica se e valida e se ja esta pronta para leitura
                if (key.isValid() && key.isReadable()) {
                    read(key);
                }
                // verifica se e valida e se ja esta pronta para escrita
                if (key.isValid() && key.isWritable()) {
                    write(key);
                }
            }
        }
        // Reached only after stop(); this closes every registered channel, including the listening
        // one.
        shutdownConnections();
    }

    /**
     * Closes sessions idle longer than the client timeout, sweeping at most once per select
     * timeout. Because of that throttle, an idle session can be closed up to about two select
     * timeouts after its limit.
     */
    private void checkTimedOutConnections() {

        long currentTime = System.currentTimeMillis();

        // lastTimeoutCheck starts at 0, so the first call always sweeps.
        if (currentTime - lastTimeoutCheck < config.getSelectTimeout()) {
            return;
        }

        lastTimeoutCheck = currentTime;

        Set<SelectionKey> keys = selector.keys();
        // Keys cancelled during this loop stay in the key set until the next select, so stopping
        // connections here does not alter the set being iterated.
        for (SelectionKey key : keys) {
            Session session = (Session) key.attachment();
            // The listening key has no attachment, and stopped keys were detached.
            if (session == null) {
                continue;
            }
            long idleTime = currentTime - session.getLastActivity();
            if (idleTime > config.getClientTimeout()) {
                if (logger.isLoggable(Level.FINER)) {
                    logger.finer("Conexao fechada por inatividade.");
                }
                stopConnection(key, session);
            }
        }
    }

    private void shutdownConnections() {
        logger.finer("Fechando conexoes.");
        // The listening key has a null session, so stopConnection closes the server channel
        // directly.
        for (SelectionKey key : selector.keys()) {
            Session session = (Session) key.attachment();
            stopConnection(key, session);
        }
        serverChannel = null;
        try {
            selector.close();
        } catch (IOException e) {
            exceptionRaised(e);
        }
    }

    /**
     * Para as conexões.
     */
    public void stop() {
        // Only sets the flag; dispatch notices it on its next wake.
        this.wasStopped = true;
    }

    /**
     * Cria a informação de referência para um canal de aceso. Na camada de
     * transporte, a primitiva transferTo será utilizada para fazer a
     * transferência.
     * 
     * @param requester
     *            Pedinte da criação deste FileChannelAccessInfo
     * @param fileId
     *            Identificador do arquivo a ser transferido
     * @return Objeto pronto para ser repassado ao cliente
     */
    public FileChannelAccessInfo createFileChannelInfo(Object requester,
            byte[] fileId) {
        return createFileChannelInfo(requester, fileId, null);
    }

    /**
     * Cria a informação de referência para um canal de aceso. Na camada de
     * transporte, a primitiva transferTo será utilizada para fazer a
     * transferência.
     * 
     * @param requester
     *            Pedinte da criação deste FileChannelAccessInfo
     * @param fileId
     *            Identificador do arquivo a ser transferido
     * @param accessKey
     *            Chave de acesso ao canal
     * @return Objeto pronto para ser repassado ao cliente
     */
    public FileChannelAccessInfo createFileChannelInfo(Object requester,
            byte[] fileId, byte[] accessKey) {
        return createFileChannelInfo(requester, fileId, accessKey, true);
    }

    /**
     * Cria a informação de referência para um canal de aceso.
     * 
     * @param requester
     *            Pedinte da criação deste FileChannelAccessInfo
     * @param fileId
     *            Identificador do arquivo a ser transferido
     * @param accessKey
     *            Chave de acesso ao canal
     * @param useTransferTo
     *            Força a rede a utilizar a primitiva transferTo para fazer a
     *            transferência dos dados da chamada.
     * @return Objeto pronto para ser repassado ao cliente
     */
    public FileChannelAccessInfo createFileChannelInfo(Object requester,
            byte[] fileId, byte[] accessKey, boolean useTransferTo) {
        AccessKey key = null;
        // Without a caller-supplied key, the no-argument AccessKey constructor is used.
        if (accessKey != null) {
            key = new AccessKey(accessKey);
        } else {
            key = new AccessKey();
        }
        FileChannelRequestInfo fileChannelInfo =
                new FileChannelRequestInfo(requester, fileId);
        if (logger.isLoggable(Level.FINEST)) {
            logger.finest("Criando novo FileChannelInfo: " + fileId);
        }
        fileChannelInfo.useTransferTo(useTransferTo);
        // A key already present is overwritten, so the earlier registration can no longer be
        // retrieved.
        channels.put(key, fileChannelInfo);
        // Returns the configured host name with the port actually bound by the listening socket.
        return new FileChannelAccessInfo(config.getHostName(), serverChannel
                .socket().getLocalPort(), key.getBytes(), fileId);
    }

    /**
     * Obtém a informação relacionada a um certo FileChannelInfo.
     * 
     * @param accessKey
     *            Chave de acesso ao canal
     * @return Objeto referenciado
     */
    public FileChannelRequestInfo getFileChannelInfo(AccessKey accessKey) {
        // In test mode the entry stays, so the same key can be looked up repeatedly. Otherwise the
        // first lookup removes it, making each key single-use.
        if (config.isTestMode()) {
            return channels.get(accessKey);
        } else {
            return channels.remove(accessKey);
        }
    }

    /**
     * Cria um canal de acesso para o requisitor (requester) ao arquivo
     * solicitado.
     * 
     * @param requester
     *            Pedinte da criação deste FileChannelAccessInfo
     * @param fileId
     *            Identificador do arquivo a ser aberto.
     * @param readOnly
     *            Verdadeiro para acesso somente de leitura
     * @return Objeto de acesso ao arquivo solicitado.
     * @throws PermissionException
     *             Em caso de negação de acesso.
     * @throws FailureException
     *             Em caso de falha
     * @see FileServerOwner#createFileChannel
     */
    public FileChannel createFileChannel(Object requester, byte[] fileId,
            boolean readOnly) throws PermissionException, FailureException {
        return fileServerOwner.createFileChannel(requester, fileId, readOnly);
    }

    /**
     * Fornece o a informação se um identificador está bloqueado.
     * 
     * @param requester
     *            Pedinte da criação deste FileChannelAccessInfo
     * @param fileId
     *            Identificador do arquivo a ser aberto.
     * @return Verdadeiro se estiver bloqueado, falso caso contrário.
     */
    public boolean isLocked(Object requester, byte[] fileId) {
        return fileServerOwner.isLocked(requester, fileId);
    }

    /**
     * Deve ser chamado toda vez que um FileChannel é fechado.
     * 
     * @param requester
     *            Pedinte da criação deste FileChannelAccessInfo
     * @param fileId
     *            Identificador do arquivo
     */
    void fileChannelClosed(Object requester, byte[] fileId) {
        fileServerOwner.fileChannelClosed(requester, fileId);
    }

    /**
     * Repassa uma exceção associada a um arquivo identificado por fileID
     * 
     * @param e
     *            Exceção lançada
     * @param fileID
     *            Identificador do arquivo
     */
    public void exceptionRaised(Exception e, byte[] fileID) {
        fileServerOwner.exceptionRaised(e, fileID);
    }

    /**
     * Repassa uma exceção
     * 
     * @param e
     *            Exceção lançada
     */
    public void exceptionRaised(Exception e) {
        fileServerOwner.exceptionRaised(e);
    }

    // ------------------------------------------------------------------------
    // Funções de envio/recebimento
    // ------------------------------------------------------------------------

    /**
     * Aceita uma nova conexão.
     * 
     * @param key
     *            Chave de seleção do canal do servidor.
     */
    private void accept(SelectionKey key) {
        // Same channel as the field; it is taken from the key that fired.
        ServerSocketChannel serverChannel = (ServerSocketChannel) key
                .channel();
        SocketChannel socketChannel = null;
        try {
            do {
                // aceita uma conexao
                socketChannel = serverChannel.accept();
                // Null means no connection is pending, which ends this round of accepts.
                if (socketChannel == null) {
                    return;
                }
                // configura para que seja nao-bloqueante
                socketChannel.configureBlocking(false);
                Session session = new Session(socketChannel, this);
                // The inactivity timeout counts from the moment of the accept.
                session.markLastActivity();
                // registra o novo socket para operacoes de leitura e escrita
                socketChannel.register(selector, SelectionKey.OP_READ
                        | SelectionKey.OP_WRITE, session);

                // numero de conexoes aceitas

                int clients = selector.keys().size() - 1;
                // The connection is already registered; it is handed a CloseState carrying the
                // error code instead of being dropped. For example, with a maximum of 10, the 11th
                // client gives clients = 11 > 10. No further connections are accepted in this
                // round.
                if (clients > config.getMaxClients()) {
                    if (logger.isLoggable(Level.FINER)) {
                        logger.finer("Número máximo de clientes atingido.");
                    }
                    session
                            .setCurrentState(new CloseState(
                                    ErrorCode.MAX_CLIENTS_REACHED));
                    return;
                }
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("Cliente conectado:"
                            + socketChannel.socket().getRemoteSocketAddress());
                    logger.fine("Numero de clientes:" + clients);
                }
                // evita que a chamada seja bloqueante
            } while (config.acceptMaxPossible());
            return;
        } catch (IOException e) {
            exceptionRaised(e);
        } catch (OutOfMemoryError e) {
            if (logger.isLoggable(Level.WARNING)) {
                logger
                        .warning("Não há recursos suficientes. A Conexão sera fechada.");
            }
        }
        // em alguns casos, a conexao pode estar parcialmente aberta e
        // deve ser fechada para liberar recursos
        try {
            // Only reached after an exception; this closes the connection accepted last.
            if (socketChannel != null) {
                socketChannel.close();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    private void read(SelectionKey key) {
        Session session = (Session) key.attachment();
        try {
            State currentState = session.getCurrentState();
            // A missing state or a false result ends the connection.
            if (currentState == null || !currentState.read(session)) {
                stopConnection(key, session);
            }
        } catch (Exception e) {
            exceptionRaised(e, session.getFileChannelInfo().getFileId());
            stopConnection(key, session);
        }
    }

    private void write(SelectionKey key) {
        Session session = (Session) key.attachment();
        try {
            State currentState = session.getCurrentState();
            if (currentState == null || !currentState.write(session)) {
                stopConnection(key, session);
            }
        } catch (Exception e) {
            exceptionRaised(e, session.getFileChannelInfo().getFileId());
            stopConnection(key, session);
        }
    }

    /**
     * @param key
     *            a chave
     * @param session
     *            a sessão
     */
    private void stopConnection(SelectionKey key, Session session) {
        if (session != null) {
            // The session closes its own channel. Without a session, as for the listening key, the
            // channel is closed here.
            session.close();
        } else {
            try {
                key.channel().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Detaching makes later sweeps and shutdown skip this key; cancel deregisters it at the
        // next select.
        key.attach(null);
        key.cancel();
    }

    public FileServerConfig getConfig() {
        return config;
    }

    public void setConfig(FileServerConfig config) {
        this.config = config;
    }
}
