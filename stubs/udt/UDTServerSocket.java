// Stand-in for udt-java's UDTServerSocket, carried over TCP.
package udt;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class UDTServerSocket {

	private ServerSocket server;

	public UDTServerSocket(InetAddress address, int port) throws IOException {
		server = new ServerSocket(port, 50, address);
	}

	public UDTSocket accept() throws IOException {
		return new UDTSocket(server.accept());
	}

	public void shutDown() throws IOException {
		server.close();
	}
}
