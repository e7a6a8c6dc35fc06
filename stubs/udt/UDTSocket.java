// Stand-in for udt-java's UDTSocket, carried over TCP.
package udt;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class UDTSocket {

	private Socket socket;
	private UDTSession session = new UDTSession();

	UDTSocket(Socket socket) throws IOException {
		this.socket = socket;
		socket.setSoTimeout(100);
	}

	public UDTInputStream getInputStream() throws IOException {
		return new UDTInputStream(socket.getInputStream());
	}

	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	public Socket getEndpoint() {
		return socket;
	}

	public UDTSession getSession() {
		return session;
	}

	public boolean isClosed() {
		return socket.isClosed();
	}

	public void close() throws IOException {
		socket.close();
	}
}
