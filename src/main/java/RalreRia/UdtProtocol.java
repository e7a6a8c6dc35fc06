/*
 * Links one IRecMsg to the network in both directions. startServer accepts connections on a
 * background thread, records each socket id and hands the socket to a StartThread. sendData(host,
 * port, data) keeps one client connection per host:port and registers each new one with
 * JudtManager, which polls it for replies. stop clears serverRunning, which both the accept loop
 * and JudtManager check.
 */
package RalreRia;

import DDS_Transfer.IRecMsg;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import udt.UDTClient;
import udt.UDTServerSocket;
import udt.UDTSocket;

public class UdtProtocol {

	public volatile boolean serverRunning = true;

	private IRecMsg rec;
	private UDTServerSocket server;
	private UDTSocket clientSocket;
	private HashMap<String, SessionData> sessions = new HashMap<String, SessionData>();
	/**
	 * A concurrent set, because the accept thread and the JudtManager thread both add ids to it.
	 */
	private Set<Long> ids = ConcurrentHashMap.newKeySet();

	public UdtProtocol(IRecMsg rec) {
		this.rec = rec;
	}

	public void startServer(String host, int port) throws IOException {
		server = new UDTServerSocket(InetAddress.getByName(host), port);
		new Thread(() -> {
			try {
				while (serverRunning) {
					UDTSocket socket = server.accept();
					addID(socket.getSession().getSocketID());
					new StartThread(socket, rec, this).start();
				}
			} catch (IOException e) {
			}
		}).start();
	}

	public synchronized void sendData(String host, int port, byte[] data) throws IOException {
		SessionData session = sessions.get(host + ":" + port);
		// A missing or closed connection is replaced by a fresh one here, so a later send
		// reconnects on its own.
		if (session == null || session.client.getSocket().isClosed()) {
			session = new SessionData();
			session.client = new UDTClient();
			session.client.connect(host, port);
			session.id = session.client.getSocket().getSession().getSocketID();
			sessions.put(host + ":" + port, session);
			JudtManager.getInstance().addSocket(session.client.getSocket(), this, rec);
		}
		session.client.getSocket().getOutputStream().write(data);
	}

	public void sendData(byte[] data) {
		try {
			clientSocket.getOutputStream().write(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void resetClientSocket(UDTSocket socket) {
		clientSocket = socket;
	}

	public boolean addID(long id) {
		return ids.add(id);
	}

	public void removeID(long id) {
		ids.remove(id);
	}

	public void stop() throws IOException {
		serverRunning = false;
		// Once shutDown makes the blocked accept fail, its IOException ends the accept loop
		// without any report.
		server.shutDown();
	}
}
