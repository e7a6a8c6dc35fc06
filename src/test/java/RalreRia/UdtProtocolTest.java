/*
 * The test object is the receiver for both the server and the client protocols. It queues each
 * delivery as "address text" and answers non-"re:" messages, so a single queue shows both sides in
 * order. The first test checks replies, reuse of one connection, a 40000-byte message that arrives
 * whole, and that a reset connection delivers nothing. The second test checks that a stopped
 * server delivers nothing.
 */
package RalreRia;

import static org.junit.Assert.*;

import DDS_Transfer.IRecMsg;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class UdtProtocolTest implements IRecMsg {

	private LinkedBlockingQueue<String> got = new LinkedBlockingQueue<String>();
	private UdtProtocol protocol;

	public void SaveInstance(UdtProtocol protocol) {
		this.protocol = protocol;
	}

	public void RecData(String address, byte[] data) {
		String text = new String(data);
		got.add(address + " " + text);
		if (!text.startsWith("re:")) {
			protocol.sendData(("re:" + text).getBytes());
		}
	}

	/**
	 * Returns null after 5 seconds without a delivery, and the assertNull checks rely on that.
	 */
	private String next() throws InterruptedException {
		return got.poll(5, TimeUnit.SECONDS);
	}

	private UdtProtocol serveHello(int port, UdtProtocol client) throws Exception {
		UdtProtocol server = new UdtProtocol(this);
		server.startServer("127.0.0.1", port);
		client.sendData("127.0.0.1", port, "hello".getBytes());
		assertEquals("127.0.0.1:" + port + " hello", next());
		return server;
	}

	@Test
	public void servesAnswersAndKeepsTheConnection() throws Exception {
		UdtProtocol client = new UdtProtocol(this), server = serveHello(9101, client);
		String answer = next();
		assertTrue(answer.endsWith(" re:hello"));
		client.sendData("127.0.0.1", 9101, "world".getBytes());
		assertEquals("127.0.0.1:9101 world", next());
		assertEquals(answer.replace("hello", "world"), next());
		char[] big = new char[40000];
		Arrays.fill(big, 'x');
		client.sendData("127.0.0.1", 9101, new String(big).getBytes());
		assertEquals("127.0.0.1:9101 " + new String(big), next());
		// Discards the reply to the large message.
		next();
		java.net.Socket s = new java.net.Socket("127.0.0.1", 9101);
		s.getOutputStream().write(new byte[16348]);
		// A linger time of zero makes close reset the connection instead of ending it normally.
		s.setSoLinger(true, 0);
		s.close();
		assertNull(next());
		server.stop();
	}

	@Test
	public void stoppedServerDeliversNothing() throws Exception {
		UdtProtocol client = new UdtProtocol(this), server = serveHello(9102, client);
		next();
		server.stop();
		client.sendData("127.0.0.1", 9102, "late".getBytes());
		assertNull(got.poll(2, TimeUnit.SECONDS));
	}
}
