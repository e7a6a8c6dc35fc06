/*
 * A single shared instance polls, every 5 ms on a daemon thread, the client sockets that addSocket
 * registers. Each socket is closed once its protocol stops or more than idleTime timeServer counts
 * have passed since addSocket stamped its timer. It goes to a StartThread when input is waiting,
 * or else is added back to the cache.
 */
package RalreRia;

import DDS_Transfer.IRecMsg;

import udt.UDTSocket;

public class JudtManager {

	private static JudtManager instance = new JudtManager();

	public int idleTime = 60;
	private SessionCache cache = new SessionCache();
	private TimeServer timeServer = new TimeServer();

	private JudtManager() {
		Thread thread = new Thread(() -> {
			while (true) {
				for (Object obj : cache.getData()) {
					SocketData data = (SocketData) obj;
					try {
						if (!data.protocol.serverRunning || timeServer.getCount() - data.timer > idleTime) {
							data.socket.close();
						} else if (data.socket.getInputStream().available() > 0 && data.protocol.addID(data.id)) {
							new StartThread(data.socket, data.outRec, data.protocol).start();
						} else {
							cache.add(data);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	public static JudtManager getInstance() {
		return instance;
	}

	public void addSocket(UDTSocket socket, UdtProtocol protocol, IRecMsg outRec) {
		SocketData data = new SocketData();
		data.id = (int) socket.getSession().getSocketID();
		data.socket = socket;
		data.protocol = protocol;
		data.outRec = outRec;
		data.timer = timeServer.getCount();
		cache.add(data);
	}
}
