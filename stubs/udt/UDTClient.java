// Stand-in for udt-java's UDTClient, carried over TCP.
package udt;

import java.io.IOException;
import java.net.Socket;

public class UDTClient {

	private UDTSocket socket;

	public void connect(String host, int port) throws IOException {
		socket = new UDTSocket(new Socket(host, port));
	}

	public UDTSocket getSocket() {
		return socket;
	}
}
